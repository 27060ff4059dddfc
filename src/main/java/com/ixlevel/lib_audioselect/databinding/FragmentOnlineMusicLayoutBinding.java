/*
 * Binds the fragment_online_music_layout views to final fields: a CoordinatorLayout root with an
 * app bar container, a frame container, an indicator and a category ViewPager. Instances come only
 * from bind, reached directly or through either inflate method. bind resolves all four children in
 * declaration order before constructing and throws on the first one absent.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixlevel.lib_audioselect.R;
import com.ixlevel.lib_audioselect.view.MyCommonIndicatorView;

public final class FragmentOnlineMusicLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from the R.id.appbar_sub_container ID; the field name is its camel-case form.
   */
  @NonNull
  public final LinearLayout appbarSubContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final MyCommonIndicatorView myIndicatorView;

  @NonNull
  public final ViewPager topCategoryView;

  private FragmentOnlineMusicLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout appbarSubContainer, @NonNull FrameLayout frameContainer,
      @NonNull MyCommonIndicatorView myIndicatorView, @NonNull ViewPager topCategoryView) {
    this.rootView = rootView;
    this.appbarSubContainer = appbarSubContainer;
    this.frameContainer = frameContainer;
    this.myIndicatorView = myIndicatorView;
    this.topCategoryView = topCategoryView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root stays detached but still gets layout params built from
    // parent when parent is non-null. With attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_online_music_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineMusicLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the ID just searched. If myIndicatorView is missing, for example,
    // the thrown message names that view's resource after appbar_sub_container and frameContainer
    // were already found.
    missingId: {
      id = R.id.appbar_sub_container;
      LinearLayout appbarSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (appbarSubContainer == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.myIndicatorView;
      MyCommonIndicatorView myIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (myIndicatorView == null) {
        break missingId;
      }

      id = R.id.topCategoryView;
      ViewPager topCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (topCategoryView == null) {
        break missingId;
      }

      return new FragmentOnlineMusicLayoutBinding((CoordinatorLayout) rootView, appbarSubContainer,
          frameContainer, myIndicatorView, topCategoryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
