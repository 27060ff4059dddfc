/*
 * Holds a layout's root LinearLayout and a single required TextView, found once by ID. Both
 * inflate overloads inflate the layout then call bind, which either constructs the wrapper from
 * the found child or throws an exception that names the missing ID.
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

public final class ComhaohengpouycomHaohengPouyZmsfhcb28ActivityZimkdb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextFczhyz;

  private ComhaohengpouycomHaohengPouyZmsfhcb28ActivityZimkdb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextFczhyz) {
    this.rootView = rootView;
    this.tvTextFczhyz = tvTextFczhyz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyZmsfhcb28ActivityZimkdb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyZmsfhcb28ActivityZimkdb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than the parent, which is what bind
    // expects; attaching comes next.
    View root = inflater.inflate(R.layout.comhaohengpouycom_haoheng_pouy_zmsfhcb28_activity_zimkdb1, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComhaohengpouycomHaohengPouyZmsfhcb28ActivityZimkdb1Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_fczhyz;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        // Exits the labelled block early, bypassing the return and reaching the error path.
        break missingId;
      }

      return new ComhaohengpouycomHaohengPouyZmsfhcb28ActivityZimkdb1Binding((LinearLayout) rootView,
          tvText);
    }
    // The int ID is turned back into its resource name so the thrown message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
