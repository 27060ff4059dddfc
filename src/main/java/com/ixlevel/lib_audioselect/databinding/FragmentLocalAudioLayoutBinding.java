/*
 * Holds the root ConstraintLayout of fragment_local_audio_layout and its one required
 * RecyclerView, rvAudioListView, resolved by bind after inflate creates the tree.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.lib_audioselect.R;

public final class FragmentLocalAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAudioListView;

  private FragmentLocalAudioLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAudioListView) {
    this.rootView = rootView;
    this.rvAudioListView = rvAudioListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent; the overload below is needed when the view must be
    // added to a container right away.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_local_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalAudioLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup, so a missing rvAudioListView is the sole way this block ends in the error
      // below.
      id = R.id.rvAudioListView;
      RecyclerView rvAudioListView = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioListView == null) {
        break missingId;
      }

      return new FragmentLocalAudioLayoutBinding((ConstraintLayout) rootView, rvAudioListView);
    }
    // getResourceName renders the int id as a package:type/entry string, so the message shows the
    // id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
