/*
 * Holds the root ConstraintLayout of the activity_music_search layout plus eleven required
 * children, among them an EditText, two RecyclerViews (one a MaxHeightRecyclerView) and a
 * SmartRefreshLayout. Callers get an instance only through inflate or bind, because the
 * constructor is private. inflate creates the view tree from the layout and hands it to bind,
 * which resolves every child by id and passes them in parameter order to the constructor. Nothing
 * here changes after construction, and no listeners or adapters are set, so wiring the views is
 * left to whoever holds the binding.
 */
package com.ixlevel.lib_audioselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevel.lib_audioselect.R;
import com.ixlevel.lib_audioselect.view.MaxHeightRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMusicSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchContainer;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final ImageView ivClearContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MaxHeightRecyclerView rvSearchHistoryView;

  @NonNull
  public final RecyclerView rvSearchNetListView;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ConstraintLayout searchHistoryContainer;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  private ActivityMusicSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchContainer, @NonNull EditText etInputContent,
      @NonNull ImageView ivClearContent, @NonNull ImageView ivDelete, @NonNull ImageView ivIcon,
      @NonNull MaxHeightRecyclerView rvSearchHistoryView,
      @NonNull RecyclerView rvSearchNetListView, @NonNull ConstraintLayout searchContainer,
      @NonNull ConstraintLayout searchHistoryContainer,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clSearchContainer = clSearchContainer;
    this.etInputContent = etInputContent;
    this.ivClearContent = ivClearContent;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.rvSearchHistoryView = rvSearchHistoryView;
    this.rvSearchNetListView = rvSearchNetListView;
    this.searchContainer = searchContainer;
    this.searchHistoryContainer = searchHistoryContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCancel = tvCancel;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * the layout root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the root from the parent's type without adding it; the add happens only on request below.
    View root = inflater.inflate(R.layout.activity_music_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicSearchBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in a fixed order, and each ends the block on a null; e.g. if only
    // tvCancel is missing, ten lookups succeed and the eleventh breaks with id equal to
    // R.id.tvCancel.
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

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rvSearchHistoryView;
      // The lookup result is assigned to MaxHeightRecyclerView with no explicit cast, so a view
      // with this id of another class throws ClassCastException here instead of being treated as
      // missing.
      MaxHeightRecyclerView rvSearchHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistoryView == null) {
        break missingId;
      }

      id = R.id.rvSearchNetListView;
      RecyclerView rvSearchNetListView = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchNetListView == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchHistoryContainer;
      ConstraintLayout searchHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryContainer == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two views of the same type,
      // such as the ImageViews, would still compile but tie fields to the wrong views.
      return new ActivityMusicSearchBinding((ConstraintLayout) rootView, clSearchContainer,
          etInputContent, ivClearContent, ivDelete, ivIcon, rvSearchHistoryView,
          rvSearchNetListView, searchContainer, searchHistoryContainer, smartRefreshLayout,
          tvCancel);
    }
    // Reached only through a break; the label and this String can share the name missingId because
    // Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
