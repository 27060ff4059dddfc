/*
 * Declares the data-binding class for item_audio_file: five views plus a bindable Song, with
 * setSong left abstract for a concrete subclass to implement. Unlike the plain view bindings,
 * instances are created through ViewDataBinding.inflateInternal and ViewDataBinding.bind, which
 * both take a binding component. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.ll.hwaudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ll.hwaudio.R;
import com.ll.hwaudio.entity.Song;

public abstract class ItemAudioFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView img;

  /**
   * A TextView, unlike the ImageView field of the same name in FilmItemBinding.
   */
  @NonNull
  public final TextView ivPlay;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Read by getSong and null by default, so callers must handle a binding whose song was never
   * set.
   */
  @Bindable
  protected Song mSong;

  /**
   * The component, root and _localFieldCount go straight to ViewDataBinding; this class only
   * stores the five view references.
   */
  protected ItemAudioFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView img, TextView ivPlay, TextView textView6, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.img = img;
    this.ivPlay = ivPlay;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  public abstract void setSong(@Nullable Song song);

  @Nullable
  public Song getSong() {
    return mSong;
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated component overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_audio_file and builds the binding in one call.
    // attachToRoot is handed to the inflater here rather than done with a separate addView.
    return ViewDataBinding.<ItemAudioFileBinding>inflateInternal(inflater, R.layout.item_audio_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attachment, so the root's XML layout params are not applied.
    return ViewDataBinding.<ItemAudioFileBinding>inflateInternal(inflater, R.layout.item_audio_file, null, false, component);
  }

  public static ItemAudioFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout ID; unlike the other factories
    // here, it carries no @NonNull.
    return (ItemAudioFileBinding)bind(component, view, R.layout.item_audio_file);
  }
}
