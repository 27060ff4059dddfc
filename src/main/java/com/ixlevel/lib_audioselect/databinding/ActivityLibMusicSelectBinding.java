/*
 * Holds the root ConstraintLayout of the activity_lib_music_select layout and six required child
 * views in final fields that the private constructor sets once. Both inflate overloads end in
 * bind, which finds the children by id in declaration order and builds the object only when all
 * six exist. Otherwise bind throws a NullPointerException naming the first id it could not find.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.lib_audioselect.R;
import com.ixlevel.lib_audioselect.view.BottomPreviewView;
import com.ixlevel.lib_audioselect.view.NoScrollViewPager;

public final class ActivityLibMusicSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomPreviewView bottomPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView magicIndicator;

  @NonNull
  public final ConstraintLayout titleBarContainer;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityLibMusicSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomPreviewView bottomPreview, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull TextView magicIndicator,
      @NonNull ConstraintLayout titleBarContainer, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bottomPreview = bottomPreview;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.magicIndicator = magicIndicator;
    this.titleBarContainer = titleBarContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibMusicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no parent to derive layout params from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout root itself comes back; attachToParent true
    // with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_lib_music_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibMusicSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the first missing view's id.
      id = R.id.bottomPreview;
      BottomPreviewView bottomPreview = ViewBindings.findChildViewById(rootView, id);
      if (bottomPreview == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      TextView magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.titleBarContainer;
      ConstraintLayout titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityLibMusicSelectBinding((ConstraintLayout) rootView, bottomPreview, ivBack,
          ivSearch, magicIndicator, titleBarContainer, viewPager);
    }
    // Example: with bottomPreview and ivBack present but ivSearch absent, id is R.id.ivSearch, and
    // getResourceName yields its package:id/ivSearch form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
