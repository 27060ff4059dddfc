/*
 * Holds typed references to the views of activity_qingyinyue: a LinearLayout root with an ad
 * container, a MusicControllerPreview, a RecyclerView and a TitleBarView. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up each required child by id and throws,
 * naming the missing id, if one is absent. The constructor is private, so bind is the only way to
 * get an instance.
 */
package com.lansadex.module_host_qingyinyue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBarView;
import com.lansadex.module_host_qingyinyue.R;
import com.lansadex.module_media_controller.MusicControllerPreview;

public final class ActivityQingyinyueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final MusicControllerPreview musicControllerPreview;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityQingyinyueBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad, @NonNull MusicControllerPreview musicControllerPreview, @NonNull RecyclerView rv, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ad = ad;
    this.musicControllerPreview = musicControllerPreview;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQingyinyueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQingyinyueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent is used only for layout params; attaching is done by
    // hand below. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_qingyinyue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQingyinyueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of the labelled block therefore
    // leaves id set to the first missing view, which the code after the block names in the
    // exception.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.musicControllerPreview;
      MusicControllerPreview musicControllerPreview = ViewBindings.findChildViewById(rootView, id);
      if (musicControllerPreview == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityQingyinyueBinding((LinearLayout) rootView, ad, musicControllerPreview, rv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
