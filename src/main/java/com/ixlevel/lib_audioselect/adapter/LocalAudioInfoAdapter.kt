/*
 * Renders local and online tracks as rows showing the name and formatted duration, and drives
 * selection through the shared AudioSelectUtils state. In MULTIPLE mode the choose icon toggles an
 * entity in that selection, capped by AudioConfig's maxCount, then redraws every row and asks the
 * bottom bar to refresh. In other modes a "use" button hands one track to onSingleUseListener. An
 * online track can be chosen only after CacheUtils reports it cached; until then a tap asks
 * onStartDownloadListener to fetch it.
 */
package com.ixlevel.lib_audioselect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlevel.lib_audioselect.R
import com.ixlevel.lib_audioselect.databinding.ItemLocalAudioInfoLayoutBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.extension.gone
import com.ixlevel.lib_audioselect.extension.visible
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.utils.AudioTimeUtils
import com.ixlevel.lib_audioselect.utils.CacheUtils
import com.blankj.utilcode.util.ToastUtils

class LocalAudioInfoAdapter(context: Context, mediaList: MutableList<AudioMediaEntity>) : BaseSingleRVAdapter<AudioMediaEntity, ItemLocalAudioInfoLayoutBinding>(context, mediaList) {

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ItemLocalAudioInfoLayoutBinding {
        return ItemLocalAudioInfoLayoutBinding.inflate(from, parent, false)
    }

    /**
     * Callbacks set by the host; each is optional, and a null one is skipped.
     */
    @JvmField var onMultipleUseListener: OnListClickListener<AudioMediaEntity>? = null
    @JvmField var onSingleUseListener: OnListClickListener<AudioMediaEntity>? = null
    @JvmField var onStartDownloadListener: OnListClickListener<AudioMediaEntity>? = null
    fun setOnMultipleUseListener(l: OnListClickListener<AudioMediaEntity>) { onMultipleUseListener = l }
    fun setOnSingleUseListener(l: OnListClickListener<AudioMediaEntity>) { onSingleUseListener = l }
    fun setOnStartDownloadListener(l: OnListClickListener<AudioMediaEntity>) { onStartDownloadListener = l }
    override fun bindView(
        binding: ItemLocalAudioInfoLayoutBinding,
        entity: AudioMediaEntity,
        position: Int
    ) {
        binding.tvAudioName.text = entity.mediaName
        binding.tvDuration.text = AudioTimeUtils.msecToTime(entity.duration)
        // The choose tap runs the same toggle for online and local tracks, except that an online
        // track not yet cached starts a download instead and leaves the selection unchanged.
        binding.ivMultiple.setOnClickListener {
            if (entity.isOnLine) {
                if (!CacheUtils.checkOnLineMusicIsDownload(entity)) {
                    //如果当前音乐还没有下载，则开始下载
                    onStartDownloadListener?.itemClick(position, entity)
                } else {
                    if (AudioSelectUtils.checkIsAlreadyAdd(entity)) {
                        AudioSelectUtils.remove(entity)
                    } else {
                        // Checks for equality with maxCount: with maxCount 9 and 9 already chosen,
                        // adding another shows a short toast and returns before the notify or any
                        // listener runs.
                        if (AudioSelectUtils.getAlreadySelectData().size == AudioConfig.getInstance().maxCount) {
                            ToastUtils.showShort("已达到最大选择数量")
                            return@setOnClickListener
                        }
                        AudioSelectUtils.add(entity)
                    }
                    // Rebinds all rows, because each row's choose icon is read from the shared
                    // selection that this tap just changed.
                    notifyDataSetChanged()

                    // Runs after the selection change, so both listeners see the updated
                    // selection.
                    onMultipleUseListener?.itemClick(position, entity)
                    AudioSelectUtils.getOnSelectStatusListener()?.refreshBottomData()
                }
            } else {
                if (AudioSelectUtils.checkIsAlreadyAdd(entity)) {
                    AudioSelectUtils.remove(entity)
                } else {
                    if (AudioSelectUtils.getAlreadySelectData().size == AudioConfig.getInstance().maxCount) {
                        ToastUtils.showShort("已达到最大选择数量")
                        return@setOnClickListener
                    }
                    AudioSelectUtils.add(entity)
                }
                notifyDataSetChanged()

                onMultipleUseListener?.itemClick(position, entity)
                AudioSelectUtils.getOnSelectStatusListener()?.refreshBottomData()

            }
        }

        // A tap on the whole row goes to the inherited onListClickListener, separately from the
        // choose and use buttons.
        binding.root.setOnClickListener {
            onListClickListener?.itemClick(position, entity)
        }
        // The row's "use" button hands this one track back (single mode).
        binding.ivPlay.setOnClickListener {
            onSingleUseListener?.itemClick(position, entity)
        }

        // MULTIPLE mode shows the choose icon; single mode shows the "use" button instead.
        if (AudioConfig.getInstance().mode == AudioConfig.Mode.MULTIPLE) {
            binding.ivMultiple.visible()

            // An online track whose download is under way (isDownload) hides the choose icon,
            // overriding the visible() call above. Other online tracks and local tracks show it.
            if (entity.isOnLine) {
                if (entity.isDownload) {
                    binding.ivMultiple.gone()
                } else {
                    binding.ivMultiple.visible()
                }
            } else {
                binding.ivMultiple.visible()
            }

            // Shows the filled icon for a chosen entity and the empty icon otherwise, read from
            // the shared selection on every bind.
            if (AudioSelectUtils.checkIsAlreadyAdd(entity)) {
                binding.ivMultiple.setImageResource(R.mipmap.icon_choose_02)
            } else {
                binding.ivMultiple.setImageResource(R.mipmap.icon_choose_01)
            }
            binding.ivPlay.gone()
        } else {
            binding.ivMultiple.gone()
            binding.ivPlay.visible()
        }
    }
}
