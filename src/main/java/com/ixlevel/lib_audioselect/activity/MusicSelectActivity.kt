/*
 * Hosts the audio picker: a two-page pager of local and online audio, a bottom preview of the
 * current selection, and a bottom dialog that previews one track. The selection and the callbacks
 * live in shared static fields of AudioSelectUtils. initView installs the listeners there, and
 * onDestroy clears them along with the selection. A result leaves in one of two ways: as a path
 * list through setResult when AudioSelectorBuilder.isFromIntent() is true, otherwise through the
 * configured onSelectResultListener. Before either, online entries get a creation time and are
 * inserted into the database. The pager and the search button are wired only after storage
 * permissions are granted.
 */
package com.ixlevel.lib_audioselect.activity

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.ixlevel.lib_audioselect.adapter.CommPagerAdapter
import com.ixlevel.lib_audioselect.base.BaseViewModelActivity
import com.ixlevel.lib_audioselect.database.AudioMediaDataBase
import com.ixlevel.lib_audioselect.databinding.ActivityLibMusicSelectBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.extension.gone
import com.ixlevel.lib_audioselect.extension.visible
import com.ixlevel.lib_audioselect.fragment.LocalAudioFragment
import com.ixlevel.lib_audioselect.fragment.OnLineMusicFragment
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.lib_audioselect.interfaces.OnSelectStatusListener
import com.ixlevel.lib_audioselect.interfaces.OnSingleUseListener
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.utils.AudioSelectorBuilder
import com.ixlevel.lib_audioselect.view.PlayAudioView
import com.lansadex.lib_permission.PermissionBuilder
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.Serializable

/**
 * 音乐选择主界面
 *
 */
class MusicSelectActivity : BaseViewModelActivity<AudioViewModel, ActivityLibMusicSelectBinding>() {

    override fun createViewModel(): AudioViewModel {
        return AudioViewModel()
    }

    var playAudioView: PlayAudioView? = null

    var customDialog: CustomDialog? = null

