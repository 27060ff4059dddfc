/*
 * Holds the root ConstraintLayout of audio_select_bottom_preview_layout together with a
 * RecyclerView and two TextViews. bind is where these views are resolved; both inflate overloads
 * feed it the freshly inflated root. It returns a fully populated binding or throws on the first
 * absent id.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.lib_audioselect.R;

public final class AudioSelectBottomPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSelectView;

  @NonNull
  public final TextView tvCurrentCount;

  @NonNull
  public final TextView tvImport;

  private AudioSelectBottomPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSelectView, @NonNull TextView tvCurrentCount,
      @NonNull TextView tvImport) {
    this.rootView = rootView;
    this.rvSelectView = rvSelectView;
    this.tvCurrentCount = tvCurrentCount;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSelectBottomPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSelectBottomPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached even when attachToParent is true, so bind always sees the
    // layout root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.audio_select_bottom_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSelectBottomPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Of the three lookups, rvSelectView is checked first, so its absence is reported even if
    // tvCurrentCount and tvImport are missing too.
    missingId: {
      id = R.id.rvSelectView;
      RecyclerView rvSelectView = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectView == null) {
        break missingId;
      }

      id = R.id.tvCurrentCount;
      TextView tvCurrentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCount == null) {
        break missingId;
      }

      id = R.id.tvImport;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      // All three children are non-null at this point, matching the @NonNull fields.
      return new AudioSelectBottomPreviewLayoutBinding((ConstraintLayout) rootView, rvSelectView,
          tvCurrentCount, tvImport);
    }
    // Runs only after a break, when id holds the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
