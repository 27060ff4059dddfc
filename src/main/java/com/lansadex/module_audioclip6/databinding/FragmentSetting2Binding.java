/*
 * Binds the fragment_setting2 layout: a title ImageView and eight SuperTextView rows under a
 * NestedScrollView root. Instances always come from bind, reached directly or through either
 * inflate overload. bind confirms all nine child IDs in order and throws on the first absent one,
 * so callers can attach listeners to any field without null checks.
 */
package com.lansadex.module_audioclip6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.lansadex.module_audioclip6.R;

public final class FragmentSetting2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivTitle;

  /**
   * stAD and stUsed have no label comment. Like the other rows they are required, and bind fails
   * if either ID is missing from the layout.
   */
  @NonNull
  public final SuperTextView stAD;

  /**
   * 分享
   */
  @NonNull
  public final SuperTextView stFenXiang;

  /**
   * 关于
   */
  @NonNull
  public final SuperTextView stGuanYu;

  /**
   * 缓存
   */
  @NonNull
  public final SuperTextView stHuanCun;

  /**
   * 我的
   */
  @NonNull
  public final SuperTextView stMy;

  @NonNull
  public final SuperTextView stUsed;

  /**
   * 意见反馈
   */
  @NonNull
  public final SuperTextView stYiJian;

  /**
   * 隐私
   */
  @NonNull
  public final SuperTextView stYinSi;

  /**
   * Eight parameters share the SuperTextView type, so only the matching argument order in bind
   * keeps each field on its own row.
   */
  private FragmentSetting2Binding(@NonNull NestedScrollView rootView, @NonNull ImageView ivTitle,
      @NonNull SuperTextView stAD, @NonNull SuperTextView stFenXiang,
      @NonNull SuperTextView stGuanYu, @NonNull SuperTextView stHuanCun,
      @NonNull SuperTextView stMy, @NonNull SuperTextView stUsed,
      @NonNull SuperTextView stYiJian, @NonNull SuperTextView stYinSi) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.stAD = stAD;
    this.stFenXiang = stFenXiang;
    this.stGuanYu = stGuanYu;
    this.stHuanCun = stHuanCun;
    this.stMy = stMy;
    this.stUsed = stUsed;
    this.stYiJian = stYiJian;
    this.stYinSi = stYinSi;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the layout params, while
    // attachToParent alone decides whether the view is added.
    View root = inflater.inflate(R.layout.fragment_setting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetting2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups follow the order iv_title, stAD, stFenXiang, stGuanYu, stHuanCun, stMy, stUsed,
    // stYiJian, stYinSi. A layout that has every row except stMy fails after five successful
    // lookups, and the error names stMy.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.stAD;
      SuperTextView stAD = ViewBindings.findChildViewById(rootView, id);
      if (stAD == null) {
        break missingId;
      }

      id = R.id.stFenXiang;
      SuperTextView stFenXiang = ViewBindings.findChildViewById(rootView, id);
      if (stFenXiang == null) {
        break missingId;
      }

      id = R.id.stGuanYu;
      SuperTextView stGuanYu = ViewBindings.findChildViewById(rootView, id);
      if (stGuanYu == null) {
        break missingId;
      }

      id = R.id.stHuanCun;
      SuperTextView stHuanCun = ViewBindings.findChildViewById(rootView, id);
      if (stHuanCun == null) {
        break missingId;
      }

      id = R.id.stMy;
      SuperTextView stMy = ViewBindings.findChildViewById(rootView, id);
      if (stMy == null) {
        break missingId;
      }

      id = R.id.stUsed;
      SuperTextView stUsed = ViewBindings.findChildViewById(rootView, id);
      if (stUsed == null) {
        break missingId;
      }

      id = R.id.stYiJian;
      SuperTextView stYiJian = ViewBindings.findChildViewById(rootView, id);
      if (stYiJian == null) {
        break missingId;
      }

      id = R.id.stYinSi;
      SuperTextView stYinSi = ViewBindings.findChildViewById(rootView, id);
      if (stYinSi == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView, which is the type
      // getRoot promises.
      return new FragmentSetting2Binding((NestedScrollView) rootView, ivTitle, stAD, stFenXiang,
          stGuanYu, stHuanCun, stMy, stUsed, stYiJian, stYinSi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
