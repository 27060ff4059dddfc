/*
 * Binds the recommend_category_item_layout views, a cover ImageView and a category name TextView
 * under a LinearLayout root, to final fields. Instances come only from bind, called either
 * directly on an inflated view or through inflate. An instance exists only when both children were
 * found.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.lib_audioselect.R;

public final class RecommendCategoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Private, so every binding passes through bind's checks first; getRoot later returns the
   * rootView stored here.
   */
  private RecommendCategoryItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it.
    // Attaching, when requested, is done separately through addView.
    View root = inflater.inflate(R.layout.recommend_category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendCategoryItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivCover, then tvCategoryName. A break leaves id on the one not found, and the
    // code after the block throws a NullPointerException carrying its resource name.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new RecommendCategoryItemLayoutBinding((LinearLayout) rootView, ivCover,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
