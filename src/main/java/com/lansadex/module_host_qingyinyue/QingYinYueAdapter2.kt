/*
 * Shows a list of MediaItems as rows and marks the row whose mediaId matches the controller's
 * current item. That row gets the accent colour, and a pause icon while the player is playing.
 * setNewData replaces the whole list and rebinds every row. A tap hands the row's item to
 * MediaController.playOrPause, which starts it or toggles it. Rows read controller state only when
 * they are bound, so colour and icon change only when the adapter rebinds.
 */
package com.lansadex.module_host_qingyinyue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.lansadex.module_host_qingyinyue.databinding.ItemQingyinyueBinding
import com.lansadex.module_media_controller.MediaController

/** Music rows; a tap plays the row through [controller] (or pauses/resumes the row playing). */
class QingYinYueAdapter2(private val controller: MediaController) :
    RecyclerView.Adapter<QingYinYueAdapter2.Holder>() {
    class Holder(val binding: ItemQingyinyueBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * setNewData copies entries into this list, so later changes to the caller's list do not show
     * until setNewData is called again.
     */
    private val data = mutableListOf<MediaItem>()

    fun setNewData(list: List<MediaItem>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemQingyinyueBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        // Rows are matched by mediaId, not by object identity. With no current item the comparison
        // is against null.
        val current = item.mediaId == controller.currentMediaItem.value?.mediaId
        val binding = holder.binding
        binding.tvTitle.text = item.mediaMetadata.title
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(binding.root.context, if (current) R.color.module_accent else R.color.module_text)
        )
        binding.ivPlay.setImageResource(
            if (current && controller.isPlaying.value) android.R.drawable.ic_media_pause
            else android.R.drawable.ic_media_play
        )
        binding.root.setOnClickListener { controller.playOrPause(item) }
    }
}
