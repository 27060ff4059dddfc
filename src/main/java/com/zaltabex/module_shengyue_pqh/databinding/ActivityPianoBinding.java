/*
 * Holds typed references to the views of the piano screen layout, so callers need no lookups by
 * id. Both inflate overloads inflate the layout detached, add the root to the parent only when
 * asked, and pass the tree to bind. bind looks up the five required children in order and builds
 * the binding only when all are found. The first missing child stops the search and raises a
 * NullPointerException that names its resource id. The layout's root must be a LinearLayout,
 * because bind casts it to one.
 */
package com.zaltabex.module_shengyue_pqh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_shengyue_pqh.R;
import com.zaltabex.module_shengyue_pqh.view.PianoKeyboardView;

public final class ActivityPianoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backClose;

  @NonNull
  public final ImageView imgBofng;

  @NonNull
  public final PianoKeyboardView pianokeyboard;

  @NonNull
  public final TextView starttime;

  @NonNull
  public final RelativeLayout stratRecord;

  private ActivityPianoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClose, @NonNull ImageView imgBofng, @NonNull PianoKeyboardView pianokeyboard, @NonNull TextView starttime, @NonNull RelativeLayout stratRecord) {
    this.rootView = rootView;
    this.backClose = backClose;
    this.imgBofng = imgBofng;
    this.pianokeyboard = pianokeyboard;
    this.starttime = starttime;
    this.stratRecord = stratRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without adding the view yet. The next
    // lines attach it only when attachToParent is true, and in that case parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_piano, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPianoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that was
    // not found. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.backClose;
      ImageView backClose = ViewBindings.findChildViewById(rootView, id);
      if (backClose == null) {
        break missingId;
      }

      id = R.id.imgBofng;
      ImageView imgBofng = ViewBindings.findChildViewById(rootView, id);
      if (imgBofng == null) {
        break missingId;
      }

      id = R.id.pianokeyboard;
      PianoKeyboardView pianokeyboard = ViewBindings.findChildViewById(rootView, id);
      if (pianokeyboard == null) {
        break missingId;
      }

      id = R.id.starttime;
      TextView starttime = ViewBindings.findChildViewById(rootView, id);
      if (starttime == null) {
        break missingId;
      }

      id = R.id.stratRecord;
      RelativeLayout stratRecord = ViewBindings.findChildViewById(rootView, id);
      if (stratRecord == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityPianoBinding((LinearLayout) rootView, backClose, imgBofng, pianokeyboard, starttime, stratRecord);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // layout without starttime fails with that name once backClose, imgBofng and pianokeyboard
    // have been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
