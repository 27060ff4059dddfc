/*
 * Holds typed, non-null references to the seven named views of the
 * activity_hw_extract_audio_activity layout, whose root is a ConstraintLayout. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each child by id in a
 * fixed order and hands them to the private constructor. A tree inflated elsewhere can go straight
 * to bind, and every reference is set once.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ll.hwaudio.R;

public final class ActivityHwExtractAudioActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed as ConstraintLayout because bind casts the root to that
   * class.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EditText etExtract;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PlayerView pvPlayer;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvExtract;

  private ActivityHwExtractAudioActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull EditText etExtract, @NonNull ImageView ivClose,
      @NonNull PlayerView pvPlayer, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textView9, @NonNull TextView tvExtract) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.etExtract = etExtract;
    this.ivClose = ivClose;
    this.pvPlayer = pvPlayer;
    this.relativeLayout = relativeLayout;
    this.textView9 = textView9;
    this.tvExtract = tvExtract;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHwExtractAudioActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHwExtractAudioActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root rather than the
    // parent; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_hw_extract_audio_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHwExtractAudioActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw, with id still set to the first
    // absent view; later lookups are not tried.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.et_extract;
      EditText etExtract = ViewBindings.findChildViewById(rootView, id);
      if (etExtract == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pv_player;
      PlayerView pvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pvPlayer == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_extract;
      TextView tvExtract = ViewBindings.findChildViewById(rootView, id);
      if (tvExtract == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityHwExtractAudioActivityBinding((ConstraintLayout) rootView, adContainer,
          etExtract, ivClose, pvPlayer, relativeLayout, textView9, tvExtract);
    }
    // For example, with et_extract absent, adContainer is found first, id becomes R.id.et_extract,
    // the null check breaks, and the message carries that id's full resource name instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
