/*
 * Uses the same flag scheme as the audio file row: setEntity sets bit 0, invalidateAll sets bit 1,
 * and executeBindings clears the flags under the lock. When either bit was set and the entity is
 * non-null, it passes the Triple's third element to the icon and its second element to the label.
 * The first element, the voice type, is not shown. A null entity leaves the views as they were.
 */
package com.ll.hwaudio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.hms.audioeditor.sdk.ChangeVoiceOption;
import com.ll.hwaudio.BR;
import com.ll.hwaudio.ConstantsKt;

import kotlin.Triple;

/**
 * Binds one changeSounds entry to item_sound_type: the icon through hwLoadImg and the label.
 */
public class ItemSoundTypeBindingImpl extends ItemSoundTypeBinding {
  @NonNull
  private final TextView mboundView2;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemSoundTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots with no includes and no extra id map: the root at 0, the icon at 1 and the label
    // at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemSoundTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root also serves as rlItem, so the row field and getRoot refer to the same view.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0]);
    this.ivSoundType.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.rlItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.entity == variableId) {
      // A non-Triple value for BR.entity throws ClassCastException here. A Triple with other
      // element types fails later, when its parts are read.
      setEntity((Triple<ChangeVoiceOption.VoiceType, String, Integer>) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setEntity(@Nullable Triple<ChangeVoiceOption.VoiceType, String, Integer> Entity) {
    this.mEntity = Entity;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Triple<ChangeVoiceOption.VoiceType, String, Integer> entity = mEntity;
    if ((dirtyFlags & 0x3L) != 0 && entity != null) {
      // safeUnbox turns a null third element into 0 instead of throwing.
      ConstantsKt.hwLoadImg(this.ivSoundType, safeUnbox(entity.getThird()));
      TextViewBindingAdapter.setText(this.mboundView2, entity.getSecond());
    }
  }
}
