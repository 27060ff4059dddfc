/*
 * Binds the three required children of the dialog_load_fragment layout. Both inflate overloads end
 * in bind, which looks up each child by id and builds the binding. bind throws when any child is
 * absent, and it requires the root to be a LinearLayout.
 */
package com.calnobex.tinyview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnobex.tinyview.R;

public final class DialogLoadFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView completeImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView messageText;

  /**
   * Private, so instances come only from bind, which has already checked every field.
   */
  private DialogLoadFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView completeImage, @NonNull ProgressBar loadingBar,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.completeImage = completeImage;
    this.loadingBar = loadingBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and isn't
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root. It
    // is then added by hand. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_load_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of this labeled block with id still holding the failing
    // id, so the error below names exactly that view.
    missingId: {
      id = R.id.completeImage;
      ImageView completeImage = ViewBindings.findChildViewById(rootView, id);
      if (completeImage == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root isn't a LinearLayout.
      return new DialogLoadFragmentBinding((LinearLayout) rootView, completeImage, loadingBar,
          messageText);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
