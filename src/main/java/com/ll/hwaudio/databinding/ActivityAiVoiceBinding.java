/*
 * Binds the activity_ai_voice layout to typed fields. inflate builds the view tree, and bind then
 * finds fourteen required children by id and stores them, with the LinearLayout root, in one
 * object whose fields never change. Lookups run in a fixed order, and the first child absent stops
 * binding with an exception naming its resource. Any layout edit that drops or renames one of
 * these ids therefore fails at runtime, not at build time.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.hwaudio.R;

public final class ActivityAiVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomRela;

  @NonNull
  public final RelativeLayout btnAction;

  @NonNull
  public final TextView choicetv;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imagehead;

  @NonNull
  public final ImageView images;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relaChoice;

  @NonNull
  public final RelativeLayout relaEmpty;

  @NonNull
  public final SeekBar speedSeek;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView texts;

  @NonNull
  public final TextView tvDao;

  private ActivityAiVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomRela, @NonNull RelativeLayout btnAction,
      @NonNull TextView choicetv, @NonNull EditText editText, @NonNull ImageView imagehead,
      @NonNull ImageView images, @NonNull ImageView ivBack, @NonNull RelativeLayout relaChoice,
      @NonNull RelativeLayout relaEmpty, @NonNull SeekBar speedSeek, @NonNull TextView speedTv,
      @NonNull TextView textNum, @NonNull TextView texts, @NonNull TextView tvDao) {
    // Only bind calls this private constructor, and only after every lookup has returned a view,
    // so none of the fields is null.
    this.rootView = rootView;
    this.bottomRela = bottomRela;
    this.btnAction = btnAction;
    this.choicetv = choicetv;
    this.editText = editText;
    this.imagehead = imagehead;
    this.images = images;
    this.ivBack = ivBack;
    this.relaChoice = relaChoice;
    this.relaEmpty = relaEmpty;
    this.speedSeek = speedSeek;
    this.speedTv = speedTv;
    this.textNum = textNum;
    this.texts = texts;
    this.tvDao = tvDao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params while
    // leaving the root unattached until the addView below.
    View root = inflater.inflate(R.layout.activity_ai_voice, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id, then looks the view up. On null it breaks out of this block, skipping the
    // return and landing on the throw below.
    missingId: {
      id = R.id.bottom_rela;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared type, so a view of another class under this id throws.
      RelativeLayout bottomRela = ViewBindings.findChildViewById(rootView, id);
      if (bottomRela == null) {
        break missingId;
      }

      id = R.id.btnAction;
      RelativeLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.choicetv;
      TextView choicetv = ViewBindings.findChildViewById(rootView, id);
      if (choicetv == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imagehead;
      ImageView imagehead = ViewBindings.findChildViewById(rootView, id);
      if (imagehead == null) {
        break missingId;
      }

      id = R.id.images;
      ImageView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rela_choice;
      RelativeLayout relaChoice = ViewBindings.findChildViewById(rootView, id);
      if (relaChoice == null) {
        break missingId;
      }

      id = R.id.rela_empty;
      RelativeLayout relaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (relaEmpty == null) {
        break missingId;
      }

      id = R.id.speedSeek;
      SeekBar speedSeek = ViewBindings.findChildViewById(rootView, id);
      if (speedSeek == null) {
        break missingId;
      }

      id = R.id.speedTv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.texts;
      TextView texts = ViewBindings.findChildViewById(rootView, id);
      if (texts == null) {
        break missingId;
      }

      id = R.id.tvDao;
      TextView tvDao = ViewBindings.findChildViewById(rootView, id);
      if (tvDao == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ActivityAiVoiceBinding((LinearLayout) rootView, bottomRela, btnAction, choicetv,
          editText, imagehead, images, ivBack, relaChoice, relaEmpty, speedSeek, speedTv, textNum,
          texts, tvDao);
    }
    // getResourceName gives the id in package:type/entry form for the message. It throws if the id
    // has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
