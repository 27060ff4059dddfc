/*
 * Binds the fragment_home1 layout and exposes its image_vip icon and recyclerView list under a
 * RelativeLayout root. inflate builds the view tree and passes it to bind. bind looks up both
 * children in order and either returns a fully populated instance or throws with the name of the
 * first missing ID.
 */
package com.lansadex.module_audioclip6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_audioclip6.R;

public final class FragmentHome1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHome1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imageVip,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageVip = imageVip;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used for layout params only. The view is added to it below
    // only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_home1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // image_vip is checked first, so when both views are missing the error names image_vip, not
      // recyclerView.
      id = R.id.image_vip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, which matches the getRoot
      // return type.
      return new FragmentHome1Binding((RelativeLayout) rootView, imageVip, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
