/*
 * Binds the track_container_view_layout layout to typed fields for its root RelativeLayout and
 * five children: an AudioTrackView, an AudioTrackViews, a CustomHorizontalView and two
 * RelativeLayouts, trackParentView and trackParentViews. The inflate overloads inflate the tree
 * and hand it to bind. bind checks the five ids in declaration order and reaches the private
 * constructor only after every one has been found. A missing child ends the checks and raises an
 * exception that names its id.
 */
package com.zenvatro.lib_audio_track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.lib_audio_track.R;
import com.zenvatro.lib_audio_track.track.AudioTrackView;
import com.zenvatro.lib_audio_track.track.AudioTrackViews;
import com.zenvatro.lib_audio_track.track.CustomHorizontalView;

public final class TrackContainerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioTrackView audioTrackView;

  @NonNull
  public final AudioTrackViews audioTrackViews;

  @NonNull
  public final CustomHorizontalView customHorizontalView;

  @NonNull
  public final RelativeLayout trackParentView;

  @NonNull
  public final RelativeLayout trackParentViews;

  private TrackContainerViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioTrackView audioTrackView, @NonNull AudioTrackViews audioTrackViews,
      @NonNull CustomHorizontalView customHorizontalView, @NonNull RelativeLayout trackParentView,
      @NonNull RelativeLayout trackParentViews) {
    this.rootView = rootView;
    this.audioTrackView = audioTrackView;
    this.audioTrackViews = audioTrackViews;
    this.customHorizontalView = customHorizontalView;
    this.trackParentView = trackParentView;
    this.trackParentViews = trackParentViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackContainerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackContainerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.track_container_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackContainerViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found
    int id;
    // Each check assigns id before searching, so after a break id names the first missing child.
    // For example, a layout lacking only trackParentViews passes four checks, and the fifth breaks
    // with id set to R.id.trackParentViews.
    missingId: {
      id = R.id.audioTrackView;
      AudioTrackView audioTrackView = ViewBindings.findChildViewById(rootView, id);
      if (audioTrackView == null) {
        break missingId;
      }

      id = R.id.audioTrackViews;
      AudioTrackViews audioTrackViews = ViewBindings.findChildViewById(rootView, id);
      if (audioTrackViews == null) {
        break missingId;
      }

      id = R.id.customHorizontalView;
      CustomHorizontalView customHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (customHorizontalView == null) {
        break missingId;
      }

      id = R.id.trackParentView;
      RelativeLayout trackParentView = ViewBindings.findChildViewById(rootView, id);
      if (trackParentView == null) {
        break missingId;
      }

      id = R.id.trackParentViews;
      RelativeLayout trackParentViews = ViewBindings.findChildViewById(rootView, id);
      if (trackParentViews == null) {
        break missingId;
      }

      // Unlike the other two bindings, this root is cast to RelativeLayout; a root of any other
      // type throws a ClassCastException here.
      return new TrackContainerViewLayoutBinding((RelativeLayout) rootView, audioTrackView,
          audioTrackViews, customHorizontalView, trackParentView, trackParentViews);
    }
    // getResourceName converts the failing id into its resource name, so the exception identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
