/*
 * Shows a screen where the user picks a voice effect for an audio file whose path arrives as an
 * intent extra, previews audio with ExoPlayer, and saves a converted copy under a typed name. The
 * path seeds the view model's outUri, and every non-null outUri emission reloads the player.
 * Saving passes the chosen type, path and name to ChangeSoundViewModel, whose loadState drives a
 * progress dialog whose cancel asks that view model to stop. The player pauses on pause and is
 * released on destroy.
 */
package com.ll.hwaudio.ui.changevoice

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.old.OldBaseActivity1
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.huawei.hms.audioeditor.sdk.ChangeVoiceOption
import com.ll.hwaudio.adapter.SoundTypeAdapter
import com.ll.hwaudio.databinding.ActivityChangeVoiceBinding
import com.ll.hwaudio.dialog.ProgressDialog
import com.ll.hwaudio.model.ChangeSoundViewModel
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class ChangeVoiceActivity : OldBaseActivity1<OldBaseViewModel, ActivityChangeVoiceBinding>() {

    private val player by lazy {
        SimpleExoPlayer.Builder(this).build()
    }
    /**
     * Falls back to an empty string when the extra is absent.
     */
    private val path by lazy { intent.getStringExtra("ChangeVoiceType") ?: "" }

    private val viewmodel by viewModels<ChangeSoundViewModel>()
    /**
     * Cancel in the dialog goes to the same view model that publishes the states it shows.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(supportFragmentManager, localClassName).apply {
            setOnClickCancel {
                viewmodel.cancelChangeVoiceFile()
            }
        }
    }

    /**
     * Used as-is if the user never taps a list item; each adapter click overwrites it.
     */
    var soundType: ChangeVoiceOption.VoiceType = ChangeVoiceOption.VoiceType.CUTE

    private val adapter by lazy {
        SoundTypeAdapter().apply {
            onSoundClick = {
                soundType = it
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.ad)
    }

    override fun createViewModel() = OldBaseViewModel()
    override fun createViewBinding() = ActivityChangeVoiceBinding.inflate(layoutInflater)
    override fun initView() {
        initData()
        binding.ivClose.setOnClickListener {
            finish()
        }
        // Shows only the text after the last slash, e.g. "/a/b/c.mp3" becomes "c.mp3".
        binding.tvTitle.text = path.substringAfterLast("/")
        binding.rvChangeSound.adapter = adapter
        binding.pcvPlayer.player = player
        binding.tvSave.setOnClickListener {
            changeVoice()
        }
    }

    private fun initData() {
        // Seeding outUri with the source file lets the player preview the original before any
        // conversion.
        viewmodel.outUri.value = Uri.fromFile(File(path))
        lifecycleScope.launchWhenCreated {
            launch {
                viewmodel.loadState.collectLatest { state ->
                    progressDialog.updateState(state)
                }
            }

            launch {
                // collectLatest drops an unfinished handler when a newer uri arrives.
                viewmodel.outUri.collectLatest {
                    it?.apply {
                        player.setMediaItem(MediaItem.fromUri(this))
                        player.prepare()
                    }
                }
            }
        }
    }

    private fun changeVoice() {
        val name = binding.etExtract.text.toString().trim()
        // Whitespace-only names are rejected here, so the view model never gets a blank name.
        if (name.isBlank()) {
            ToastUtils.showLong("请先输入名称!")
            return
        }
        viewmodel.changeVoiceFile(soundType, path,name)
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
        destroyInformationFlowAd(this)
    }

}
