/*
 * Holds the root ConstraintLayout of the activity_on_line_music_list layout with a FrameLayout, an
 * ImageView and a TextView, all required. inflate builds the tree and calls bind, which either
 * constructs the binding or throws a NullPointerException naming the missing id.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.lib_audioselect.R;

public final class ActivityOnLineMusicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityOnLineMusicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnLineMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a view with no parent and no attaching, which the caller installs itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnLineMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_on_line_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnLineMusicListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fragmentContainer, ivBack, tvTitle; only the first null is reported, so a layout
    // lacking both ivBack and tvTitle reports ivBack alone.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView's own id is never checked; only its type matters, through this ConstraintLayout
      // cast.
      return new ActivityOnLineMusicListBinding((ConstraintLayout) rootView, fragmentContainer,
          ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name, giving text like Missing required view
    // with ID: followed by the package:id/tvTitle name when tvTitle is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
