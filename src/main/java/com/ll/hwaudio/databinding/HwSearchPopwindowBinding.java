/*
 * Binds the hw_search_popwindow layout: a LinearLayout root holding an ImageView, a ProgressBar, a
 * RelativeLayout, a RecyclerView and two TextViews. bind resolves each of these by ID in turn and
 * throws a NullPointerException naming the first one it cannot find. Both inflate overloads create
 * the view tree and then call bind, so every binding they return is fully populated.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.hwaudio.R;

public final class HwSearchPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.hehe. It is required like every other field, so removing that ID from the
   * layout makes bind throw.
   */
  @NonNull
  public final ImageView hehe;

  @NonNull
  public final ProgressBar pbSearch;

  @NonNull
  public final RelativeLayout relaEmpty;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  private HwSearchPopwindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView hehe,
      @NonNull ProgressBar pbSearch, @NonNull RelativeLayout relaEmpty,
      @NonNull RecyclerView rvSearch, @NonNull TextView tvCancel, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.hehe = hehe;
    this.pbSearch = pbSearch;
    this.relaEmpty = relaEmpty;
    this.rvSearch = rvSearch;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwSearchPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, any layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwSearchPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached; addView runs only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.hw_search_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwSearchPopwindowBinding bind(@NonNull View rootView) {
    int id;
    // Six checks run in the order hehe, pb_search, rela_empty, rv_search, tv_cancel, tv_next. id
    // is updated before each one, so the message below names the view that failed.
    missingId: {
      id = R.id.hehe;
      ImageView hehe = ViewBindings.findChildViewById(rootView, id);
      if (hehe == null) {
        break missingId;
      }

      id = R.id.pb_search;
      ProgressBar pbSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbSearch == null) {
        break missingId;
      }

      id = R.id.rela_empty;
      RelativeLayout relaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (relaEmpty == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the bound view's root to be a LinearLayout.
      return new HwSearchPopwindowBinding((LinearLayout) rootView, hehe, pbSearch, relaEmpty,
          rvSearch, tvCancel, tvNext);
    }
    // Turns the int ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
