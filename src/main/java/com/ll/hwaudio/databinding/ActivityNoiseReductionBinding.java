/*
 * Wraps the eight views of the activity_noise_reduction layout, whose root is a ConstraintLayout,
 * in one object with final, non-null fields. Inflating goes through the three-argument inflate,
 * then bind. bind checks each id in turn and either builds the binding through the private
 * constructor or throws naming the first absent view. The layout includes ExoPlayer's
 * PlayerControlView.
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

public final class ActivityNoiseReductionBinding implements ViewBinding {
  /**
   * Only getRoot exposes it; bind casts the root to ConstraintLayout before storing it here.
   */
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
   * Private; bind is the only caller, and it passes a view only after finding it.
   */
  private ActivityNoiseReductionBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityNoiseReductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoiseReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; a given parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_noise_reduction, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout containing all eight ids, or this method throws.
   */
  @NonNull
  public static ActivityNoiseReductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw with id naming the view
    // that was not found.
    missingId: {
      id = R.id.et_extract;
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

      // The found view is assigned as PlayerControlView; if that id belonged to another view
      // class, the assignment would throw ClassCastException.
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

      // Reached only after all eight checks passed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityNoiseReductionBinding((ConstraintLayout) rootView, etExtract, imageView4,
          ivClose, pcvPlayer, relativeLayout, textView9, tvSave, tvTitle);
    }
    // For instance, if only tv_title is absent, the first seven lookups succeed, id ends as
    // R.id.tv_title, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
