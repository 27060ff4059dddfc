/*
 * Shows the tracks of one online category in a single fragment. The category id and name arrive as
 * extras set by start(). Preview playback uses the same one-dialog-at-a-time scheme as
 * MusicSelectActivity. Choosing a track from the preview forwards it to the shared
 * AudioSelectUtils.onSingleUseListener, which MusicSelectActivity installs, and then finishes this
 * screen.
 */
package com.ixlevel.lib_audioselect.activity

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.ixlevel.lib_audioselect.R
import com.ixlevel.lib_audioselect.base.BaseViewModelActivity
import com.ixlevel.lib_audioselect.databinding.ActivityOnLineMusicListBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.fragment.OnLineMusicListFragment
import com.ixlevel.lib_audioselect.model.AudioViewModel
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.view.PlayAudioView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import android.view.View

/**
 * 在线音乐
 *
 */
class OnLineMusicListActivity : BaseViewModelActivity<AudioViewModel, ActivityOnLineMusicListBinding>() {
    override fun createViewModel(): AudioViewModel {
        return AudioViewModel()
    }

    var playAudioView: PlayAudioView? = null

    var customDialog: CustomDialog? = null

    override fun createViewBinding(): ActivityOnLineMusicListBinding {
        return ActivityOnLineMusicListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A missing id falls back to 0, and a missing name leaves the title text null.
        val categoryId = intent.getIntExtra("CATEGORY_ID", 0)
        val categoryName = intent.getStringExtra("CATEGORY_NAME")
        binding.tvTitle.text = categoryName
        binding.ivBack.setOnClickListener { finish() }
        // If newInstance returns null, no fragment is added and the container stays empty.
        OnLineMusicListFragment.newInstance(categoryId, false)?.apply {
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, this).commit()
        }
    }

    /**
     * 播放音乐
     */
    fun playMusic(audioMediaEntity: AudioMediaEntity) {
        // Any earlier player and dialog are stopped and released before new ones are built.
        playAudioView?.stop()
        playAudioView = null
        customDialog?.dismiss()
        customDialog?.dropCustomView()
        customDialog = null
        playAudioView = PlayAudioView(this)
        playAudioView?.setOnSingleClickListener { _, audioMediaEntity ->
            AudioSelectUtils.onSingleUseListener?.onSingleCallBack(audioMediaEntity!!)
            // This screen finishes even when onSingleUseListener is null. When the listener is
            // present, it also finishes MusicSelectActivity, so both screens close.
            finish()
        }
        customDialog = CustomDialog.build(object : OnBindView<CustomDialog?>(playAudioView) {
            override fun onBind(dialog: CustomDialog?, v: View) {

            }

        }).setAlign(CustomDialog.ALIGN.BOTTOM).onDismiss {
            // A dialog replaced or closed by stopPlay had its view stopped there already.
            if (it === customDialog) playAudioView?.stop()
        }.onShow {
            playAudioView?.setPlayData(audioMediaEntity)
            playAudioView?.play()
        }
        playAudioView?.setPlayCallBack(object : PlayAudioView.PlayCallBack {
            override fun onError() {
                // Closing the dialog on a playback error triggers onDismiss, which stops the view.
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
        playAudioView?.stop()
        playAudioView = null
        customDialog?.dismiss()
        customDialog?.dropCustomView()
        customDialog = null
    }

    companion object {
        @JvmStatic
        fun start(context: Context, categoryId: Int, categoryName: String) {
            val intent = Intent(context, OnLineMusicListActivity::class.java)
            intent.putExtra("CATEGORY_ID", categoryId)
            intent.putExtra("CATEGORY_NAME", categoryName)
            context.startActivity(intent)
        }
    }
}
