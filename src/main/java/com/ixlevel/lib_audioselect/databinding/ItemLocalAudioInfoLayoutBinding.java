/*
 * Binds the item_local_audio_info_layout views, two ImageViews and three TextViews under a
 * ConstraintLayout root, to final fields. Callers use inflate or bind. bind looks up five children
 * in a fixed order and throws a NullPointerException at the first one absent, so every field of a
 * returned binding refers to a found view.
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

public final class ItemLocalAudioInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMultiple;

  /**
   * Declared as TextView and bound from the R.id.iv_play ID, whose camel-case form gives this
   * field name. The lookup's result is assigned to a TextView, so the view under that ID must be
   * one.
   */
  @NonNull
  public final TextView ivPlay;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvDuration;

  private ItemLocalAudioInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivMultiple, @NonNull TextView ivPlay,
      @NonNull TextView tvAudioName, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMultiple = ivMultiple;
    this.ivPlay = ivPlay;
    this.tvAudioName = tvAudioName;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params
   * derived from a parent.
   */
  @NonNull
  public static ItemLocalAudioInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalAudioInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_audio_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalAudioInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMultiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.iv_play;
      TextView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ItemLocalAudioInfoLayoutBinding((ConstraintLayout) rootView, ivCover, ivMultiple,
          ivPlay, tvAudioName, tvDuration);
    }
    // Reached only by a break from the block above. getResourceName turns the numeric id into the
    // resource's full name for the message; for example, it names the tvDuration entry if the four
    // earlier lookups succeeded and that one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
