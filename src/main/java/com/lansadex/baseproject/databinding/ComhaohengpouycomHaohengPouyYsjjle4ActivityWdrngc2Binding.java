/*
 * Gives typed access to a layout's root LinearLayout and one required TextView inside it. Both
 * inflate methods route through bind, which resolves the child by ID once and builds the wrapper,
 * or throws an exception naming the ID when the child is missing.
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

public final class ComhaohengpouycomHaohengPouyYsjjle4ActivityWdrngc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextTmeypo;

  private ComhaohengpouycomHaohengPouyYsjjle4ActivityWdrngc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextTmeypo) {
    this.rootView = rootView;
    this.tvTextTmeypo = tvTextTmeypo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyYsjjle4ActivityWdrngc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyYsjjle4ActivityWdrngc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflated view stays the layout root that bind casts; attaching is
    // handled next.
    View root = inflater.inflate(R.layout.comhaohengpouycom_haoheng_pouy_ysjjle4_activity_wdrngc2, parent, false);
    // Only safe with a non-null parent; a null parent here would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyYsjjle4ActivityWdrngc2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_tmeypo;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        // Skips construction and falls through to the error path after the labelled block.
        break missingId;
      }

      return new ComhaohengpouycomHaohengPouyYsjjle4ActivityWdrngc2Binding((LinearLayout) rootView,
          tvText);
    }
    // Converts the numeric ID into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
