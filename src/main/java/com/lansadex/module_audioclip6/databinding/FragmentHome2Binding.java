/*
 * Binds the fragment_home2 layout to fourteen typed fields under a NestedScrollView root. The
 * fields are an ad FrameLayout, four ShapeConstraintLayout cards, a ConstraintLayout Flow helper,
 * four TextViews (despite their iv names), two ImageViews, a plain View named line and a label
 * TextView. inflate creates the tree and hands it to bind, which checks each ID in a fixed order
 * and stops at the first one that is absent. The private constructor copies the views into final
 * fields only after all fourteen are found, so every field is non-null for the life of the
 * binding.
 */
package com.lansadex.module_audioclip6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.lansadex.module_audioclip6.R;

/**
 * 首页
 */
public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * 广告栏
   */
  @NonNull
  public final FrameLayout ad;

  /**
   * 音频合并
   */
  @NonNull
  public final ShapeConstraintLayout card1Merge;

  /**
   * 音乐降噪
   */
  @NonNull
  public final ShapeConstraintLayout card2Reduction;

  /**
   * 变速变调
   */
  @NonNull
  public final ShapeConstraintLayout card3Speed;

  /**
   * 格式转换
   */
  @NonNull
  public final ShapeConstraintLayout card4Conversion;

  /**
   * 功能区
   */
  @NonNull
  public final Flow flowFeature;

  /**
   * Typed as TextView even though the name starts with iv, so ImageView calls such as
   * setImageResource are not available on it; the same holds for the three fields below it.
   */
  @NonNull
  public final TextView iv1Crop;

  @NonNull
  public final TextView iv2Change;

  @NonNull
  public final TextView iv3Extract;

  @NonNull
  public final TextView iv4Equalizer;

  @NonNull
  public final ImageView ivBanner;

  /**
   * 标题
   */
  @NonNull
  public final ImageView ivTitle;

  /**
   * Declared as a plain View, so the lookup accepts any view type under R.id.line and callers get
   * only View methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLabel;

  /**
   * The parameter order must match the argument order in bind. Several parameters share a type, so
   * a swap would still compile but would wire the wrong views.
   */
  private FragmentHome2Binding(@NonNull NestedScrollView rootView, @NonNull FrameLayout ad,
      @NonNull ShapeConstraintLayout card1Merge,
      @NonNull ShapeConstraintLayout card2Reduction,
      @NonNull ShapeConstraintLayout card3Speed,
      @NonNull ShapeConstraintLayout card4Conversion, @NonNull Flow flowFeature,
      @NonNull TextView iv1Crop, @NonNull TextView iv2Change,
      @NonNull TextView iv3Extract, @NonNull TextView iv4Equalizer,
      @NonNull ImageView ivBanner, @NonNull ImageView ivTitle, @NonNull View line,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ad = ad;
    this.card1Merge = card1Merge;
    this.card2Reduction = card2Reduction;
    this.card3Speed = card3Speed;
    this.card4Conversion = card4Conversion;
    this.flowFeature = flowFeature;
    this.iv1Crop = iv1Crop;
    this.iv2Change = iv2Change;
    this.iv3Extract = iv3Extract;
    this.iv4Equalizer = iv4Equalizer;
    this.ivBanner = ivBanner;
    this.ivTitle = ivTitle;
    this.line = line;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed, the root's layout params come from it. Attaching is a separate
    // step, so a caller can pass a parent for sizing and still add the view later itself.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The fourteen lookups run from top to bottom. If card3_speed is absent, ad, card1_merge and
    // card2_reduction are found, id is left at R.id.card3_speed, and the message reports that name
    // while the ten later IDs go unchecked.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.card1_merge;
      ShapeConstraintLayout card1Merge = ViewBindings.findChildViewById(rootView, id);
      if (card1Merge == null) {
        break missingId;
      }

      id = R.id.card2_reduction;
      ShapeConstraintLayout card2Reduction = ViewBindings.findChildViewById(rootView, id);
      if (card2Reduction == null) {
        break missingId;
      }

      id = R.id.card3_speed;
      ShapeConstraintLayout card3Speed = ViewBindings.findChildViewById(rootView, id);
      if (card3Speed == null) {
        break missingId;
      }

      id = R.id.card4_conversion;
      ShapeConstraintLayout card4Conversion = ViewBindings.findChildViewById(rootView, id);
      if (card4Conversion == null) {
        break missingId;
      }

      id = R.id.flow_feature;
      // Flow is a ConstraintLayout helper, but it is still a View in the hierarchy, so it is found
      // by ID like the other views.
      Flow flowFeature = ViewBindings.findChildViewById(rootView, id);
      if (flowFeature == null) {
        break missingId;
      }

      id = R.id.iv1_crop;
      TextView iv1Crop = ViewBindings.findChildViewById(rootView, id);
      if (iv1Crop == null) {
        break missingId;
      }

      id = R.id.iv2_change;
      TextView iv2Change = ViewBindings.findChildViewById(rootView, id);
      if (iv2Change == null) {
        break missingId;
      }

      id = R.id.iv3_extract;
      TextView iv3Extract = ViewBindings.findChildViewById(rootView, id);
      if (iv3Extract == null) {
        break missingId;
      }

      id = R.id.iv4_equalizer;
      TextView iv4Equalizer = ViewBindings.findChildViewById(rootView, id);
      if (iv4Equalizer == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new FragmentHome2Binding((NestedScrollView) rootView, ad, card1Merge, card2Reduction,
          card3Speed, card4Conversion, flowFeature, iv1Crop, iv2Change, iv3Extract, iv4Equalizer,
          ivBanner, ivTitle, line, tvLabel);
    }
    // getResourceName returns the full package:id/name string, which is appended to the fixed
    // prefix before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
