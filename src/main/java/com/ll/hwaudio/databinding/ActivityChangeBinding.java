/*
 * Binds the activity_change layout, whose root is a LinearLayout, to twelve typed child views.
 * Among them are a nested ConstraintLayout and a TrackContainerView. inflate produces the view
 * tree and hands it to bind. bind checks each id in a fixed order and either builds the binding
 * through the private constructor or throws with the name of the first id it could not find.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.lib_audio_track.track.TrackContainerView;
import com.ll.hwaudio.R;

public final class ActivityChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSeekAdd;

  @NonNull
  public final ImageView ivSeekReduction;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  /**
   * A nested ConstraintLayout found by id among the root's descendants. It is a child container,
   * not the root.
   */
  @NonNull
  public final ConstraintLayout menuContainerView;

  @NonNull
  public final TrackContainerView trackContainerView;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvDao;

  private ActivityChangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSeekAdd, @NonNull ImageView ivSeekReduction,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull LinearLayout linear3,
      @NonNull LinearLayout linear4, @NonNull ConstraintLayout menuContainerView,
      @NonNull TrackContainerView trackContainerView, @NonNull TextView tvAudioTime,
      @NonNull TextView tvDao) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivSeekAdd = ivSeekAdd;
    this.ivSeekReduction = ivSeekReduction;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.menuContainerView = menuContainerView;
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
  public static ActivityChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the returned root has no
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The inflater only uses parent for
    // LayoutParams, and attachment is handled by addView below.
    View root = inflater.inflate(R.layout.activity_change, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null. The root is
      // attached before bind, so it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivBack;
      // The result is cast to the declared variable type on assignment. A view with this id of the
      // wrong class raises ClassCastException, not the NullPointerException below.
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

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.menuContainerView;
      ConstraintLayout menuContainerView = ViewBindings.findChildViewById(rootView, id);
      if (menuContainerView == null) {
        break missingId;
      }

      id = R.id.trackContainerView;
      // TrackContainerView is looked up like the platform widgets. If the layout declares a
      // different class under trackContainerView, the assignment cast fails.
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

      // This cast runs only after all twelve children are found, so a wrong root type surfaces as
      // ClassCastException only for otherwise complete layouts.
      return new ActivityChangeBinding((LinearLayout) rootView, ivBack, ivPlay, ivSeekAdd,
          ivSeekReduction, linear1, linear2, linear3, linear4, menuContainerView, trackContainerView,
          tvAudioTime, tvDao);
    }
    // Reports the first missing id in lookup order. For example, if ivBack through linear4 resolve
    // but menuContainerView does not, the message names menuContainerView even if tvDao is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
