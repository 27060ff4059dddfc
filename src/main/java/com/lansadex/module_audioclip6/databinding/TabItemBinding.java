/*
 * Binds the tab_item layout and gives typed access to a content TextView, an ImageView named
 * image1, an inner LinearLayout named linear and a title TextView, all under a LinearLayout root.
 * bind checks the four IDs in order and throws on the first one missing. Both inflate overloads go
 * through bind, so the constructor only ever receives non-null views.
 */
package com.lansadex.module_audioclip6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_audioclip6.R;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image1;

  /**
   * Typed as LinearLayout like the root but held in its own field and found by R.id.linear;
   * getRoot always returns rootView instead.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView title;

  private TabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView image1, @NonNull LinearLayout linear, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.image1 = image1;
    this.linear = linear;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // R.id.title is also looked up by ActivityShowDocBinding, but each bind searches only under
      // its own rootView.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout to match the getRoot type; a different root element in
      // tab_item would throw ClassCastException here.
      return new TabItemBinding((LinearLayout) rootView, content, image1, linear, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
