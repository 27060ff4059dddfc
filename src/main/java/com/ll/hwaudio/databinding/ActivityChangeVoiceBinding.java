/*
 * Binds the activity_change_voice layout to nine typed child views under a ConstraintLayout root,
 * including a FrameLayout named ad and a RecyclerView. The two inflate overloads inflate the
 * layout and delegate to bind. bind resolves each id in a fixed order and either constructs the
 * binding or throws naming the first missing id, so a returned instance always has every field
 * set.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.ll.hwaudio.R;

public final class ActivityChangeVoiceBinding implements ViewBinding {
  /**
   * getRoot hands this back. bind casts to ConstraintLayout only once all nine children have
   * resolved.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final EditText etExtract;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PlayerControlView pcvPlayer;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvChangeSound;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this, and only after every lookup returned a view, so each field is
   * non-null for the binding's lifetime.
   */
  private ActivityChangeVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull EditText etExtract, @NonNull ImageView ivClose, @NonNull PlayerControlView pcvPlayer,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rvChangeSound,
      @NonNull TextView textView9, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ad = ad;
    this.etExtract = etExtract;
    this.ivClose = ivClose;
    this.pcvPlayer = pcvPlayer;
    this.relativeLayout = relativeLayout;
    this.rvChangeSound = rvChangeSound;
    this.textView9 = textView9;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root is detached and gets no LayoutParams derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, if given, only supplies LayoutParams, and
    // attachment is done by addView below.
    View root = inflater.inflate(R.layout.activity_change_voice, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException. Because this runs
      // before bind, a bind failure still leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ad;
      // ad is checked first. If it and later views are both absent, ad is the one reported.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.et_extract;
      EditText etExtract = ViewBindings.findChildViewById(rootView, id);
      if (etExtract == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pcv_player;
      PlayerControlView pcvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pcvPlayer == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rv_change_sound;
      // The RecyclerView comes back already cast. A view with id rv_change_sound that is not a
      // RecyclerView throws ClassCastException here.
      RecyclerView rvChangeSound = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeSound == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityChangeVoiceBinding((ConstraintLayout) rootView, ad, etExtract, ivClose,
          pcvPlayer, relativeLayout, rvChangeSound, textView9, tvSave, tvTitle);
    }
    // id holds whichever lookup broke out. For example, with ad, et_extract and iv_close present
    // but pcv_player missing, the message ends with the full resource name of pcv_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
