/*
 * Wraps a layout whose root is a LinearLayout containing one required TextView, holding both as
 * final fields. The inflate overloads inflate the layout and delegate to bind, which looks up the
 * child by ID and returns the wrapper or throws naming the ID it could not find.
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

public final class ComhaohengpouycomHaohengPouyZmsfhcb28ActivityDzkgpa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextVcmhqy;

  private ComhaohengpouycomHaohengPouyZmsfhcb28ActivityDzkgpa0Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextVcmhqy) {
    this.rootView = rootView;
    this.tvTextVcmhqy = tvTextVcmhqy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyZmsfhcb28ActivityDzkgpa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyZmsfhcb28ActivityDzkgpa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs; attaching to parent
    // is done afterward if requested.
    View root = inflater.inflate(R.layout.comhaohengpouycom_haoheng_pouy_zmsfhcb28_activity_dzkgpa0, parent, false);
    // When this flag is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyZmsfhcb28ActivityDzkgpa0Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_vcmhqy;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        // Leaves the labelled block early so execution reaches the exception instead of the
        // constructor.
        break missingId;
      }

      return new ComhaohengpouycomHaohengPouyZmsfhcb28ActivityDzkgpa0Binding((LinearLayout) rootView,
          tvText);
    }
    // getResourceName maps the int ID back to its name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
