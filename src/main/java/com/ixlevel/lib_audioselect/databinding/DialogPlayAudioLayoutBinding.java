/*
 * Holds the root ConstraintLayout of dialog_play_audio_layout with eight required children: two
 * ImageViews, a SeekBar and five TextViews. inflate creates the tree and passes it to bind, which
 * looks the children up by id in constructor order. bind returns the binding, or throws a
 * NullPointerException naming the first child that is absent. The fields are final and public, so
 * the caller reads and updates the views directly but cannot replace them.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.lib_audioselect.R;

public final class DialogPlayAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvUse;

  /**
   * Private, so every instance comes from bind and therefore has every field non-null.
   */
  private DialogPlayAudioLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivMultiple, @NonNull SeekBar seekBar,
      @NonNull TextView tvAudioDuration, @NonNull TextView tvAudioName,
      @NonNull TextView tvDuration, @NonNull TextView tvPlayTime, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMultiple = ivMultiple;
    this.seekBar = seekBar;
    this.tvAudioDuration = tvAudioDuration;
    this.tvAudioName = tvAudioName;
    this.tvDuration = tvDuration;
    this.tvPlayTime = tvPlayTime;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only for the root's layout params; adding the view to it is a
    // separate step.
    View root = inflater.inflate(R.layout.dialog_play_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayAudioLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in sequence; e.g. if tvPlayTime is missing, the first six succeed, the
    // seventh breaks, and tvUse is never searched.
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

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvAudioDuration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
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

      id = R.id.tvPlayTime;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // tvAudioDuration and tvDuration are both TextViews next to each other in the argument list,
      // so this order is what keeps each field tied to its own id.
      return new DialogPlayAudioLayoutBinding((ConstraintLayout) rootView, ivCover, ivMultiple,
          seekBar, tvAudioDuration, tvAudioName, tvDuration, tvPlayTime, tvUse);
    }
    // id is always assigned here, since every break follows an assignment; Java's
    // definite-assignment rules accept this read for that reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
