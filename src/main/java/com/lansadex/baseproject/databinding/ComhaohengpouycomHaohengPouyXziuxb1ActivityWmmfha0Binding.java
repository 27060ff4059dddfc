/*
 * Wraps one inflated layout so callers reach its root LinearLayout and its required TextView
 * through typed fields. Both inflate overloads end in bind, which looks the child up by ID and
 * either builds the wrapper or throws naming the absent ID.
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

public final class ComhaohengpouycomHaohengPouyXziuxb1ActivityWmmfha0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextUbpxki;

  private ComhaohengpouycomHaohengPouyXziuxb1ActivityWmmfha0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextUbpxki) {
    this.rootView = rootView;
    this.tvTextUbpxki = tvTextUbpxki;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyXziuxb1ActivityWmmfha0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyXziuxb1ActivityWmmfha0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so bind gets the layout's own root, not the parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.comhaohengpouycom_haoheng_pouy_xziuxb1_activity_wmmfha0, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyXziuxb1ActivityWmmfha0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_ubpxki;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        // Breaking out of the labelled block skips the return and falls through to the error path.
        break missingId;
      }

      return new ComhaohengpouycomHaohengPouyXziuxb1ActivityWmmfha0Binding((LinearLayout) rootView, tvText);
    }
    // Turns the int ID back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
