/*
 * Binds one layout whose root is a LinearLayout holding a required TextView, exposing both as
 * fields. Callers inflate through either overload or hand an existing view to bind; bind finds the
 * child by ID and throws, naming the ID, when it is absent.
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

public final class ComhaohengpouycomHaohengPouyYsjjle4ActivityVwhblb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextRjonhl;

  private ComhaohengpouycomHaohengPouyYsjjle4ActivityVwhblb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextRjonhl) {
    this.rootView = rootView;
    this.tvTextRjonhl = tvTextRjonhl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyYsjjle4ActivityVwhblb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyYsjjle4ActivityVwhblb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the layout root itself rather than the
    // parent group.
    View root = inflater.inflate(R.layout.comhaohengpouycom_haoheng_pouy_ysjjle4_activity_vwhblb1, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyYsjjle4ActivityVwhblb1Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one success exit; break leads to the exception below.
    missingId: {
      id = R.id.tv_text_rjonhl;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ComhaohengpouycomHaohengPouyYsjjle4ActivityVwhblb1Binding((LinearLayout) rootView,
          tvText);
    }
    // The resource name, not the bare int, is put in the message so the missing view is
    // identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
