/*
 * Shows the voice-change options from changeSounds as rows and keeps one row highlighted as the
 * current pick. A click moves the highlight, redraws the old and new rows, and passes that
 * option's VoiceType to onSoundClick.
 */
package com.ll.hwaudio.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.huawei.hms.audioeditor.sdk.ChangeVoiceOption
import com.ll.hwaudio.R
import com.ll.hwaudio.changeSounds
import com.ll.hwaudio.databinding.ItemSoundTypeBinding

class SoundTypeAdapter() :
    BaseQuickAdapter<Triple<ChangeVoiceOption.VoiceType, String, Int>, BaseDataBindingHolder<ItemSoundTypeBinding>>(
        R.layout.item_sound_type,
        changeSounds
    ) {

    var onSoundClick: ((ChangeVoiceOption.VoiceType) -> Unit)? = null
    /**
     * -1 means nothing is picked yet, so at first no row is highlighted.
     */
    private var currentPosition = -1
    private var historyPosition = 0
    override fun convert(
        holder: BaseDataBindingHolder<ItemSoundTypeBinding>,
        item: Triple<ChangeVoiceOption.VoiceType, String, Int>
    ) {
        holder.dataBinding?.run {
            entity = item
            if (currentPosition == holder.layoutPosition) {
                ivSoundType.setBackgroundResource(R.drawable.hw_select_sound_type_bg)
            } else {
                ivSoundType.setBackgroundColor(android.graphics.Color.TRANSPARENT)
            }
            rlItem.setOnClickListener {
                // Before any pick, row 0 stands in as the old row. For example, a first click on
                // row 3 redraws rows 3 and 0.
                historyPosition = if (currentPosition < 0) {
                    0
                } else {
                    currentPosition;
                }
                currentPosition = holder.layoutPosition
                notifyItemChanged(currentPosition)
                notifyItemChanged(historyPosition)
                onSoundClick?.invoke(item.first)

            }
            // Applies the entity and the background now instead of on the next frame, so a
            // recycled row never shows the previous item.
            executePendingBindings()
        }
    }
}
