/*
 * Binds the views of the activity_splice layout to typed fields, so callers reach them without
 * repeated lookups. A caller can inflate the layout through either inflate method or pass an
 * already inflated root to bind. Both routes end in bind. bind looks up all eleven required
 * children in a fixed order and builds the instance only when each one is found. The first absent
 * child stops the search and raises a NullPointerException that names its resource.
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.hwaudio.R;
import com.ll.hwaudio.ui.splice.SplicView;

public final class ActivitySpliceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final RelativeLayout btnAction;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the view found under R.id.layout, so this field's name differs from its resource id,
   * unlike every other field here.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final SplicView spliceView1;

  @NonNull
  public final SplicView spliceView2;

  @NonNull
  public final SplicView spliceView3;

  @NonNull
  public final SplicView spliceView4;

  @NonNull
  public final SplicView spliceView5;

  @NonNull
  public final TextView texts;

  @NonNull
  public final TextView tvDao;

  /**
   * Private, so bind is the only way to create an instance. That guarantees every field refers to
   * a view that was actually found.
   */
  private ActivitySpliceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull RelativeLayout btnAction, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layout_2, @NonNull SplicView spliceView1,
      @NonNull SplicView spliceView2, @NonNull SplicView spliceView3,
      @NonNull SplicView spliceView4, @NonNull SplicView spliceView5, @NonNull TextView texts,
      @NonNull TextView tvDao) {
    this.rootView = rootView;
    this.ad = ad;
    this.btnAction = btnAction;
    this.ivBack = ivBack;
    this.layout_2 = layout_2;
    this.spliceView1 = spliceView1;
    this.spliceView2 = spliceView2;
    this.spliceView3 = spliceView3;
    this.spliceView4 = spliceView4;
    this.spliceView5 = spliceView5;
    this.texts = texts;
    this.tvDao = tvDao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpliceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params suited to
    // parent. It still returns the layout's own root rather than parent, and any attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_splice, parent, false);
    // When attachToParent is true, parent must be non-null, because it receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpliceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view that was
    // not found.
    int id;
    // The labeled block is a single exit for every missing view. Any break skips the constructor
    // call and falls through to the exception below.
    missingId: {
      id = R.id.ad;
      // findChildViewById searches the views beneath rootView for this id and returns null when
      // none matches.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.btnAction;
      RelativeLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.spliceView1;
      SplicView spliceView1 = ViewBindings.findChildViewById(rootView, id);
      if (spliceView1 == null) {
        break missingId;
      }

      id = R.id.spliceView2;
      SplicView spliceView2 = ViewBindings.findChildViewById(rootView, id);
      if (spliceView2 == null) {
        break missingId;
      }

      id = R.id.spliceView3;
      SplicView spliceView3 = ViewBindings.findChildViewById(rootView, id);
      if (spliceView3 == null) {
        break missingId;
      }

      id = R.id.spliceView4;
      SplicView spliceView4 = ViewBindings.findChildViewById(rootView, id);
      if (spliceView4 == null) {
        break missingId;
      }

      id = R.id.spliceView5;
      SplicView spliceView5 = ViewBindings.findChildViewById(rootView, id);
      if (spliceView5 == null) {
        break missingId;
      }

      id = R.id.texts;
      TextView texts = ViewBindings.findChildViewById(rootView, id);
      if (texts == null) {
        break missingId;
      }

      id = R.id.tvDao;
      TextView tvDao = ViewBindings.findChildViewById(rootView, id);
      if (tvDao == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySpliceBinding((LinearLayout) rootView, ad, btnAction, ivBack, layout,
          spliceView1, spliceView2, spliceView3, spliceView4, spliceView5, texts, tvDao);
    }
    // Converts the numeric id to its full resource name. For example, with ad and btnAction
    // present but ivBack absent, the third check breaks, id still holds R.id.ivBack, and the
    // message ends with the ivBack entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
