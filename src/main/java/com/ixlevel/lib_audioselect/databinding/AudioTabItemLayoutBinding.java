/*
 * Holds the root ConstraintLayout of audio_tab_item_layout and its single required TextView,
 * tvTabName; bind resolves it and inflate delegates to bind.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.lib_audioselect.R;

public final class AudioTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabName;

  private AudioTabItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.audio_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioTabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the block either constructs the binding or breaks with id already equal to
    // R.id.tvTabName, so that is the only name the error can carry.
    missingId: {
      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated or passed root is not a ConstraintLayout.
      return new AudioTabItemLayoutBinding((ConstraintLayout) rootView, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
