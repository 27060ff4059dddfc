/*
 * Holds typed references to the item_bottom_select_preview_layout views: two ImageViews and a name
 * TextView inside a ConstraintLayout root. Either inflate method inflates the layout and passes
 * the root to bind. bind resolves all three children or throws, so callers get either a fully
 * populated binding or an exception.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.lib_audioselect.R;

public final class ItemBottomSelectPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvAudioName;

  private ItemBottomSelectPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBCover, @NonNull ImageView ivDelete, @NonNull TextView tvAudioName) {
    this.rootView = rootView;
    this.ivBCover = ivBCover;
    this.ivDelete = ivDelete;
    this.tvAudioName = tvAudioName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSelectPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSelectPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached only when attachToParent is true, and then through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_select_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSelectPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id set to that view's ID. The code
    // after the block turns that ID into a resource name, so the message is the fixed prefix
    // followed by, for example, the tvAudioName entry.
    missingId: {
      id = R.id.ivBCover;
      ImageView ivBCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBCover == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      return new ItemBottomSelectPreviewLayoutBinding((ConstraintLayout) rootView, ivBCover,
          ivDelete, tvAudioName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
