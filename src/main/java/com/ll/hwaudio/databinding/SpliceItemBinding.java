/*
 * Holds direct references to the views of the splice_item layout so callers skip repeated ID
 * lookups. Both inflate overloads end in bind, which looks up each required child under the given
 * root and builds the instance only when every lookup succeeds. Otherwise it throws, naming the
 * first missing ID. All fields are final and set once, so an instance always reflects one inflated
 * view tree.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.calnobex.tinyview.audio.AudioClipContainer;
import com.ll.hwaudio.R;

public final class SpliceItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null, filled from bind's checked lookups, so callers can
   * use it directly without null checks.
   */
  @NonNull
  public final AudioClipContainer audioClipContainer;

  @NonNull
  public final ImageView audioEndView;

  @NonNull
  public final ImageView audioPositionView;

  @NonNull
  public final ImageView audioStartView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSeekAdd;

  @NonNull
  public final ImageView ivSeekAddEnd;

  @NonNull
  public final ImageView ivSeekReduction;

  @NonNull
  public final ImageView ivSeekReductionEnd;

  @NonNull
  public final PlayerControlView pcvPlayer;

  @NonNull
  public final TextView textname;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvAudioTimeCenter;

  @NonNull
  public final TextView tvAudioTimeEnd;

  /**
   * Private so that instances come only from bind, which passes each view only after its lookup
   * has found it.
   */
  private SpliceItemBinding(@NonNull LinearLayout rootView,
      @NonNull AudioClipContainer audioClipContainer, @NonNull ImageView audioEndView,
      @NonNull ImageView audioPositionView, @NonNull ImageView audioStartView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivDel, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSeekAdd, @NonNull ImageView ivSeekAddEnd,
      @NonNull ImageView ivSeekReduction, @NonNull ImageView ivSeekReductionEnd,
      @NonNull PlayerControlView pcvPlayer, @NonNull TextView textname,
      @NonNull TextView tvAudioTime, @NonNull TextView tvAudioTimeCenter,
      @NonNull TextView tvAudioTimeEnd) {
    this.rootView = rootView;
    this.audioClipContainer = audioClipContainer;
    this.audioEndView = audioEndView;
    this.audioPositionView = audioPositionView;
    this.audioStartView = audioStartView;
    this.frameLayout = frameLayout;
    this.ivDel = ivDel;
    this.ivPlay = ivPlay;
    this.ivSeekAdd = ivSeekAdd;
    this.ivSeekAddEnd = ivSeekAddEnd;
    this.ivSeekReduction = ivSeekReduction;
    this.ivSeekReductionEnd = ivSeekReductionEnd;
    this.pcvPlayer = pcvPlayer;
    this.textname = textname;
    this.tvAudioTime = tvAudioTime;
    this.tvAudioTimeCenter = tvAudioTimeCenter;
    this.tvAudioTimeEnd = tvAudioTimeEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and its XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static SpliceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpliceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the view is added by hand below, so bind receives the
    // item's own root; inflating with attach set would return the parent instead.
    View root = inflater.inflate(R.layout.splice_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpliceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming exactly the
    // first absent view, and the views after it are never looked up.
    missingId: {
      id = R.id.audioClipContainer;
      // Searches the views under rootView for this ID and yields null when none matches, which
      // triggers the break.
      AudioClipContainer audioClipContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioClipContainer == null) {
        break missingId;
      }

      id = R.id.audio_end_view;
      ImageView audioEndView = ViewBindings.findChildViewById(rootView, id);
      if (audioEndView == null) {
        break missingId;
      }

      id = R.id.audio_position_view;
      ImageView audioPositionView = ViewBindings.findChildViewById(rootView, id);
      if (audioPositionView == null) {
        break missingId;
      }

      id = R.id.audio_start_view;
      ImageView audioStartView = ViewBindings.findChildViewById(rootView, id);
      if (audioStartView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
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

      id = R.id.ivSeekAddEnd;
      ImageView ivSeekAddEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekAddEnd == null) {
        break missingId;
      }

      id = R.id.ivSeekReduction;
      ImageView ivSeekReduction = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekReduction == null) {
        break missingId;
      }

      id = R.id.ivSeekReductionEnd;
      ImageView ivSeekReductionEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekReductionEnd == null) {
        break missingId;
      }

      id = R.id.pcv_player;
      PlayerControlView pcvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pcvPlayer == null) {
        break missingId;
      }

      id = R.id.textname;
      TextView textname = ViewBindings.findChildViewById(rootView, id);
      if (textname == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tvAudioTimeCenter;
      TextView tvAudioTimeCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTimeCenter == null) {
        break missingId;
      }

      id = R.id.tvAudioTimeEnd;
      TextView tvAudioTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTimeEnd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout, for
      // example a view from another layout.
      return new SpliceItemBinding((LinearLayout) rootView, audioClipContainer, audioEndView,
          audioPositionView, audioStartView, frameLayout, ivDel, ivPlay, ivSeekAdd, ivSeekAddEnd,
          ivSeekReduction, ivSeekReductionEnd, pcvPlayer, textname, tvAudioTime, tvAudioTimeCenter,
          tvAudioTimeEnd);
    }
    // getResourceName turns the int ID into its package:type/name form, so the message reads like
    // Missing required view with ID: com.ll.hwaudio:id/ivPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
