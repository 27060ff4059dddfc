/*
 * Binds the hw_file_fragment layout, whose root is a ConstraintLayout, to an ImageButton, a
 * RelativeLayout and a RecyclerView. inflate creates the view tree and passes it to bind. bind
 * finds the three children by ID and throws if any of them is absent, so a returned binding never
 * has a null field.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.hwaudio.R;

public final class HwFileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvFilelist;

  private HwFileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibDelete, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvFilelist) {
    this.rootView = rootView;
    this.ibDelete = ibDelete;
    this.relativeLayout = relativeLayout;
    this.rvFilelist = rvFilelist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwFileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params; attaching is a separate addView step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.hw_file_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwFileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The checks run as ib_delete, relativeLayout, then rv_filelist. The first null breaks out
    // with id naming that view.
    missingId: {
      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rv_filelist;
      RecyclerView rvFilelist = ViewBindings.findChildViewById(rootView, id);
      if (rvFilelist == null) {
        break missingId;
      }

      // A ClassCastException here means the bound view's root is not a ConstraintLayout.
      return new HwFileFragmentBinding((ConstraintLayout) rootView, ibDelete, relativeLayout,
          rvFilelist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
