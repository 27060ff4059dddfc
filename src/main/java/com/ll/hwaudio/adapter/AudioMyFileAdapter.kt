package com.ll.hwaudio.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ll.hwaudio.R
import com.ll.hwaudio.entity.Song

/**
 * Lists Song entries, each row inflated from item_my_file.
 */
class AudioMyFileAdapter : BaseQuickAdapter<Song, BaseViewHolder>(R.layout.item_my_file) {
    override fun convert(holder: BaseViewHolder, item: Song) {
        TODO("Not yet implemented")
    }

}
