/*
 * Binds thirteen views of the activity_speed layout, whose root is a LinearLayout, to final fields
 * so callers can reach them without repeated lookups. Either inflate overload produces the tree
 * and passes its root to bind. bind walks the ids in declaration order and calls the private
 * constructor only when every view is present; the first missing one ends the walk with an
 * exception. The fields include two SeekBars, four ImageViews, a nested ConstraintLayout and a
 * TrackContainerView.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.lib_audio_track.track.TrackContainerView;
import com.ll.hwaudio.R;

public final class ActivitySpeedBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed LinearLayout because bind casts the inflated root to that
   * class.
   */
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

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

  @NonNull
  public final SeekBar sbAudioTone;

  @NonNull
  public final SeekBar sbSpeedBar;

  @NonNull
  public final TrackContainerView trackContainerView;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvDao;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvToneValue;

  /**
   * Private, so a binding exists only when bind has found all thirteen views.
   */
  private ActivitySpeedBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlay, @NonNull ImageView ivSeekAdd,
      @NonNull ImageView ivSeekReduction, @NonNull ConstraintLayout menuContainerView,
      @NonNull SeekBar sbAudioTone, @NonNull SeekBar sbSpeedBar,
      @NonNull TrackContainerView trackContainerView, @NonNull TextView tvAudioTime,
      @NonNull TextView tvDao, @NonNull TextView tvSpeedValue, @NonNull TextView tvToneValue) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivSeekAdd = ivSeekAdd;
    this.ivSeekReduction = ivSeekReduction;
    this.menuContainerView = menuContainerView;
    this.sbAudioTone = sbAudioTone;
    this.sbSpeedBar = sbSpeedBar;
    this.trackContainerView = trackContainerView;
    this.tvAudioTime = tvAudioTime;
    this.tvDao = tvDao;
    this.tvSpeedValue = tvSpeedValue;
    this.tvToneValue = tvToneValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root for bind; the parent, if any,
    // still provides layout params.
    View root = inflater.inflate(R.layout.activity_speed, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any root passed in must be a LinearLayout holding all thirteen ids, however it was inflated.
   */
  @NonNull
  public static ActivitySpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking from this block goes straight to the throw, leaving id set to the first absent
    // view; no later lookup runs.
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

      id = R.id.sbAudioTone;
      // sbAudioTone and sbSpeedBar are both SeekBars with distinct ids, so each is found and
      // checked separately.
      SeekBar sbAudioTone = ViewBindings.findChildViewById(rootView, id);
      if (sbAudioTone == null) {
        break missingId;
      }

      id = R.id.sbSpeedBar;
      SeekBar sbSpeedBar = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeedBar == null) {
        break missingId;
      }

      id = R.id.trackContainerView;
      // The result is cast to TrackContainerView on assignment; a view of another class under this
      // id throws ClassCastException.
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

      id = R.id.tvSpeedValue;
      TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvToneValue;
      TextView tvToneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToneValue == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivitySpeedBinding((LinearLayout) rootView, ad, ivBack, ivPlay, ivSeekAdd,
          ivSeekReduction, menuContainerView, sbAudioTone, sbSpeedBar, trackContainerView,
          tvAudioTime, tvDao, tvSpeedValue, tvToneValue);
    }
    // If, say, tvDao is absent, the first ten lookups succeed, id holds R.id.tvDao, and its
    // resource name is looked up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null ensures that every non-null field of a returned
    // binding really holds a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
