/*
 * Ties the audio_operation_track_layout layout to typed references for its root ConstraintLayout,
 * an AudioOperationTrackView and a CustomHorizontalView. Both inflate overloads build the view
 * tree and pass it to bind. bind resolves each child by id and calls the private constructor only
 * once every lookup has succeeded. bind can also be called on its own for a view that was inflated
 * elsewhere.
 */
package com.zenvatro.lib_audio_track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.lib_audio_track.R;
import com.zenvatro.lib_audio_track.track.AudioOperationTrackView;
import com.zenvatro.lib_audio_track.track.CustomHorizontalView;

public final class AudioOperationTrackLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioOperationTrackView audioTrackView;

  @NonNull
  public final CustomHorizontalView customHorizontalView;

  private AudioOperationTrackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioOperationTrackView audioTrackView,
      @NonNull CustomHorizontalView customHorizontalView) {
    this.rootView = rootView;
    this.audioTrackView = audioTrackView;
    this.customHorizontalView = customHorizontalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioOperationTrackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioOperationTrackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view separately lets the parent supply layout parameters
    // without attaching during inflation. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.audio_operation_track_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioOperationTrackLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found
    int id;
    // Each lookup stores its id first, so a break out of this labeled block leaves id naming the
    // first child not found. For example, a missing customHorizontalView breaks at the second
    // check with id set to R.id.customHorizontalView.
    missingId: {
      id = R.id.audioTrackView;
      AudioOperationTrackView audioTrackView = ViewBindings.findChildViewById(rootView, id);
      if (audioTrackView == null) {
        break missingId;
      }

      id = R.id.customHorizontalView;
      CustomHorizontalView customHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (customHorizontalView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new AudioOperationTrackLayoutBinding((ConstraintLayout) rootView, audioTrackView, customHorizontalView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
