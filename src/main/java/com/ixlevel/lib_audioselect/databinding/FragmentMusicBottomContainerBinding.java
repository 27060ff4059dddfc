/*
 * Binds the views of the fragment_music_bottom_container layout to typed final fields, so callers
 * reach the two tab containers, their labels, their line views and the pager without repeated
 * lookups. Callers go through a static inflate method or call bind on an already inflated view.
 * The private constructor is reached only from bind, which resolves every child first and throws
 * if any is absent, so a returned instance never holds a null field.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.lib_audioselect.R;
import com.ixlevel.lib_audioselect.view.NoScrollViewPager;

public final class FragmentMusicBottomContainerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * receives to LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout recommendContainer;

  @NonNull
  public final View recommendLine;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final RelativeLayout useContainer;

  @NonNull
  public final View useLine;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentMusicBottomContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout recommendContainer, @NonNull View recommendLine,
      @NonNull TextView tvRecommend, @NonNull TextView tvUse, @NonNull RelativeLayout useContainer,
      @NonNull View useLine, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.recommendContainer = recommendContainer;
    this.recommendLine = recommendLine;
    this.tvRecommend = tvRecommend;
    this.tvUse = tvUse;
    this.useContainer = useContainer;
    this.useLine = useLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static FragmentMusicBottomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while leaving the adding to the next step. Parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_music_bottom_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBottomContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first view not found. For example, if tvUse is absent, the three
    // earlier lookups succeed and the exception names tvUse's resource.
    missingId: {
      id = R.id.recommendContainer;
      RelativeLayout recommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendContainer == null) {
        break missingId;
      }

      id = R.id.recommendLine;
      View recommendLine = ViewBindings.findChildViewById(rootView, id);
      if (recommendLine == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.useContainer;
      RelativeLayout useContainer = ViewBindings.findChildViewById(rootView, id);
      if (useContainer == null) {
        break missingId;
      }

      id = R.id.useLine;
      View useLine = ViewBindings.findChildViewById(rootView, id);
      if (useLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMusicBottomContainerBinding((LinearLayout) rootView, recommendContainer,
          recommendLine, tvRecommend, tvUse, useContainer, useLine, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
