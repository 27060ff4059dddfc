/*
 * Lists each chosen audio entity as a preview row: getViewBinding inflates the row and bindView
 * sets its name and wires the delete icon.
 */
package com.ixlevel.lib_audioselect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlevel.lib_audioselect.databinding.ItemBottomSelectPreviewLayoutBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity

class BottomPreviewAdapter(context: Context, mediaList: MutableList<AudioMediaEntity>) : BaseSingleRVAdapter<AudioMediaEntity, ItemBottomSelectPreviewLayoutBinding>(context, mediaList) {

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ItemBottomSelectPreviewLayoutBinding {
        return ItemBottomSelectPreviewLayoutBinding.inflate(from, parent, false)
    }

    override fun bindView(
        binding: ItemBottomSelectPreviewLayoutBinding,
        entity: AudioMediaEntity,
        position: Int
    ) {
        binding.tvAudioName.text = entity.mediaName
        // The delete tap only reports the bound position and entity to onListClickListener; this
        // adapter removes nothing itself.
        binding.ivDelete.setOnClickListener {
            onListClickListener?.itemClick(position, entity)
        }
    }
}
