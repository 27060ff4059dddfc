/*
 * Binds the combination_track_view_layout layout to typed fields for its root ConstraintLayout, a
 * CombinationTrackView, a CustomHorizontalView and a RelativeLayout named trackParentView. The
 * inflate overloads create the view tree and pass it to bind. bind looks up the three children in
 * a fixed order and builds the binding only when all three are present. If any is absent, bind
 * throws an exception that names the missing id.
 */
package com.zenvatro.lib_audio_track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.lib_audio_track.R;
import com.zenvatro.lib_audio_track.track.CombinationTrackView;
import com.zenvatro.lib_audio_track.track.CustomHorizontalView;

public final class CombinationTrackViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CombinationTrackView combinationTrackView;

  @NonNull
  public final CustomHorizontalView customHorizontalView;

  @NonNull
  public final RelativeLayout trackParentView;

  private CombinationTrackViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CombinationTrackView combinationTrackView,
      @NonNull CustomHorizontalView customHorizontalView,
      @NonNull RelativeLayout trackParentView) {
    this.rootView = rootView;
    this.combinationTrackView = combinationTrackView;
    this.customHorizontalView = customHorizontalView;
    this.trackParentView = trackParentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinationTrackViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflated root receives no layout parameters from a
    // container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombinationTrackViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done below. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.combination_track_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinationTrackViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found
    int id;
    // id is set before every lookup, so on a break it holds the child that failed. For example, if
    // only trackParentView is missing, the first two checks pass and the third breaks with id
    // equal to R.id.trackParentView.
    missingId: {
      id = R.id.combinationTrackView;
      CombinationTrackView combinationTrackView = ViewBindings.findChildViewById(rootView, id);
      if (combinationTrackView == null) {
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

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new CombinationTrackViewLayoutBinding((ConstraintLayout) rootView,
          combinationTrackView, customHorizontalView, trackParentView);
    }
    // Reached only through a break, when id names the missing child; getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
