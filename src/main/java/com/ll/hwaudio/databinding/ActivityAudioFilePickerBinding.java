/*
 * Binds the activity_audio_file_picker layout, whose root is a ConstraintLayout, to eleven typed
 * child fields. inflate creates the tree without attaching it unless asked, then hands the root to
 * bind. bind resolves each child by id in a set order and builds the object only when all are
 * present. Otherwise it throws with the resource name of the first missing id.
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

import com.ll.hwaudio.R;

public final class ActivityAudioFilePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView tvCantfind;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvSongs;

  private ActivityAudioFilePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull EditText etSearch, @NonNull ImageView ivClose,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvMusic, @NonNull TextView tvCantfind, @NonNull TextView tvLeft,
      @NonNull TextView tvNext, @NonNull ImageView tvSearch, @NonNull TextView tvSongs) {
    // The constructor is private and called only from bind, after every view was found.
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.relativeLayout = relativeLayout;
    this.rlBottom = rlBottom;
    this.rvMusic = rvMusic;
    this.tvCantfind = tvCantfind;
    this.tvLeft = tvLeft;
    this.tvNext = tvNext;
    this.tvSearch = tvSearch;
    this.tvSongs = tvSongs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the layout params. Attaching is left to the explicit addView
    // so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_audio_file_picker, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFilePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null from any lookup breaks out of this block, skipping the constructor call and falling
    // through to the throw.
    missingId: {
      id = R.id.ad_container;
      // Only descendants of rootView are searched, so an id on the root itself is never matched.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.tv_cantfind;
      TextView tvCantfind = ViewBindings.findChildViewById(rootView, id);
      if (tvCantfind == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ImageView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_songs;
      TextView tvSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvSongs == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view.
      return new ActivityAudioFilePickerBinding((ConstraintLayout) rootView, adContainer, etSearch,
          ivClose, relativeLayout, rlBottom, rvMusic, tvCantfind, tvLeft, tvNext, tvSearch,
          tvSongs);
    }
    // getResourceName turns the stored id into package:type/entry text. Only the first missing
    // view is reported, even if others are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
