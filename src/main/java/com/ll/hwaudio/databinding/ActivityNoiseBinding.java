/*
 * Collects eleven views of the activity_noise layout, whose root is a LinearLayout, into final
 * fields so callers can reach them without repeated lookups. The inflate overloads create the tree
 * and delegate to bind. bind resolves each id in declaration order and only builds an instance
 * when every view exists; otherwise it throws, so no partly filled binding ever escapes. The
 * fields include ExoPlayer's PlayerControlView and two views of the same AudioTrackTwoView type.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.zenvatro.lib_audio_track.track.AudioTrackTwoView;
import com.zenvatro.lib_audio_track.track.CustomHorizontalView;
import com.ll.hwaudio.R;

public final class ActivityNoiseBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the inflated root to LinearLayout, so the layout must
   * keep that root type.
   */
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final AudioTrackTwoView audioTrackView1;

  @NonNull
  public final AudioTrackTwoView audioTrackView2;

  @NonNull
  public final CustomHorizontalView customHorizontalView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView name;

  @NonNull
  public final PlayerControlView pcvPlayer;

  @NonNull
  public final Button stop;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout trackParentViews;

  @NonNull
  public final TextView tvDao;

  /**
   * Private, so instances are built only by bind after every lookup has returned a view.
   */
  private ActivityNoiseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull AudioTrackTwoView audioTrackView1, @NonNull AudioTrackTwoView audioTrackView2,
      @NonNull CustomHorizontalView customHorizontalView, @NonNull ImageView ivBack,
      @NonNull TextView name, @NonNull PlayerControlView pcvPlayer, @NonNull Button stop,
      @NonNull TextView time, @NonNull RelativeLayout trackParentViews, @NonNull TextView tvDao) {
    this.rootView = rootView;
    this.ad = ad;
    this.audioTrackView1 = audioTrackView1;
    this.audioTrackView2 = audioTrackView2;
    this.customHorizontalView = customHorizontalView;
    this.ivBack = ivBack;
    this.name = name;
    this.pcvPlayer = pcvPlayer;
    this.stop = stop;
    this.time = time;
    this.trackParentViews = trackParentViews;
    this.tvDao = tvDao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attachment, and so no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns this layout's root
    // and not parent; parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.activity_noise, parent, false);
    // Attaching requires a non-null parent; a null parent here fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means, as long as it is a LinearLayout holding all eleven ids.
   */
  @NonNull
  public static ActivityNoiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed check breaks out here to the throw below; the lookups run in a fixed order, so
    // only the first absent id is reported.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      // audioTrackView1 and audioTrackView2 share a type but use separate ids, so each needs its
      // own lookup and null check.
      id = R.id.audioTrackView1;
      AudioTrackTwoView audioTrackView1 = ViewBindings.findChildViewById(rootView, id);
      if (audioTrackView1 == null) {
        break missingId;
      }

      id = R.id.audioTrackView2;
      AudioTrackTwoView audioTrackView2 = ViewBindings.findChildViewById(rootView, id);
      if (audioTrackView2 == null) {
        break missingId;
      }

      id = R.id.customHorizontalView;
      CustomHorizontalView customHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (customHorizontalView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pcv_player;
      PlayerControlView pcvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pcvPlayer == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.trackParentViews;
      RelativeLayout trackParentViews = ViewBindings.findChildViewById(rootView, id);
      if (trackParentViews == null) {
        break missingId;
      }

      id = R.id.tvDao;
      TextView tvDao = ViewBindings.findChildViewById(rootView, id);
      if (tvDao == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityNoiseBinding((LinearLayout) rootView, ad, audioTrackView1, audioTrackView2,
          customHorizontalView, ivBack, name, pcvPlayer, stop, time, trackParentViews, tvDao);
    }
    // If, say, ivBack is absent, the first four lookups succeed, id holds R.id.ivBack, and the
    // error names that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
