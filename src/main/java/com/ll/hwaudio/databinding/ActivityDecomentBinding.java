/*
 * Binds the activity_decoment layout to twenty typed child views under a LinearLayout root:
 * FrameLayout, ImageView, RelativeLayout, TextView and a PlayerControlView. inflate builds the
 * view tree and passes it to bind. bind looks up the twenty ids one after another and constructs
 * the binding only when every one resolves. Otherwise it throws naming the first id that failed,
 * so callers never receive a partly filled binding.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ll.hwaudio.R;

public final class ActivityDecomentBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the incoming view to LinearLayout when constructing, so a
   * root of another class throws ClassCastException after all child lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView bianji;

  @NonNull
  public final RelativeLayout btnAction;

  @NonNull
  public final TextView filename;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PlayerControlView pcvPlayer;

  @NonNull
  public final ImageView playerImg;

  @NonNull
  public final ImageView recordImg;

  @NonNull
  public final RelativeLayout rela1;

  @NonNull
  public final RelativeLayout rela2;

  /**
   * relaflac, relamp3 and relawav are separate RelativeLayout lookups, each required. A layout
   * lacking any one of them makes bind throw.
   */
  @NonNull
  public final RelativeLayout relaflac;

  @NonNull
  public final RelativeLayout relamp3;

  @NonNull
  public final RelativeLayout relawav;

  @NonNull
  public final TextView texts;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * tvFlac, tvMp3 and tvWav are distinct required TextView ids, resolved after the three
   * RelativeLayouts in bind.
   */
  @NonNull
  public final TextView tvFlac;

  @NonNull
  public final TextView tvMp3;

  @NonNull
  public final TextView tvWav;

  /**
   * Private, with one argument per child view, so bind is the only place an instance is made, and
   * it passes only non-null views.
   */
  private ActivityDecomentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView bianji, @NonNull RelativeLayout btnAction, @NonNull TextView filename,
      @NonNull ImageView ivBack, @NonNull PlayerControlView pcvPlayer, @NonNull ImageView playerImg,
      @NonNull ImageView recordImg, @NonNull RelativeLayout rela1, @NonNull RelativeLayout rela2,
      @NonNull RelativeLayout relaflac, @NonNull RelativeLayout relamp3,
      @NonNull RelativeLayout relawav, @NonNull TextView texts, @NonNull TextView titleBar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvFlac,
      @NonNull TextView tvMp3, @NonNull TextView tvWav) {
    this.rootView = rootView;
    this.ad = ad;
    this.bianji = bianji;
    this.btnAction = btnAction;
    this.filename = filename;
    this.ivBack = ivBack;
    this.pcvPlayer = pcvPlayer;
    this.playerImg = playerImg;
    this.recordImg = recordImg;
    this.rela1 = rela1;
    this.rela2 = rela2;
    this.relaflac = relaflac;
    this.relamp3 = relamp3;
    this.relawav = relawav;
    this.texts = texts;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvFlac = tvFlac;
    this.tvMp3 = tvMp3;
    this.tvWav = tvWav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the null parent means no parent LayoutParams are generated and the root
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. parent is passed only for LayoutParams, and
    // the manual addView below handles attaching.
    View root = inflater.inflate(R.layout.activity_decoment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, else NullPointerException. The
      // root is added before bind, so a bind failure still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecomentBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ad;
      // Lookups run in the listed order, ad first. Each assignment casts the found view, so an id
      // bound to a view of another class throws ClassCastException instead of the missing-view
      // error.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.bianji;
      ImageView bianji = ViewBindings.findChildViewById(rootView, id);
      if (bianji == null) {
        break missingId;
      }

      id = R.id.btnAction;
      RelativeLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pcv_player;
      // pcv_player must resolve to a PlayerControlView. Another view class under this id fails the
      // assignment cast.
      PlayerControlView pcvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pcvPlayer == null) {
        break missingId;
      }

      id = R.id.player_img;
      ImageView playerImg = ViewBindings.findChildViewById(rootView, id);
      if (playerImg == null) {
        break missingId;
      }

      id = R.id.record_img;
      ImageView recordImg = ViewBindings.findChildViewById(rootView, id);
      if (recordImg == null) {
        break missingId;
      }

      id = R.id.rela1;
      RelativeLayout rela1 = ViewBindings.findChildViewById(rootView, id);
      if (rela1 == null) {
        break missingId;
      }

      id = R.id.rela2;
      RelativeLayout rela2 = ViewBindings.findChildViewById(rootView, id);
      if (rela2 == null) {
        break missingId;
      }

      id = R.id.relaflac;
      RelativeLayout relaflac = ViewBindings.findChildViewById(rootView, id);
      if (relaflac == null) {
        break missingId;
      }

      id = R.id.relamp3;
      RelativeLayout relamp3 = ViewBindings.findChildViewById(rootView, id);
      if (relamp3 == null) {
        break missingId;
      }

      id = R.id.relawav;
      RelativeLayout relawav = ViewBindings.findChildViewById(rootView, id);
      if (relawav == null) {
        break missingId;
      }

      id = R.id.texts;
      TextView texts = ViewBindings.findChildViewById(rootView, id);
      if (texts == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The id is title_bar while the field is titleBar. The layout must use the underscored id
      // for this lookup to succeed.
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_flac;
      TextView tvFlac = ViewBindings.findChildViewById(rootView, id);
      if (tvFlac == null) {
        break missingId;
      }

      id = R.id.tv_mp3;
      TextView tvMp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMp3 == null) {
        break missingId;
      }

      id = R.id.tv_wav;
      TextView tvWav = ViewBindings.findChildViewById(rootView, id);
      if (tvWav == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. The LinearLayout cast on rootView is
      // the last check before the binding exists.
      return new ActivityDecomentBinding((LinearLayout) rootView, ad, bianji, btnAction, filename,
          ivBack, pcvPlayer, playerImg, recordImg, rela1, rela2, relaflac, relamp3, relawav, texts,
          titleBar, tv1, tv2, tvFlac, tvMp3, tvWav);
    }
    // id holds the last id assigned before the break. For example, if ad through relamp3 resolve
    // but relawav does not, the message names relawav by its full resource name in
    // package:type/entry form, even when later views such as tv_wav are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
