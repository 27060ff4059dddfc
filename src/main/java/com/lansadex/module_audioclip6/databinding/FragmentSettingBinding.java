/*
 * Binds the fragment_setting layout, a LinearLayout that holds one RecyclerView named recyc_mine.
 * Both inflate overloads lead to bind, which either returns a binding with that list resolved or
 * throws a NullPointerException carrying the list's resource name.
 */
package com.lansadex.module_audioclip6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_audioclip6.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycMine;

  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycMine) {
    this.rootView = rootView;
    this.recycMine = recycMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. The addView below is the only attach step, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // With a single required view, the block has one exit. Either recyc_mine is found and the
    // binding is returned, or id still holds R.id.recyc_mine for the error.
    missingId: {
      id = R.id.recyc_mine;
      RecyclerView recycMine = ViewBindings.findChildViewById(rootView, id);
      if (recycMine == null) {
        break missingId;
      }

      return new FragmentSettingBinding((LinearLayout) rootView, recycMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
