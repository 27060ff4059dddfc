/*
 * Abstract data-binding base for one voice-type row. It holds the icon view, the root row and the
 * bound entity, a Triple of voice type, label text and an integer image value. Subclasses
 * implement setEntity; getEntity returns the last value set, or null before any.
 */
package com.ll.hwaudio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.audioeditor.sdk.ChangeVoiceOption;

import kotlin.Triple;

/**
 * Data-binding base for R.layout.item_sound_type: one voice type row (icon and label), whose root
 * is the rlItem field.
 */
public abstract class ItemSoundTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSoundType;

  @NonNull
  public final RelativeLayout rlItem;

  @Bindable
  protected Triple<ChangeVoiceOption.VoiceType, String, Integer> mEntity;

  protected ItemSoundTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSoundType, RelativeLayout rlItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSoundType = ivSoundType;
    this.rlItem = rlItem;
  }

  public abstract void setEntity(
      @Nullable Triple<ChangeVoiceOption.VoiceType, String, Integer> entity);

  @Nullable
  public Triple<ChangeVoiceOption.VoiceType, String, Integer> getEntity() {
    return mEntity;
  }
}
