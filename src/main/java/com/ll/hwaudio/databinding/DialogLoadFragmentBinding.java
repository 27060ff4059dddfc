/*
 * Binds dialog_load_fragment, a LinearLayout holding a ContentLoadingProgressBar and two text
 * views, to typed fields. inflate builds the tree and forwards to bind. bind checks the three ids
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.hwaudio.R;

public final class DialogLoadFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An androidx ContentLoadingProgressBar. The binding only holds the reference.
   */
  @NonNull
  public final ContentLoadingProgressBar pbProgress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  private DialogLoadFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar pbProgress, @NonNull TextView tvCancel,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only contributes layout params. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_load_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming the missing view.
    missingId: {
      id = R.id.pb_progress;
      ContentLoadingProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root cast throws ClassCastException if it is
      // not a LinearLayout.
      return new DialogLoadFragmentBinding((LinearLayout) rootView, pbProgress, tvCancel, tvDesc);
    }
    // For example, a missing pb_progress fails the first check, so the message names pb_progress
    // even if both text views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
