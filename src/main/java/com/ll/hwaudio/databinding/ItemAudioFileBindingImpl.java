/*
 * Keeps a dirty-flag word in which bit 0 marks a new Song and bit 1 marks a full invalidation.
 * setSong and invalidateAll set their bit and request a rebind. executeBindings takes and clears
 * the flags under the lock. If either bit was set and the song is non-null, it pushes the song's
 * fields to the views. A null song leaves the views as they were.
 */
package com.ll.hwaudio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ll.hwaudio.BR;
import com.ll.hwaudio.ConstantsKt;
import com.ll.hwaudio.R;
import com.ll.hwaudio.entity.Song;

/**
 * Binds a Song to item_audio_file: title and duration texts, the selection mark (selectFile) and
 * the listen button (playSong).
 */
public class ItemAudioFileBindingImpl extends ItemAudioFileBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // imageView has an id but no binding expression; mapBindings places it at slot 5.
    sViewsWithIds.put(R.id.imageView, 5);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll narrows the word to the full-refresh
   * bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemAudioFileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the number of view slots: the root at 0, the four bound views at 1 to 4, and imageView
    // at 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemAudioFileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Base fields are filled from fixed slots of the bindings array. A layout change that
    // renumbers views must keep these indexes in step.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the tags removes the markers mapBindings used to locate the views.
    this.mboundView0.setTag(null);
    this.img.setTag(null);
    this.ivPlay.setTag(null);
    this.textView6.setTag(null);
    this.textView7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so a pending song bit is dropped. Bit 1 alone still triggers
      // a full rebind, because executeBindings tests both bits.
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
    if (BR.song == variableId) {
      setSong((Song) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setSong(@Nullable Song Song) {
    this.mSong = Song;
    synchronized (this) {
      // Bit 0 records the new song. It is applied on the next rebind, or at once when the adapter
      // calls executePendingBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.song);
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
    Song song = mSong;
    // Mask 0x3 covers both bits. For example, flags 0x2 right after construction bind nothing,
    // because song is still null, and the flags are cleared.
    if ((dirtyFlags & 0x3L) != 0 && song != null) {
      TextViewBindingAdapter.setText(this.textView6, song.getTitle());
      TextViewBindingAdapter.setText(this.textView7, song.getDuration());
      ConstantsKt.loadSelectFile(this.img, song.isSelected());
      ConstantsKt.playSong(this.ivPlay, song);
    }
  }
}
