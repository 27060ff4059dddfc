/*
 * Provides typed fields for one layout's root LinearLayout and its required TextView so callers
 * avoid repeated lookups. Inflation by either overload hands the new root to bind, which finds the
 * child by ID and builds the wrapper, or throws an exception naming the ID if it is absent.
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

public final class ComhaohengpouycomHaohengPouyZmsfhcb28ActivityIxqttc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextYggcvd;

  private ComhaohengpouycomHaohengPouyZmsfhcb28ActivityIxqttc2Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextYggcvd) {
    this.rootView = rootView;
    this.tvTextYggcvd = tvTextYggcvd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyZmsfhcb28ActivityIxqttc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyZmsfhcb28ActivityIxqttc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the returned view, which bind casts; attaching is
    // a separate step below.
    View root = inflater.inflate(R.layout.comhaohengpouycom_haoheng_pouy_zmsfhcb28_activity_ixqttc2, parent, false);
    // attachToParent true with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyZmsfhcb28ActivityIxqttc2Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_yggcvd;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        // A missing child jumps out of the labelled block to the exception below.
        break missingId;
      }

      // The root passed in must be a LinearLayout, else this cast throws ClassCastException.
      return new ComhaohengpouycomHaohengPouyZmsfhcb28ActivityIxqttc2Binding((LinearLayout) rootView,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
