/*
 * Lists search words, one text view per row, using BaseSingleRVAdapter's inflate-then-bind flow.
 */
package com.ixlevel.lib_audioselect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlevel.lib_audioselect.databinding.ItemMusicSearchHistoryLayoutBinding
import com.ixlevel.lib_audioselect.entity.MusicSearchWord

class MusicSearchWordAdapter(context: Context, data: MutableList<MusicSearchWord>) : BaseSingleRVAdapter<MusicSearchWord, ItemMusicSearchHistoryLayoutBinding>(context, data) {

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemMusicSearchHistoryLayoutBinding {
       // The row is not attached to parent here; the RecyclerView attaches it.
       return ItemMusicSearchHistoryLayoutBinding.inflate(from,parent,false)
    }

    override fun bindView(
        binding: ItemMusicSearchHistoryLayoutBinding,
        entity: MusicSearchWord,
        position: Int
    ) {
        binding.tvContent.text=entity.word
        // Only the text view is clickable. The tap hands its position and MusicSearchWord to
        // onListClickListener and leaves what happens next to that listener.
        binding.tvContent.setOnClickListener {
            onListClickListener?.itemClick(position,entity)
        }
    }
}
