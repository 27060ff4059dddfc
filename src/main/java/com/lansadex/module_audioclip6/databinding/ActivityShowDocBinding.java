/*
 * Binds the activity_show_doc layout and gives typed access to its back icon, its title text and
 * the ProgressWebview from lib_base, all under a LinearLayout root. Callers inflate the layout
 * through either inflate overload or pass an existing view to bind. Every path runs the same null
 * checks in bind before an instance exists, so callers can use the fields without checking them
 * for null.
 */
package com.lansadex.module_audioclip6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.ProgressWebview;
import com.lansadex.module_audioclip6.R;

/**
 * 使用文档页面
 */
public final class ActivityShowDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  /**
   * Webview加载框
   */
  @NonNull
  public final ProgressWebview webview;

  private ActivityShowDocBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView title, @NonNull ProgressWebview webview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowDocBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, and it stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowDocBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.ivBack;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // of another type under R.id.ivBack throws ClassCastException here instead of reaching the
      // null check.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      ProgressWebview webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityShowDocBinding((LinearLayout) rootView, ivBack, title, webview);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows which view is missing, for example a name
    // ending in id/webview when only the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
