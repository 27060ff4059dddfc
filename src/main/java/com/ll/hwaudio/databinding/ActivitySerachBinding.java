/*
 * Gathers twelve views of the activity_serach layout, whose root is a LinearLayout, into final
 * fields. The inflate overloads create the tree and pass its root to bind. bind looks up each id
 * in a fixed order and calls the private constructor only when all twelve are present, so callers
 * receive either a complete binding or an exception. Among the views are a nested
 * ConstraintLayout, two recycler views of different declared types and a SmartRefreshLayout, each
 * stored under its own id.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.lib_audioselect.view.MaxHeightRecyclerView;
import com.ll.hwaudio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySerachBinding implements ViewBinding {
  /**
   * Returned by getRoot; the field is typed LinearLayout because bind casts the root to that
   * class.
   */
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchContainer;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final ImageView ivClearContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout relaone;

  @NonNull
  public final MaxHeightRecyclerView rvSearchHistoryView;

  @NonNull
  public final RecyclerView rvSearchNetListView;

  @NonNull
  public final LinearLayout searchHistoryContainer;

  @NonNull
  public final ImageView ser;

  @NonNull
  public final LinearLayout serss;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private; only bind creates instances, after confirming that each of the twelve views exists.
   */
  private ActivitySerachBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSearchContainer, @NonNull EditText etInputContent,
      @NonNull ImageView ivClearContent, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout relaone, @NonNull MaxHeightRecyclerView rvSearchHistoryView,
      @NonNull RecyclerView rvSearchNetListView, @NonNull LinearLayout searchHistoryContainer,
      @NonNull ImageView ser, @NonNull LinearLayout serss,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clSearchContainer = clSearchContainer;
    this.etInputContent = etInputContent;
    this.ivClearContent = ivClearContent;
    this.ivDelete = ivDelete;
    this.relaone = relaone;
    this.rvSearchHistoryView = rvSearchHistoryView;
    this.rvSearchNetListView = rvSearchNetListView;
    this.searchHistoryContainer = searchHistoryContainer;
    this.ser = ser;
    this.serss = serss;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySerachBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySerachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs; when a
    // parent is given, it still sets the root's layout params.
    View root = inflater.inflate(R.layout.activity_serach, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated root, as long as it is a LinearLayout containing all twelve ids.
   */
  @NonNull
  public static ActivitySerachBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null result breaks out of this block to the throw; since lookups run top to bottom, only
    // the first absent id is reported.
    missingId: {
      id = R.id.clSearchContainer;
      ConstraintLayout clSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSearchContainer == null) {
        break missingId;
      }

      id = R.id.etInputContent;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.ivClearContent;
      ImageView ivClearContent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearContent == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.relaone;
      RelativeLayout relaone = ViewBindings.findChildViewById(rootView, id);
      if (relaone == null) {
        break missingId;
      }

      id = R.id.rvSearchHistoryView;
      // findChildViewById is generic, so the returned view is cast to MaxHeightRecyclerView on
      // assignment; a view of another class under this id throws ClassCastException.
      MaxHeightRecyclerView rvSearchHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistoryView == null) {
        break missingId;
      }

      id = R.id.rvSearchNetListView;
      // Declared as RecyclerView, so any RecyclerView subclass placed under this id binds here.
      RecyclerView rvSearchNetListView = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchNetListView == null) {
        break missingId;
      }

      id = R.id.searchHistoryContainer;
      LinearLayout searchHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryContainer == null) {
        break missingId;
      }

      id = R.id.ser;
      ImageView ser = ViewBindings.findChildViewById(rootView, id);
      if (ser == null) {
        break missingId;
      }

      id = R.id.serss;
      LinearLayout serss = ViewBindings.findChildViewById(rootView, id);
      if (serss == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The refresh layout is looked up by its own id like any other view; being a container does
      // not change the null check.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Runs only when none of the twelve checks broke out; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivitySerachBinding((LinearLayout) rootView, clSearchContainer, etInputContent,
          ivClearContent, ivDelete, relaone, rvSearchHistoryView, rvSearchNetListView,
          searchHistoryContainer, ser, serss, smartRefreshLayout, tvCancel);
    }
    // Example: if ser is absent, the eight earlier lookups succeed, id holds R.id.ser, and the
    // message shows its full resource name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding whose non-null fields
    // are unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
