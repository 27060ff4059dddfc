/*
 * Wraps a view tree inflated from R.layout.activity_extract_audio in final, typed references to
 * six required descendants plus the root. inflate builds the tree and passes it to bind, which
 * checks the ids in order. bind either constructs the binding or throws an exception naming the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.hwaudio.R;

public final class ActivityExtractAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView ivBack;

  /**
   * linear1 and linear2 share a type and are passed to the constructor by position, so their order
   * in the call inside bind must match the parameter list.
   */
  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  /**
   * Bound only as a view reference. Nothing here sets an adapter or layout manager, so the list
   * shows no items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView recycView;

  @NonNull
  public final TextView tvDao;

  private ActivityExtractAudioBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView ivBack, @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull RecyclerView recycView, @NonNull TextView tvDao) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivBack = ivBack;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.recycView = recycView;
    this.tvDao = tvDao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root. Attaching, when requested,
    // is done by hand on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_extract_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.recyc_view;
      RecyclerView recycView = ViewBindings.findChildViewById(rootView, id);
      if (recycView == null) {
        break missingId;
      }

      id = R.id.tvDao;
      TextView tvDao = ViewBindings.findChildViewById(rootView, id);
      if (tvDao == null) {
        break missingId;
      }

      return new ActivityExtractAudioBinding((LinearLayout) rootView, ad, ivBack, linear1, linear2,
          recycView, tvDao);
    }
    // A missing list, for example, produces a message ending in com.ll.hwaudio:id/recyc_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
