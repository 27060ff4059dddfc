/*
 * Binds the activity_my_audio layout to typed fields for its back icon, header RelativeLayout and
 * file list RecyclerView. Both inflate overloads end in bind, and bind can also take a view that
 * was inflated elsewhere. bind checks every required child before it builds the object, so a
 * finished instance holds no null view, and getRoot returns the LinearLayout at the top of the
 * layout.
 */
package com.lansadex.module_audioclip6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_audioclip6.R;

/**
 * 音频文件列表界面
 */
public final class ActivityMyAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * 音频列表
   */
  @NonNull
  public final RecyclerView rvFilelist;

  /**
   * Private, so the only source of instances is bind, and bind calls this only after every view
   * has been found.
   */
  private ActivityMyAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rvFilelist) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.relativeLayout = relativeLayout;
    this.rvFilelist = rvFilelist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params here. Attaching happens
    // below, and passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_my_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAudioBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view. For
    // example, if ivBack is present but relativeLayout is absent, the error names relativeLayout
    // and rv_filelist is never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rv_filelist;
      RecyclerView rvFilelist = ViewBindings.findChildViewById(rootView, id);
      if (rvFilelist == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMyAudioBinding((LinearLayout) rootView, ivBack, relativeLayout,
          rvFilelist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
