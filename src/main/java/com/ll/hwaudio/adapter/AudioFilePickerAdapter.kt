package com.ll.hwaudio.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ll.hwaudio.R
import com.ll.hwaudio.databinding.ItemAudioFileBinding
import com.ll.hwaudio.entity.Song

/**
 * Song rows of the audio picker and its search popup; the row shows the selection mark from
 * Song.isSelected.
 */
class AudioFilePickerAdapter :
    BaseQuickAdapter<Song, BaseDataBindingHolder<ItemAudioFileBinding>>(R.layout.item_audio_file) {

    override fun convert(holder: BaseDataBindingHolder<ItemAudioFileBinding>, item: Song) {
        holder.dataBinding?.run {
            song = item
            executePendingBindings()
        }
    }
}
