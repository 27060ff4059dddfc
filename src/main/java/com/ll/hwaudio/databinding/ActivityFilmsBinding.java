/*
 * Binds the view tree of R.layout.activity_films; its root LinearLayout is exposed both through
 * getRoot() and as clFather. inflate creates the tree and calls bind. bind first casts the root,
 * then looks up seven descendants by id, and constructs the binding only when all of them exist.
 * Compared with the equalizer binding, the fields keep the track container, the play and seek
 * image views and tvAudioTime, but there is no ad frame, seek bar or radio group.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.lib_audio_track.track.TrackContainerView;
import com.ll.hwaudio.R;

public final class ActivityFilmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same reference as rootView, obtained by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout clFather;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSeekAdd;

  @NonNull
  public final ImageView ivSeekReduction;

  @NonNull
  public final ConstraintLayout menuContainerView;

  @NonNull
  public final TrackContainerView trackContainerView;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvDao;

  /**
   * Four ImageView and two TextView parameters are positional. Swapping same-typed arguments in
   * bind still compiles, so the argument order there must follow this list.
   */
  private ActivityFilmsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clFather,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlay, @NonNull ImageView ivSeekAdd,
      @NonNull ImageView ivSeekReduction, @NonNull ConstraintLayout menuContainerView,
      @NonNull TrackContainerView trackContainerView, @NonNull TextView tvAudioTime,
      @NonNull TextView tvDao) {
    this.rootView = rootView;
    this.clFather = clFather;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivSeekAdd = ivSeekAdd;
    this.ivSeekReduction = ivSeekReduction;
    this.menuContainerView = menuContainerView;
    this.trackContainerView = trackContainerView;
    this.tvAudioTime = tvAudioTime;
    this.tvDao = tvDao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. With attachToParent true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_films, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is added to parent, so a missing view throws while the root
    // is already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityFilmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast is the first step, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked. id is still unassigned here, and every break follows an
      // assignment to id, which is what lets the code after the block read it.
      LinearLayout clFather = (LinearLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSeekAdd;
      ImageView ivSeekAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekAdd == null) {
        break missingId;
      }

      id = R.id.ivSeekReduction;
      ImageView ivSeekReduction = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekReduction == null) {
        break missingId;
      }

      id = R.id.menuContainerView;
      ConstraintLayout menuContainerView = ViewBindings.findChildViewById(rootView, id);
      if (menuContainerView == null) {
        break missingId;
      }

      // Here the view with this id must be a TrackContainerView. Its result is cast on assignment
      // like the others, so a view of another class throws ClassCastException.
      id = R.id.trackContainerView;
      TrackContainerView trackContainerView = ViewBindings.findChildViewById(rootView, id);
      if (trackContainerView == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tvDao;
      TextView tvDao = ViewBindings.findChildViewById(rootView, id);
      if (tvDao == null) {
        break missingId;
      }

      return new ActivityFilmsBinding((LinearLayout) rootView, clFather, ivBack, ivPlay, ivSeekAdd,
          ivSeekReduction, menuContainerView, trackContainerView, tvAudioTime, tvDao);
    }
    // id holds the last id tried, which is the first one missing in lookup order. For example, a
    // layout without tvAudioTime yields com.ll.hwaudio:id/tvAudioTime, even if tvDao is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
