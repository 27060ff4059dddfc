/*
 * Holds typed references to the twenty-one child views of the film_item layout plus its
 * LinearLayout root, so callers use final fields instead of repeated findViewById calls. Both
 * inflate overloads create the view tree and then call bind. bind looks up each ID once beneath
 * the root and passes the results to the private constructor, which is the only way an instance is
 * built. Because every field is final and set in that one place, a binding's own references never
 * change after bind returns.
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
import com.calnobex.tinyview.audio.AudioClipsContainer;
import com.zenvatro.lib_audio_track.track.AudioTracksView;
import com.zenvatro.lib_audio_track.track.CustomHorizontalView;
import com.ll.hwaudio.R;

public final class FilmItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to LinearLayout, so
   * a root of any other class throws ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired names such as audioClipContainer and audioClipContainers, or audioEndView and
   * audioEndViews, are separate views with separate IDs. The singular field is an
   * AudioClipContainer and the plural one an AudioClipsContainer.
   */
  @NonNull
  public final AudioClipContainer audioClipContainer;

  @NonNull
  public final AudioClipsContainer audioClipContainers;

  @NonNull
  public final ImageView audioEndView;

  @NonNull
  public final ImageView audioEndViews;

  @NonNull
  public final ImageView audioPositionView;

  @NonNull
  public final ImageView audioPositionViews;

  @NonNull
  public final ImageView audioStartView;

  @NonNull
  public final ImageView audioStartViews;

  @NonNull
  public final AudioTracksView audioTrackView;

  @NonNull
  public final CustomHorizontalView customHorizontalView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayouts;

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
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvAudioTimeCenter;

  @NonNull
  public final TextView tvAudioTimeEnd;

  /**
   * Private so that only bind can create instances; by then every argument has passed its null
   * check.
   */
  private FilmItemBinding(@NonNull LinearLayout rootView,
      @NonNull AudioClipContainer audioClipContainer,
      @NonNull AudioClipsContainer audioClipContainers, @NonNull ImageView audioEndView,
      @NonNull ImageView audioEndViews, @NonNull ImageView audioPositionView,
      @NonNull ImageView audioPositionViews, @NonNull ImageView audioStartView,
      @NonNull ImageView audioStartViews, @NonNull AudioTracksView audioTrackView,
      @NonNull CustomHorizontalView customHorizontalView, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameLayouts, @NonNull ImageView ivPlay, @NonNull ImageView ivSeekAdd,
      @NonNull ImageView ivSeekAddEnd, @NonNull ImageView ivSeekReduction,
      @NonNull ImageView ivSeekReductionEnd, @NonNull PlayerControlView pcvPlayer,
      @NonNull TextView tvAudioTime, @NonNull TextView tvAudioTimeCenter,
      @NonNull TextView tvAudioTimeEnd) {
    this.rootView = rootView;
    this.audioClipContainer = audioClipContainer;
    this.audioClipContainers = audioClipContainers;
    this.audioEndView = audioEndView;
    this.audioEndViews = audioEndViews;
    this.audioPositionView = audioPositionView;
    this.audioPositionViews = audioPositionViews;
    this.audioStartView = audioStartView;
    this.audioStartViews = audioStartViews;
    this.audioTrackView = audioTrackView;
    this.customHorizontalView = customHorizontalView;
    this.frameLayout = frameLayout;
    this.frameLayouts = frameLayouts;
    this.ivPlay = ivPlay;
    this.ivSeekAdd = ivSeekAdd;
    this.ivSeekAddEnd = ivSeekAddEnd;
    this.ivSeekReduction = ivSeekReduction;
    this.ivSeekReductionEnd = ivSeekReductionEnd;
    this.pcvPlayer = pcvPlayer;
    this.tvAudioTime = tvAudioTime;
    this.tvAudioTimeCenter = tvAudioTimeCenter;
    this.tvAudioTimeEnd = tvAudioTimeEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout params from the XML. Use the
    // three-argument form when the view will go into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that suit
    // parent's type without adding the view. The view is added below only when attachToParent is
    // true, and that path throws NullPointerException at addView if parent is null.
    View root = inflater.inflate(R.layout.film_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout that lacks a required ID fails here rather than at
    // first use of a field.
    return bind(root);
  }

  @NonNull
  public static FilmItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null.
    int id;
    // Each step sets id, looks the view up and breaks out on null. The lookups run in a fixed
    // order, so if both audioClipContainer and tvAudioTimeEnd were missing, only
    // audioClipContainer would be reported.
    missingId: {
      id = R.id.audioClipContainer;
      // findChildViewById searches beneath rootView, not rootView itself. Its generic result is
      // cast to the declared type, so a view of another class under this ID throws
      // ClassCastException here instead of giving null.
      AudioClipContainer audioClipContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioClipContainer == null) {
        break missingId;
      }

      id = R.id.audioClipContainers;
      AudioClipsContainer audioClipContainers = ViewBindings.findChildViewById(rootView, id);
      if (audioClipContainers == null) {
        break missingId;
      }

      id = R.id.audio_end_view;
      ImageView audioEndView = ViewBindings.findChildViewById(rootView, id);
      if (audioEndView == null) {
        break missingId;
      }

      id = R.id.audio_end_views;
      ImageView audioEndViews = ViewBindings.findChildViewById(rootView, id);
      if (audioEndViews == null) {
        break missingId;
      }

      id = R.id.audio_position_view;
      ImageView audioPositionView = ViewBindings.findChildViewById(rootView, id);
      if (audioPositionView == null) {
        break missingId;
      }

      id = R.id.audio_position_views;
      ImageView audioPositionViews = ViewBindings.findChildViewById(rootView, id);
      if (audioPositionViews == null) {
        break missingId;
      }

      id = R.id.audio_start_view;
      ImageView audioStartView = ViewBindings.findChildViewById(rootView, id);
      if (audioStartView == null) {
        break missingId;
      }

      id = R.id.audio_start_views;
      ImageView audioStartViews = ViewBindings.findChildViewById(rootView, id);
      if (audioStartViews == null) {
        break missingId;
      }

      id = R.id.audioTrackView;
      AudioTracksView audioTrackView = ViewBindings.findChildViewById(rootView, id);
      if (audioTrackView == null) {
        break missingId;
      }

      id = R.id.customHorizontalView;
      CustomHorizontalView customHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (customHorizontalView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayouts;
      FrameLayout frameLayouts = ViewBindings.findChildViewById(rootView, id);
      if (frameLayouts == null) {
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

      // Reached only when all twenty-one lookups found a view.
      return new FilmItemBinding((LinearLayout) rootView, audioClipContainer, audioClipContainers,
          audioEndView, audioEndViews, audioPositionView, audioPositionViews, audioStartView,
          audioStartViews, audioTrackView, customHorizontalView, frameLayout, frameLayouts, ivPlay,
          ivSeekAdd, ivSeekAddEnd, ivSeekReduction, ivSeekReductionEnd, pcvPlayer, tvAudioTime,
          tvAudioTimeCenter, tvAudioTimeEnd);
    }
    // getResourceName turns the int ID into its package:id/name form, so the message names the
    // missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception thrown is NullPointerException even though nothing was dereferenced, so
    // callers guarding bind must catch that type. It means the inflated view lacks one of the
    // required IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
