/*
 * Binds dialog_bottom_sheet_transform to typed fields: a cancel text view and three text views for
 * FLAC, MP3 and WAV, under a LinearLayout root. Both inflate methods end in bind. bind checks the
 * four ids in order and throws a NullPointerException naming the first one that is absent.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.hwaudio.R;

public final class DialogBottomSheetTransformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFlac;

  @NonNull
  public final TextView tvMp3;

  @NonNull
  public final TextView tvWav;

  /**
   * Private, so only bind constructs it, after each lookup has succeeded.
   */
  private DialogBottomSheetTransformBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvFlac, @NonNull TextView tvMp3,
      @NonNull TextView tvWav) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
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
  public static DialogBottomSheetTransformBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to generate layout params and returns the layout root. addView
    // below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_transform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetTransformBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks to the shared error path, and id holds the id of the failed lookup.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // tv_wav is checked last, so its absence is reported only when the other three exist.
      id = R.id.tv_wav;
      TextView tvWav = ViewBindings.findChildViewById(rootView, id);
      if (tvWav == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogBottomSheetTransformBinding((LinearLayout) rootView, tvCancel, tvFlac, tvMp3,
          tvWav);
    }
    // For example, if tv_cancel exists but tv_flac does not, id still holds R.id.tv_flac and the
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
