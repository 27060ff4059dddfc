/*
 * Wraps the fragment_on_line_music_list layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView, and exposes both as typed fields. The static inflate methods inflate the layout
 * and delegate to bind. bind looks up the list and throws a NullPointerException naming its
 * resource if it is absent.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.lib_audioselect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOnLineMusicListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvMusicView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentOnLineMusicListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvMusicView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rvMusicView = rvMusicView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnLineMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnLineMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_line_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnLineMusicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvMusicView;
      RecyclerView rvMusicView = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children and their descendants,
      // never the root itself. The refresh layout that is the root is therefore taken by a cast
      // instead of a lookup.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentOnLineMusicListBinding((SmartRefreshLayout) rootView, rvMusicView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
