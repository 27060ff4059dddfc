/*
 * Holds the root LinearLayout of one layout plus its single required TextView, found once so
 * callers skip repeated lookups. The inflate overloads both call bind, which either returns the
 * wrapper or throws an exception naming the missing view.
 */
package com.lansadex.baseproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.baseproject.R;

public final class ComhaohengpouycomHaohengPouyYsjjle4ActivityLransa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextCuqqtu;

  private ComhaohengpouycomHaohengPouyYsjjle4ActivityLransa0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextCuqqtu) {
    this.rootView = rootView;
    this.tvTextCuqqtu = tvTextCuqqtu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyYsjjle4ActivityLransa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyYsjjle4ActivityLransa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root, which bind expects;
    // attachment, if asked for, follows.
    View root = inflater.inflate(R.layout.comhaohengpouycom_haoheng_pouy_ysjjle4_activity_lransa0, parent, false);
    // A true flag with a null parent would call addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyYsjjle4ActivityLransa0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_cuqqtu;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        // A null lookup result jumps past the return to the error path after the block.
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ComhaohengpouycomHaohengPouyYsjjle4ActivityLransa0Binding((LinearLayout) rootView,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
