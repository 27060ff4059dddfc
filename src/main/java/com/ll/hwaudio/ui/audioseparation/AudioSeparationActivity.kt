/*
 * Plays one audio file, given by path in the launch intent, in an ExoPlayer view and lets the user
 * start an audio separation on it under a typed name. onCreate subscribes to the view model's
 * flows before wiring the views. Load state drives a progress dialog whose cancel button calls
 * back into the view model, and each non-null output URI, starting with the source file itself, is
 * loaded into the shared player. The player is paused in onPause and released in onDestroy.
 */
package com.ll.hwaudio.ui.audioseparation

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.ll.hwaudio.databinding.ActivityAudioSeparationBinding
import com.ll.hwaudio.dialog.ProgressDialog
import com.ll.hwaudio.model.ChangeSoundViewModel
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AudioSeparationActivity : AppCompatActivity() {
    private val binding by lazy { ActivityAudioSeparationBinding.inflate(layoutInflater) }

    private val player by lazy { SimpleExoPlayer.Builder(this).build() }

    /**
     * Falls back to an empty string when the extra is missing, which gives an empty title and a
     * File built from "".
     */
    private val path by lazy { intent.getStringExtra("AudioSeparation") ?: "" }

    private val model: ChangeSoundViewModel by viewModels()

    /**
     * Created lazily on the first loadState emission, so the cancel hook is attached before the
     * dialog is first shown.
     */
    private val progressDialog by lazy {
        ProgressDialog(supportFragmentManager, localClassName).apply {
            setOnClickCancel { model.cancelAudioSeparation() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initView()
    }

    private fun initData() {
        // Seeding outUri with the source file makes the collector below load the original audio
        // first.
        model.outUri.value = Uri.fromFile(File(path))
        // Each flow gets its own child coroutine because collectLatest never returns, so a second
        // collector after it in the same coroutine would never run.
        lifecycleScope.launchWhenCreated {
            launch {
                model.loadState.collectLatest {
                    progressDialog.updateState(it)
                }
            }
            launch {
                model.outUri.collectLatest {
                    if (it != null) {
                        player.setMediaItem(MediaItem.fromUri(it))
                        player.prepare()
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        // For example, "/sdcard/music/song.mp3" becomes "song.mp3".
        binding.tvTitle.text = path.substringAfterLast("/")
        binding.pcvPlayer.player = player
        binding.tvSave.setOnClickListener {
            audioSeparation()
        }
    }

    private fun audioSeparation() {
        val name = binding.etExtract.text.toString().trim()
        if (name.isBlank()) {
            ToastUtils.showLong("请先输入名称!")
            return
        }
        model.audioSeparation(path, name)
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
