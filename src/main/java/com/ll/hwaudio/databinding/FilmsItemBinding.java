/*
 * Binds the films_item layout: a LinearLayout root and seven children, namely an
 * AudioClipsContainer, three ImageViews, an AudioTracksView, a CustomHorizontalView and a
 * FrameLayout. Both inflate overloads build the view tree and call bind. bind looks up each ID
 * beneath the root and throws on the first one it cannot find; otherwise it hands every view to
 * the private constructor, so a returned binding has all fields set.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnobex.tinyview.audio.AudioClipsContainer;
import com.zenvatro.lib_audio_track.track.AudioTracksView;
import com.zenvatro.lib_audio_track.track.CustomHorizontalView;
import com.ll.hwaudio.R;

public final class FilmsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the ID audioClipContainer, the same ID FilmItemBinding looks up, but here it is typed
   * AudioClipsContainer. Each binding must therefore be used with its own layout's views.
   */
  @NonNull
  public final AudioClipsContainer audioClipContainer;

  @NonNull
  public final ImageView audioEndViews;

  @NonNull
  public final ImageView audioPositionViews;

  @NonNull
  public final ImageView audioStartViews;

  @NonNull
  public final AudioTracksView audioTrackView;

  @NonNull
  public final CustomHorizontalView customHorizontalView;

  @NonNull
  public final FrameLayout frameLayout;

  private FilmsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AudioClipsContainer audioClipContainer, @NonNull ImageView audioEndViews,
      @NonNull ImageView audioPositionViews, @NonNull ImageView audioStartViews,
      @NonNull AudioTracksView audioTrackView, @NonNull CustomHorizontalView customHorizontalView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.audioClipContainer = audioClipContainer;
    this.audioEndViews = audioEndViews;
    this.audioPositionViews = audioPositionViews;
    this.audioStartViews = audioStartViews;
    this.audioTrackView = audioTrackView;
    this.customHorizontalView = customHorizontalView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added afterwards by addView when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.films_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id at that view's ID for the
    // message below.
    missingId: {
      id = R.id.audioClipContainer;
      AudioClipsContainer audioClipContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioClipContainer == null) {
        break missingId;
      }

      id = R.id.audio_end_views;
      ImageView audioEndViews = ViewBindings.findChildViewById(rootView, id);
      if (audioEndViews == null) {
        break missingId;
      }

      id = R.id.audio_position_views;
      ImageView audioPositionViews = ViewBindings.findChildViewById(rootView, id);
      if (audioPositionViews == null) {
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

      // The cast assumes the root is a LinearLayout. A view from a different layout fails either
      // here or earlier with a missing-ID error.
      return new FilmsItemBinding((LinearLayout) rootView, audioClipContainer, audioEndViews,
          audioPositionViews, audioStartViews, audioTrackView, customHorizontalView, frameLayout);
    }
    // Resolves the ID to its resource name so the NullPointerException message identifies which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
