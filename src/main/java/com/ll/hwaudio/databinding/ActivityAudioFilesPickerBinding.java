/*
 * Binds the activity_audio_files_picker layout, whose root is a RelativeLayout, to nineteen typed
 * child fields, among them two separate RecyclerViews. The inflate overloads build the tree,
 * optionally add it to a parent, and pass it to bind. bind finds each child by id in declaration
 * order, and either returns a fully populated object or throws naming the first id it could not
 * find. Because that check runs at runtime, renaming or removing any of these ids, or changing a
 * view's class, breaks this screen when it is bound.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.hwaudio.R;

public final class ActivityAudioFilesPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFind;

  @NonNull
  public final LinearLayout linearLis;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relaone;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final ImageView ser;

  @NonNull
  public final LinearLayout serss;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ImageView tvCantfind;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSongs;

  private ActivityAudioFilesPickerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView delete, @NonNull EditText editSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivFind, @NonNull LinearLayout linearLis,
      @NonNull LinearLayout linearSearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relaone, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvMusic, @NonNull ImageView ser,
      @NonNull LinearLayout serss, @NonNull TextView tvCancel, @NonNull ImageView tvCantfind,
      @NonNull TextView tvLeft, @NonNull TextView tvNext, @NonNull TextView tvSongs) {
    // Private and called only by bind, once all nineteen lookups have returned views, so no field
    // is left null.
    this.rootView = rootView;
    this.ad = ad;
    this.delete = delete;
    this.editSearch = editSearch;
    this.ivBack = ivBack;
    this.ivFind = ivFind;
    this.linearLis = linearLis;
    this.linearSearch = linearSearch;
    this.recyclerView = recyclerView;
    this.relaone = relaone;
    this.relativeLayout = relativeLayout;
    this.rlBottom = rlBottom;
    this.rvMusic = rvMusic;
    this.ser = ser;
    this.serss = serss;
    this.tvCancel = tvCancel;
    this.tvCantfind = tvCantfind;
    this.tvLeft = tvLeft;
    this.tvNext = tvNext;
    this.tvSongs = tvSongs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioFilesPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root comes back without parent layout params
    // and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFilesPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params
    // here, and attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.activity_audio_files_picker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFilesPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id first and breaks out of this block on null. That skips the
    // constructor and reaches the throw, so any one absent view fails the whole bind.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The id is edit_Search with a capital S, and it must match the layout exactly for this
      // lookup to succeed.
      id = R.id.edit_Search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFind;
      ImageView ivFind = ViewBindings.findChildViewById(rootView, id);
      if (ivFind == null) {
        break missingId;
      }

      id = R.id.linear_lis;
      LinearLayout linearLis = ViewBindings.findChildViewById(rootView, id);
      if (linearLis == null) {
        break missingId;
      }

      id = R.id.linear_search;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // As with every lookup here, only descendants of rootView are searched, and the found view
      // is cast to the declared class.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relaone;
      RelativeLayout relaone = ViewBindings.findChildViewById(rootView, id);
      if (relaone == null) {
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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cantfind;
      ImageView tvCantfind = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_songs;
      TextView tvSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvSongs == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, in the order they were written.
      return new ActivityAudioFilesPickerBinding((RelativeLayout) rootView, ad, delete, editSearch,
          ivBack, ivFind, linearLis, linearSearch, recyclerView, relaone, relativeLayout, rlBottom,
          rvMusic, ser, serss, tvCancel, tvCantfind, tvLeft, tvNext, tvSongs);
    }
    // getResourceName renders the failed id as package:type/entry text for the message. It throws
    // if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
