/*
 * Inflates or binds the activity_audio_separation layout and exposes its eight child views as
 * typed, non-null fields next to the root ConstraintLayout. Both inflate overloads end in bind,
 * which resolves every child by id before calling the private constructor. An instance therefore
 * exists only when the whole view tree matched, and it holds nothing beyond these view references.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.ll.hwaudio.R;

public final class ActivityAudioSeparationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etExtract;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PlayerControlView pcvPlayer;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup returned a
   * view.
   */
  private ActivityAudioSeparationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etExtract, @NonNull ImageView imageView4, @NonNull ImageView ivClose,
      @NonNull PlayerControlView pcvPlayer, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textView9, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etExtract = etExtract;
    this.imageView4 = imageView4;
    this.ivClose = ivClose;
    this.pcvPlayer = pcvPlayer;
    this.relativeLayout = relativeLayout;
    this.textView9 = textView9;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSeparationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and any layout attributes that need a
    // parent's LayoutParams are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSeparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so it can supply
    // LayoutParams, and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.activity_audio_separation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException. The root is added before bind runs, so a failing bind still leaves
      // it inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSeparationBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_extract;
      // findChildViewById searches the descendants of rootView for the id. The assignment casts
      // the result, so a view with this id but a different class throws ClassCastException here
      // instead of taking the missing-view path.
      EditText etExtract = ViewBindings.findChildViewById(rootView, id);
      if (etExtract == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pcv_player;
      PlayerControlView pcvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pcvPlayer == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAudioSeparationBinding((ConstraintLayout) rootView, etExtract, imageView4,
          ivClose, pcvPlayer, relativeLayout, textView9, tvSave, tvTitle);
    }
    // id still holds the lookup that failed. For example, if et_extract is found but imageView4 is
    // not, the message ends with imageView4's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
