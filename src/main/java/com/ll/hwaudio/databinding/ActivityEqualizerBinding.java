/*
 * Holds direct references to the views of the equalizer activity layout, so callers can reach them
 * without repeated id lookups. Callers get an instance through inflate, which builds the view tree
 * from R.layout.activity_equalizer and can add it to a parent, or through bind, which takes a tree
 * that is already inflated. bind looks up thirty-one views by id. It either passes all of them to
 * the private constructor or throws an exception naming the first id it could not find, so no
 * instance ever exists with a missing view. The object keeps no behavior beyond these references
 * and getRoot.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.ll.hwaudio.R;
import com.ll.hwaudio.view.CustomSeekBar;

public final class ActivityEqualizerBinding implements ViewBinding {
  /**
   * The top-level layout is the exact view passed to bind, cast to ConstraintLayout; it is
   * private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * There are ten seek bars named customSeekBar1 to customSeekBar10; fields, constructor
   * parameters and lookups all list them in text order, so customSeekBar10 sits between 1 and 2
   * rather than after 9.
   */
  @NonNull
  public final CustomSeekBar customSeekBar1;

  @NonNull
  public final CustomSeekBar customSeekBar10;

  @NonNull
  public final CustomSeekBar customSeekBar2;

  @NonNull
  public final CustomSeekBar customSeekBar3;

  @NonNull
  public final CustomSeekBar customSeekBar4;

  @NonNull
  public final CustomSeekBar customSeekBar5;

  @NonNull
  public final CustomSeekBar customSeekBar6;

  @NonNull
  public final CustomSeekBar customSeekBar7;

  @NonNull
  public final CustomSeekBar customSeekBar8;

  @NonNull
  public final CustomSeekBar customSeekBar9;

  @NonNull
  public final EditText etExtract;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the view reference is stored; nothing in this class attaches a player to this control
   * view.
   */
  @NonNull
  public final PlayerControlView pcvPlayer;

  @NonNull
  public final RadioButton rbBallads;

  @NonNull
  public final RadioButton rbChinese;

  @NonNull
  public final RadioButton rbClassical;

  @NonNull
  public final RadioButton rbDance;

  @NonNull
  public final RadioButton rbJazz;

  @NonNull
  public final RadioButton rbNone;

  @NonNull
  public final RadioButton rbPopularity;

  @NonNull
  public final RadioButton rbRb;

  @NonNull
  public final RadioButton rbRock;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The radio group is bound as its own field beside the nine rb buttons, and each button is found
   * by its own id rather than through the group.
   */
  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only path to an instance; bind calls it only after every lookup
   * succeeded, so each field it fills is non-null, matching the annotations.
   */
  private ActivityEqualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSeekBar customSeekBar1, @NonNull CustomSeekBar customSeekBar10,
      @NonNull CustomSeekBar customSeekBar2, @NonNull CustomSeekBar customSeekBar3,
      @NonNull CustomSeekBar customSeekBar4, @NonNull CustomSeekBar customSeekBar5,
      @NonNull CustomSeekBar customSeekBar6, @NonNull CustomSeekBar customSeekBar7,
      @NonNull CustomSeekBar customSeekBar8, @NonNull CustomSeekBar customSeekBar9,
      @NonNull EditText etExtract, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView ivClose, @NonNull PlayerControlView pcvPlayer,
      @NonNull RadioButton rbBallads, @NonNull RadioButton rbChinese,
      @NonNull RadioButton rbClassical, @NonNull RadioButton rbDance, @NonNull RadioButton rbJazz,
      @NonNull RadioButton rbNone, @NonNull RadioButton rbPopularity, @NonNull RadioButton rbRb,
      @NonNull RadioButton rbRock, @NonNull RelativeLayout relativeLayout,
      @NonNull RadioGroup rgMode, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.customSeekBar1 = customSeekBar1;
    this.customSeekBar10 = customSeekBar10;
    this.customSeekBar2 = customSeekBar2;
    this.customSeekBar3 = customSeekBar3;
    this.customSeekBar4 = customSeekBar4;
    this.customSeekBar5 = customSeekBar5;
    this.customSeekBar6 = customSeekBar6;
    this.customSeekBar7 = customSeekBar7;
    this.customSeekBar8 = customSeekBar8;
    this.customSeekBar9 = customSeekBar9;
    this.etExtract = etExtract;
    this.horizontalScrollView = horizontalScrollView;
    this.ivClose = ivClose;
    this.pcvPlayer = pcvPlayer;
    this.rbBallads = rbBallads;
    this.rbChinese = rbChinese;
    this.rbClassical = rbClassical;
    this.rbDance = rbDance;
    this.rbJazz = rbJazz;
    this.rbNone = rbNone;
    this.rbPopularity = rbPopularity;
    this.rbRb = rbRb;
    this.rbRock = rbRock;
    this.relativeLayout = relativeLayout;
    this.rgMode = rgMode;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root view on every call, and satisfies ViewBinding so code holding a
   * ViewBinding can reach the layout without knowing this class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies the layout parameters for the root even if attachToParent
   * is false.
   */
  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. Attaching is done below so that bind always receives the
    // new layout's own root, not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_equalizer, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView,
    // because no null check guards it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as the NullPointerException from bind, which may come after the
    // view has already been added to the parent.
    return bind(root);
  }

  /**
   * The ids are searched under rootView, but rootView itself must be a ConstraintLayout, or the
   * final cast fails once all lookups succeed.
   */
  @NonNull
  public static ActivityEqualizerBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one ends the search.
    int id;
    // The labeled block replaces thirty-one separate throw sites: each failed lookup breaks out
    // while id still holds the failing id, and the code after the block turns it into one error.
    missingId: {
      // id is reassigned before each lookup and never after, so at any break it names the view
      // just searched for.
      id = R.id.customSeekBar1;
      CustomSeekBar customSeekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar1 == null) {
        break missingId;
      }

      // Because lookups run in this order, if customSeekBar10 and customSeekBar3 are both missing,
      // the error names customSeekBar10, the earlier one in the list.
      id = R.id.customSeekBar10;
      CustomSeekBar customSeekBar10 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar10 == null) {
        break missingId;
      }

      id = R.id.customSeekBar2;
      CustomSeekBar customSeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar2 == null) {
        break missingId;
      }

      id = R.id.customSeekBar3;
      CustomSeekBar customSeekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar3 == null) {
        break missingId;
      }

      id = R.id.customSeekBar4;
      CustomSeekBar customSeekBar4 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar4 == null) {
        break missingId;
      }

      id = R.id.customSeekBar5;
      CustomSeekBar customSeekBar5 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar5 == null) {
        break missingId;
      }

      id = R.id.customSeekBar6;
      CustomSeekBar customSeekBar6 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar6 == null) {
        break missingId;
      }

      id = R.id.customSeekBar7;
      CustomSeekBar customSeekBar7 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar7 == null) {
        break missingId;
      }

      id = R.id.customSeekBar8;
      CustomSeekBar customSeekBar8 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar8 == null) {
        break missingId;
      }

      id = R.id.customSeekBar9;
      CustomSeekBar customSeekBar9 = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar9 == null) {
        break missingId;
      }

      id = R.id.et_extract;
      EditText etExtract = ViewBindings.findChildViewById(rootView, id);
      if (etExtract == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pcv_player;
      PlayerControlView pcvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pcvPlayer == null) {
        break missingId;
      }

      id = R.id.rb_ballads;
      RadioButton rbBallads = ViewBindings.findChildViewById(rootView, id);
      if (rbBallads == null) {
        break missingId;
      }

      id = R.id.rb_chinese;
      RadioButton rbChinese = ViewBindings.findChildViewById(rootView, id);
      if (rbChinese == null) {
        break missingId;
      }

      id = R.id.rb_classical;
      RadioButton rbClassical = ViewBindings.findChildViewById(rootView, id);
      if (rbClassical == null) {
        break missingId;
      }

      id = R.id.rb_dance;
      RadioButton rbDance = ViewBindings.findChildViewById(rootView, id);
      if (rbDance == null) {
        break missingId;
      }

      id = R.id.rb_jazz;
      RadioButton rbJazz = ViewBindings.findChildViewById(rootView, id);
      if (rbJazz == null) {
        break missingId;
      }

      id = R.id.rb_none;
      RadioButton rbNone = ViewBindings.findChildViewById(rootView, id);
      if (rbNone == null) {
        break missingId;
      }

      id = R.id.rb_popularity;
      RadioButton rbPopularity = ViewBindings.findChildViewById(rootView, id);
      if (rbPopularity == null) {
        break missingId;
      }

      id = R.id.rb_rb;
      RadioButton rbRb = ViewBindings.findChildViewById(rootView, id);
      if (rbRb == null) {
        break missingId;
      }

      id = R.id.rb_rock;
      RadioButton rbRock = ViewBindings.findChildViewById(rootView, id);
      if (rbRock == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups found a view; no instanceof check precedes the
      // cast, so a root of another type fails here with ClassCastException instead of the
      // missing-view error.
      return new ActivityEqualizerBinding((ConstraintLayout) rootView, customSeekBar1,
          customSeekBar10, customSeekBar2, customSeekBar3, customSeekBar4, customSeekBar5,
          customSeekBar6, customSeekBar7, customSeekBar8, customSeekBar9, etExtract,
          horizontalScrollView, ivClose, pcvPlayer, rbBallads, rbChinese, rbClassical, rbDance,
          rbJazz, rbNone, rbPopularity, rbRb, rbRock, relativeLayout, rgMode, textView10,
          textView11, textView8, textView9, tvSave, tvTitle);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so an absent
    // tv_save, for example, is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate overloads need no
    // try block, but they fail at runtime on a layout that lacks any required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