    override fun createViewBinding(): ActivityLibMusicSelectBinding {
        return ActivityLibMusicSelectBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.bottomPreview.initAdapter()
        // Multi-select path: the import button delivers everything in
        // AudioSelectUtils.alreadySelectData at once.
        binding.bottomPreview.onImportClickListener = View.OnClickListener {
            //加入音乐库
            val currentTimeMillis = System.currentTimeMillis()
            // Only online entries are stored. map returns the same objects with createTime changed
            // in place, so the entries passed on below carry the new time too, and all share one
            // timestamp.
            val onLineData = AudioSelectUtils.alreadySelectData.filter {
                it.isOnLine
            }.map {
                //设置创建时间
                it.createTime = currentTimeMillis
                it
            }
            AudioMediaDataBase.getInstance().audioMediaDao.insertList(onLineData)
            if (AudioSelectorBuilder.isFromIntent()) { //外部跳转
                sendAudioToSdk(AudioSelectUtils.alreadySelectData)
            } else {
                AudioConfig.getInstance().onSelectResultListener?.onResult(AudioSelectUtils.alreadySelectData)
            }
            finish()
        }
        // Single-use path: one entry goes straight to the result without touching
        // alreadySelectData. PlayAudioView's use action calls this through AudioSelectUtils.
        AudioSelectUtils.onSingleUseListener = object : OnSingleUseListener {
            override fun onSingleCallBack(audioMediaEntity: AudioMediaEntity) {
                if (audioMediaEntity.isOnLine) {
                    //设置创建时间
                    audioMediaEntity.createTime = System.currentTimeMillis()
                    AudioMediaDataBase.getInstance().audioMediaDao.insert(
                        audioMediaEntity
                    )
                }
                if (AudioSelectorBuilder.isFromIntent()) { //外部跳转
                    sendAudioToSdk(arrayListOf(audioMediaEntity))
                } else {
                    AudioConfig.getInstance().onSelectResultListener?.onResult(
                        arrayListOf(
                            audioMediaEntity
                        )
                    )
                }
                finish()
            }
        }
        AudioSelectUtils.onSelectStatusListener = object : OnSelectStatusListener {
            override fun refreshBottomData() {
                // The preview bar tracks the shared selection. With one or more entries it is
                // shown and refreshed; with zero it is hidden. visible() runs only when the bar is
                // GONE.
                if (AudioSelectUtils.alreadySelectData.size > 0) {
                    if (binding.bottomPreview.visibility == View.GONE) binding.bottomPreview.visible()
                    binding.bottomPreview.refreshData()
                } else {
                    binding.bottomPreview.gone()
                }
            }
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // On denial only a toast appears, so the pager stays without an adapter and the search
        // icon has no click handler.
        PermissionBuilder(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .onGranted {
                binding.ivSearch.setOnClickListener {
                    MusicSearchActivity.start(this)
                }
                initAdapter()//列表
            }
            .onDenied {
                showToast("请先授予存储权限")
            }
            .build(this)
    }

    /**
     * 发送音乐路径
     */
    private fun sendAudioToSdk(data: List<AudioMediaEntity>) {
        // Result payload: each entry's path, in selection order, stored as one Serializable extra
        // under "audio_path_list" with result code 200.
        val paths = data.map {
            it.path
        }
        val intent = Intent()
        intent.putExtra("audio_path_list", paths as Serializable)
        setResult(200, intent)
        finish()
    }

    fun initAdapter() {
        // Local audio, then the online catalogue, whose categories open their own list.
        val onLineMusicFragment = OnLineMusicFragment()
        onLineMusicFragment.onListClickListener = OnListClickListener { _, item ->
            OnLineMusicListActivity.start(this, item.id, item.res_type_name)
        }
        val fragmentList = listOf<Fragment>(LocalAudioFragment(), onLineMusicFragment)
        // With this behaviour only the page on screen is moved to the resumed state.
        val adapter = CommPagerAdapter(fragmentList, supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.viewPager.adapter = adapter
        // The title tab switches between the two pages.
        binding.magicIndicator.text = "本地音乐"
        binding.magicIndicator.setOnClickListener {
            // 1 - currentItem toggles the two pages: 0 becomes 1 and 1 becomes 0, with no
            // animation. The title is then read back from the new position.
            binding.viewPager.setCurrentItem(1 - binding.viewPager.currentItem, false)
            binding.magicIndicator.text = if (binding.viewPager.currentItem == 0) "本地音乐" else "在线音乐"
        }
    }

    /**
     * Runs each time the activity object is constructed, before any layout is inflated. It sets
     * process-wide default header and footer creators for every SmartRefreshLayout built
     * afterwards.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> //全局设置主题颜色
            layout.setPrimaryColorsId(android.R.color.black, android.R.color.white)
            ClassicsHeader(context) //指定为经典Header
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> //指定为经典Footer
            layout.setPrimaryColorsId(android.R.color.black, android.R.color.white)

            // 设置图片的大小
            ClassicsFooter(context).setDrawableSize(20F)
        }
    }

    override fun onDestroy() {
        // Shared static state is reset so the next picker session starts with no selection, and
        // the listeners are nulled so no callback refers to this destroyed activity.
        super.onDestroy()
        //销毁处理
        AudioSelectorBuilder.destroy()
        RxAudioPlayer.getInstance().stopPlay()
        AudioSelectUtils.refreshFragmentList.clear()
        AudioSelectUtils.alreadySelectData.clear()
        AudioSelectUtils.onSelectStatusListener = null
        AudioSelectUtils.onSingleUseListener = null
        AudioConfig.getInstance().resumeDefault()
        stopPlay()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * 播放音乐
     */
    fun playMusic(audioMediaEntity: AudioMediaEntity) {
        // Tears down any earlier player and dialog first, so at most one preview dialog exists at
        // a time.
        playAudioView?.stop()
        playAudioView = null
        customDialog?.dismiss()
        customDialog?.dropCustomView()
        customDialog = null
        playAudioView = PlayAudioView(this)
        // The use action hands the entry to onSingleUseListener, which in this activity stores,
        // delivers and finishes.
        playAudioView?.setOnSingleClickListener { _, audioMediaEntity ->
            AudioSelectUtils.onSingleUseListener?.onSingleCallBack(audioMediaEntity!!)
        }
        customDialog = CustomDialog.build(object : OnBindView<CustomDialog?>(playAudioView) {
            override fun onBind(dialog: CustomDialog?, v: View) {

            }

        }).setAlign(CustomDialog.ALIGN.BOTTOM).onDismiss {
            // A dialog replaced or closed by stopPlay had its view stopped there already.
            if (it === customDialog) playAudioView?.stop()
        }.onShow {
            // Playback is deferred until the dialog is on screen, so the view is playing only
            // while visible.
            playAudioView?.setPlayData(audioMediaEntity)
            playAudioView?.play()
        }
        playAudioView?.setPlayCallBack(object : PlayAudioView.PlayCallBack {
            // A playback error closes the dialog; because customDialog is still the current
            // dialog, onDismiss then stops the view.
            override fun onError() {
                customDialog?.dismiss()
            }
        })
        playAudioView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        customDialog?.show()
    }

    /**
     * 停止播放音乐
     */
    fun stopPlay() {
        // Same teardown as at the start of playMusic; onDestroy also calls it so no dialog
        // outlives the activity.
        playAudioView?.stop()
        playAudioView = null
        customDialog?.dismiss()
        customDialog?.dropCustomView()
        customDialog = null
    }
}
