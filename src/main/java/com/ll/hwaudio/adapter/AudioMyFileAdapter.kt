/*
 * Binds each Song to an item_my_file row: text fields get its title, modified date and duration,
 * and the two image views go to shared helpers with the selection flag and the song.
 */
package com.ll.hwaudio.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ll.hwaudio.R
import com.ll.hwaudio.entity.Song
import com.ll.hwaudio.loadSelectFile
import com.ll.hwaudio.playsSong

class AudioMyFileAdapter : BaseQuickAdapter<Song, BaseViewHolder>(R.layout.item_my_file) {
    override fun convert(holder: BaseViewHolder, item: Song) {
        // setText returns the holder, so the three fields chain in one expression.
        holder.setText(R.id.textView6, item.title).setText(R.id.textView7, item.dateModified)
            .setText(R.id.textView8, item.duration)
        // The menu slot shows the batch-delete selection mark; the play slot opens the player.
        loadSelectFile(holder.getView(R.id.imageView), item.isSelected)
        playsSong(holder.getView(R.id.imageView5), item)
    }

}
