/*
 * Bottom bar that shows how many items the shared AudioSelectUtils selection holds and lists them
 * horizontally. initAdapter must be called once before refreshData can touch the list, since it
 * creates the adapter and wires both clicks. Removing an item from the list edits the shared
 * selection, redraws this bar, asks the main list to refresh and hides the bar once nothing is
 * left.
 */
package com.ixlevel.lib_audioselect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixlevel.lib_audioselect.adapter.BottomPreviewAdapter
import com.ixlevel.lib_audioselect.databinding.AudioSelectBottomPreviewLayoutBinding
import com.ixlevel.lib_audioselect.extension.gone
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.utils.HorItemDecoration
import com.blankj.utilcode.util.ConvertUtils

class BottomPreviewView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    var onImportClickListener: OnClickListener? = null
    var binding: AudioSelectBottomPreviewLayoutBinding

    /**
     * 适配器
     */
    var bottomPreviewAdapter: BottomPreviewAdapter? = null

    init {
        // Inflated without a parent, so the root gets explicit full-width, wrap-height params
        // before it is added.
        binding= AudioSelectBottomPreviewLayoutBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    fun initAdapter() {
        binding.tvImport.setOnClickListener {
            if (onImportClickListener!=null)
            onImportClickListener!!.onClick(this)
        }
        binding.rvSelectView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelectView.addItemDecoration(HorItemDecoration(ConvertUtils.dp2px(15f)))
        // With a null context no adapter is made, and item clicks and list refreshes are then
        // skipped.
        bottomPreviewAdapter = context?.let { BottomPreviewAdapter(it, mutableListOf()) }
        bottomPreviewAdapter?.setOnListClickListener{_, item->
            AudioSelectUtils.remove(item!!)
            refreshData()
            AudioSelectUtils.callBackRefreshList()
            if (AudioSelectUtils.alreadySelectData.size==0){
                this.gone()
            }
        }
        binding.rvSelectView.adapter = bottomPreviewAdapter
    }

    fun refreshData() {
        // Reads the selection's current size, so call it after any add or remove.
        binding.tvCurrentCount.text = "已经选择 " + AudioSelectUtils.alreadySelectData.size + " 个素材"
        bottomPreviewAdapter?.refreshData(AudioSelectUtils.alreadySelectData)
    }
}
