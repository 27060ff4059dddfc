/*
 * Binds activity_vocal_separation to typed fields under a LinearLayout root: eight choice images,
 * a back image, a track container, a text view and a plain view. inflate builds the view tree and
 * forwards to bind, and bind also accepts a root inflated elsewhere. Lookups run in field order.
 * The first id that finds nothing ends the search with a NullPointerException naming that
 * resource, so no binding ever exists with an absent child.
 */
package com.ll.hwaudio.databinding;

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

import com.zenvatro.lib_audio_track.track.TrackContainerView;
import com.ll.hwaudio.R;

public final class ActivityVocalSeparationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view handed to bind, after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight imgchoice views are checked in ascending order starting with imgchoice1. When
   * several are absent, the error names the lowest-numbered one.
   */
  @NonNull
  public final ImageView imgchoice1;

  @NonNull
  public final ImageView imgchoice2;

  @NonNull
  public final ImageView imgchoice3;

  @NonNull
  public final ImageView imgchoice4;

  @NonNull
  public final ImageView imgchoice5;

  @NonNull
  public final ImageView imgchoice6;

  @NonNull
  public final ImageView imgchoice7;

  @NonNull
  public final ImageView imgchoice8;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TrackContainerView trackContainerView;

  @NonNull
  public final TextView tvDao;

  /**
   * Typed as plain View, so callers need their own cast to use any subtype methods.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this constructor, after every lookup has returned a view. The references are
   * stored as given.
   */
  private ActivityVocalSeparationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgchoice1, @NonNull ImageView imgchoice2, @NonNull ImageView imgchoice3,
      @NonNull ImageView imgchoice4, @NonNull ImageView imgchoice5, @NonNull ImageView imgchoice6,
      @NonNull ImageView imgchoice7, @NonNull ImageView imgchoice8, @NonNull ImageView ivBack,
      @NonNull TrackContainerView trackContainerView, @NonNull TextView tvDao, @NonNull View view) {
    this.rootView = rootView;
    this.imgchoice1 = imgchoice1;
    this.imgchoice2 = imgchoice2;
    this.imgchoice3 = imgchoice3;
    this.imgchoice4 = imgchoice4;
    this.imgchoice5 = imgchoice5;
    this.imgchoice6 = imgchoice6;
    this.imgchoice7 = imgchoice7;
    this.imgchoice8 = imgchoice8;
    this.ivBack = ivBack;
    this.trackContainerView = trackContainerView;
    this.tvDao = tvDao;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVocalSeparationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root is detached and has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVocalSeparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting layout params. Because attach is false, the
    // returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_vocal_separation, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVocalSeparationBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared error path below. Meanwhile, id
    // records which lookup failed.
    missingId: {
      id = R.id.imgchoice1;
      // findChildViewById is generic, so the result is assigned to ImageView without a written
      // cast. A view of another type under this id would throw ClassCastException here.
      ImageView imgchoice1 = ViewBindings.findChildViewById(rootView, id);
      if (imgchoice1 == null) {
        break missingId;
      }

      id = R.id.imgchoice2;
      ImageView imgchoice2 = ViewBindings.findChildViewById(rootView, id);
      if (imgchoice2 == null) {
        break missingId;
      }

      id = R.id.imgchoice3;
      ImageView imgchoice3 = ViewBindings.findChildViewById(rootView, id);
      if (imgchoice3 == null) {
        break missingId;
      }

      id = R.id.imgchoice4;
      ImageView imgchoice4 = ViewBindings.findChildViewById(rootView, id);
      if (imgchoice4 == null) {
        break missingId;
      }

      id = R.id.imgchoice5;
      ImageView imgchoice5 = ViewBindings.findChildViewById(rootView, id);
      if (imgchoice5 == null) {
        break missingId;
      }

      id = R.id.imgchoice6;
      ImageView imgchoice6 = ViewBindings.findChildViewById(rootView, id);
      if (imgchoice6 == null) {
        break missingId;
      }

      id = R.id.imgchoice7;
      ImageView imgchoice7 = ViewBindings.findChildViewById(rootView, id);
      if (imgchoice7 == null) {
        break missingId;
      }

      id = R.id.imgchoice8;
      ImageView imgchoice8 = ViewBindings.findChildViewById(rootView, id);
      if (imgchoice8 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.trackContainerView;
      TrackContainerView trackContainerView = ViewBindings.findChildViewById(rootView, id);
      if (trackContainerView == null) {
        break missingId;
      }

      id = R.id.tvDao;
      TextView tvDao = ViewBindings.findChildViewById(rootView, id);
      if (tvDao == null) {
        break missingId;
      }

      id = R.id.view;
      // Requested as View, so a view of any type under this id passes the check.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded.
      return new ActivityVocalSeparationBinding((LinearLayout) rootView, imgchoice1, imgchoice2,
          imgchoice3, imgchoice4, imgchoice5, imgchoice6, imgchoice7, imgchoice8, ivBack,
          trackContainerView, tvDao, view);
    }
    // For example, if imgchoice1 through imgchoice4 exist and imgchoice5 does not, id still holds
    // R.id.imgchoice5 and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
