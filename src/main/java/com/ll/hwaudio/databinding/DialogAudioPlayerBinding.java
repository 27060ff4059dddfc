/*
 * Binds dialog_audio_player to typed fields under a LinearLayout root: a container, two text
 * views, an ExoPlayer PlayerControlView and a button. inflate creates the tree and delegates to
 * bind. bind performs five ordered lookups and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.ll.hwaudio.R;

public final class DialogAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView name;

  /**
   * Only a reference to ExoPlayer's control view is held. The binding does not connect a player to
   * it.
   */
  @NonNull
  public final PlayerControlView pcvPlayer;

  @NonNull
  public final Button stop;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances come only from bind, once all five views have been found.
   */
  private DialogAudioPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView name,
      @NonNull PlayerControlView pcvPlayer, @NonNull Button stop, @NonNull TextView time) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.name = name;
    this.pcvPlayer = pcvPlayer;
    this.stop = stop;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, using parent only for layout params. Attaching happens below when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the failing id for the error path.
    missingId: {
      // Layout ids with underscores, such as ll_container, map to camelCase fields such as
      // llContainer.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      // The cast to LinearLayout throws ClassCastException if the root has a different type.
      return new DialogAudioPlayerBinding((LinearLayout) rootView, llContainer, name, pcvPlayer,
          stop, time);
    }
    // For example, with ll_container and name found but pcv_player missing, the third check breaks
    // and the message names the pcv_player resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
