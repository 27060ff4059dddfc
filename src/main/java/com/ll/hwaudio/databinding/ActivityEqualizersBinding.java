/*
 * Wraps a view tree inflated from R.layout.activity_equalizers in typed references to its required
 * descendants. The inflate overloads build the tree and hand its root to bind. bind looks up every
 * required view by resource id in a fixed order and throws on the first one that is absent. Only
 * when all lookups succeed does it call the private constructor, which stores each view in a final
 * field. After that, callers reach the views through the public fields and the root through
 * getRoot, and none of these references change again.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.lib_audio_track.track.TrackContainerView;
import com.ll.hwaudio.R;
import com.ll.hwaudio.view.CustomSeekBar;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class ActivityEqualizersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final CustomSeekBar customSeekBar1;

  @NonNull
  public final CustomSeekBar customSeekBar10;

  @NonNull
  public final CustomSeekBar customSeekBar2;

  @NonNull
  public final CustomSeekBar customSeekBar3;

  @NonNull
  public final CustomSeekBar customSeekBar4;

  @NonNull
  public final CustomSeekBar customSeekBar5;

  @NonNull
  public final CustomSeekBar customSeekBar6;

  @NonNull
  public final CustomSeekBar customSeekBar7;

  @NonNull
  public final CustomSeekBar customSeekBar8;

  @NonNull
  public final CustomSeekBar customSeekBar9;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSeekAdd;

  @NonNull
  public final ImageView ivSeekReduction;

  @NonNull
  public final ConstraintLayout menuContainerView;

  /**
   * The nine RadioButton fields are separate lookups under the root. bind checks only that each id
   * exists somewhere below rootView, not that the button sits inside rgMode.
   */
  @NonNull
  public final RadioButton rbBallads;

  @NonNull
  public final RadioButton rbChinese;

  @NonNull
  public final RadioButton rbClassical;

  @NonNull
  public final RadioButton rbDance;

  @NonNull
  public final RadioButton rbJazz;

  @NonNull
  public final RadioButton rbNone;

  @NonNull
  public final RadioButton rbPopularity;

  @NonNull
  public final RadioButton rbRb;

  @NonNull
  public final RadioButton rbRock;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView8;

  /**
   * The declared type comes from a separate library package. The lookup result is cast to
   * TrackContainerView when it is assigned, so a view with this id but another class fails with
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final TrackContainerView trackContainerView;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvDao;

  /**
   * Parameters are positional, and many share a type: ten CustomSeekBar, nine RadioButton, five
   * TextView and four ImageView. Swapping two same-typed arguments in bind still compiles but
   * stores the wrong view in a field, so the call at the end of bind must follow this parameter
   * list exactly.
   */
  private ActivityEqualizersBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull CustomSeekBar customSeekBar1, @NonNull CustomSeekBar customSeekBar10,
      @NonNull CustomSeekBar customSeekBar2, @NonNull CustomSeekBar customSeekBar3,
      @NonNull CustomSeekBar customSeekBar4, @NonNull CustomSeekBar customSeekBar5,
      @NonNull CustomSeekBar customSeekBar6, @NonNull CustomSeekBar customSeekBar7,
      @NonNull CustomSeekBar customSeekBar8, @NonNull CustomSeekBar customSeekBar9,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSeekAdd, @NonNull ImageView ivSeekReduction,
      @NonNull ConstraintLayout menuContainerView, @NonNull RadioButton rbBallads,
      @NonNull RadioButton rbChinese, @NonNull RadioButton rbClassical, @NonNull RadioButton rbDance,
      @NonNull RadioButton rbJazz, @NonNull RadioButton rbNone, @NonNull RadioButton rbPopularity,
      @NonNull RadioButton rbRb, @NonNull RadioButton rbRock, @NonNull RadioGroup rgMode,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView8,
      @NonNull TrackContainerView trackContainerView, @NonNull TextView tvAudioTime,
      @NonNull TextView tvDao) {
    this.rootView = rootView;
    this.ad = ad;
    this.customSeekBar1 = customSeekBar1;
    this.customSeekBar10 = customSeekBar10;
    this.customSeekBar2 = customSeekBar2;
    this.customSeekBar3 = customSeekBar3;
    this.customSeekBar4 = customSeekBar4;
    this.customSeekBar5 = customSeekBar5;
    this.customSeekBar6 = customSeekBar6;
    this.customSeekBar7 = customSeekBar7;
    this.customSeekBar8 = customSeekBar8;
    this.customSeekBar9 = customSeekBar9;
    this.horizontalScrollView = horizontalScrollView;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivSeekAdd = ivSeekAdd;
    this.ivSeekReduction = ivSeekReduction;
    this.menuContainerView = menuContainerView;
    this.rbBallads = rbBallads;
    this.rbChinese = rbChinese;
    this.rbClassical = rbClassical;
    this.rbDance = rbDance;
    this.rbJazz = rbJazz;
    this.rbNone = rbNone;
    this.rbPopularity = rbPopularity;
    this.rbRb = rbRb;
    this.rbRock = rbRock;
    this.rgMode = rgMode;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView8 = textView8;
    this.trackContainerView = trackContainerView;
    this.tvAudioTime = tvAudioTime;
    this.tvDao = tvDao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqualizersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqualizersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_equalizers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown even
    // though the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEqualizersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If several views are absent, only the first one in this order is reported. For example,
      // with ad present but customSeekBar1 and customSeekBar2 both missing, the block breaks with
      // id equal to R.id.customSeekBar1, and customSeekBar2 is never looked up.
      id = R.id.ad;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view of an unexpected class under this id therefore throws
      // ClassCastException here, not the missing-view exception.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.customSeekBar1;
      CustomSeekBar customSeekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar1 == null) {
        break missingId;
      }

      id = R.id.customSeekBar10;
      CustomSeekBar customSeekBar10 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar10 == null) {
        break missingId;
      }

      id = R.id.customSeekBar2;
      CustomSeekBar customSeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar2 == null) {
        break missingId;
      }

      id = R.id.customSeekBar3;
      CustomSeekBar customSeekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar3 == null) {
        break missingId;
      }

      id = R.id.customSeekBar4;
      CustomSeekBar customSeekBar4 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar4 == null) {
        break missingId;
      }

      id = R.id.customSeekBar5;
      CustomSeekBar customSeekBar5 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar5 == null) {
        break missingId;
      }

      id = R.id.customSeekBar6;
      CustomSeekBar customSeekBar6 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar6 == null) {
        break missingId;
      }

      id = R.id.customSeekBar7;
      CustomSeekBar customSeekBar7 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar7 == null) {
        break missingId;
      }

      id = R.id.customSeekBar8;
      CustomSeekBar customSeekBar8 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar8 == null) {
        break missingId;
      }

      id = R.id.customSeekBar9;
      CustomSeekBar customSeekBar9 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar9 == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSeekAdd;
      ImageView ivSeekAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekAdd == null) {
        break missingId;
      }

      id = R.id.ivSeekReduction;
      ImageView ivSeekReduction = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekReduction == null) {
        break missingId;
      }

      id = R.id.menuContainerView;
      ConstraintLayout menuContainerView = ViewBindings.findChildViewById(rootView, id);
      if (menuContainerView == null) {
        break missingId;
      }

      id = R.id.rb_ballads;
      RadioButton rbBallads = ViewBindings.findChildViewById(rootView, id);
      if (rbBallads == null) {
        break missingId;
      }

      id = R.id.rb_chinese;
      RadioButton rbChinese = ViewBindings.findChildViewById(rootView, id);
      if (rbChinese == null) {
        break missingId;
      }

      id = R.id.rb_classical;
      RadioButton rbClassical = ViewBindings.findChildViewById(rootView, id);
      if (rbClassical == null) {
        break missingId;
      }

      id = R.id.rb_dance;
      RadioButton rbDance = ViewBindings.findChildViewById(rootView, id);
      if (rbDance == null) {
        break missingId;
      }

      id = R.id.rb_jazz;
      RadioButton rbJazz = ViewBindings.findChildViewById(rootView, id);
      if (rbJazz == null) {
        break missingId;
      }

      id = R.id.rb_none;
      RadioButton rbNone = ViewBindings.findChildViewById(rootView, id);
      if (rbNone == null) {
        break missingId;
      }

      id = R.id.rb_popularity;
      RadioButton rbPopularity = ViewBindings.findChildViewById(rootView, id);
      if (rbPopularity == null) {
        break missingId;
      }

      id = R.id.rb_rb;
      RadioButton rbRb = ViewBindings.findChildViewById(rootView, id);
      if (rbRb == null) {
        break missingId;
      }

      id = R.id.rb_rock;
      RadioButton rbRock = ViewBindings.findChildViewById(rootView, id);
      if (rbRock == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.trackContainerView;
      TrackContainerView trackContainerView = ViewBindings.findChildViewById(rootView, id);
      if (trackContainerView == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tvDao;
      TextView tvDao = ViewBindings.findChildViewById(rootView, id);
      if (tvDao == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A root that is not a
      // LinearLayout therefore surfaces as ClassCastException only once all ids have been found;
      // any missing id is reported first.
      return new ActivityEqualizersBinding((LinearLayout) rootView, ad, customSeekBar1,
          customSeekBar10, customSeekBar2, customSeekBar3, customSeekBar4, customSeekBar5,
          customSeekBar6, customSeekBar7, customSeekBar8, customSeekBar9, horizontalScrollView,
          ivBack, ivPlay, ivSeekAdd, ivSeekReduction, menuContainerView, rbBallads, rbChinese,
          rbClassical, rbDance, rbJazz, rbNone, rbPopularity, rbRb, rbRock, rgMode, textView10,
          textView11, textView8, trackContainerView, tvAudioTime, tvDao);
    }
    // Turns the numeric id left in id into its full resource name, of the form package:type/entry,
    // such as com.ll.hwaudio:id/customSeekBar1, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate or bind need no throws clause. The message is
    // the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
