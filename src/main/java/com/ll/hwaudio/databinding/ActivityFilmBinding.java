/*
 * Binds the view tree of R.layout.activity_film to typed fields. inflate defers to bind, which
 * looks up the required descendants by id. clFather is not looked up: it is the root itself, so
 * clFather and getRoot() return the same object.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.hwaudio.R;
import com.ll.hwaudio.ui.film.FilmView;

public final class ActivityFilmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  /**
   * The same reference as rootView. bind assigns it by casting the root, not through an id lookup.
   */
  @NonNull
  public final LinearLayout clFather;

  /**
   * The lookup result is cast to FilmView when assigned, so a different view class under this id
   * throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FilmView flimView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDao;

  private ActivityFilmBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull LinearLayout clFather, @NonNull FilmView flimView, @NonNull ImageView ivBack,
      @NonNull TextView tvDao) {
    this.rootView = rootView;
    this.ad = ad;
    this.clFather = clFather;
    this.flimView = flimView;
    this.ivBack = ivBack;
    this.tvDao = tvDao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      // This view needs no id check because it is the root. findChildViewById searches the root's
      // children and would not match the root's own id. The cast runs after ad is found, so a
      // missing ad is reported before a root of the wrong type.
      LinearLayout clFather = (LinearLayout) rootView;

      id = R.id.flimView;
      FilmView flimView = ViewBindings.findChildViewById(rootView, id);
      if (flimView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvDao;
      TextView tvDao = ViewBindings.findChildViewById(rootView, id);
      if (tvDao == null) {
        break missingId;
      }

      return new ActivityFilmBinding((LinearLayout) rootView, ad, clFather, flimView, ivBack, tvDao);
    }
    // Only ad, flimView, ivBack or tvDao can be named here, since clFather is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
