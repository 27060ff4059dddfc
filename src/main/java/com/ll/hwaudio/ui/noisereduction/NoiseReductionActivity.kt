/*
 * Screen that previews the audio file named by the "noiseType" intent extra and asks the shared
 * view model to reduce its noise under a name the user types. initData feeds the file URI into
 * model.outUri, and a collector loads each non-null URI into the ExoPlayer bound to the player
 * view. A second collector forwards model.loadState to the progress dialog, whose cancel button
 * calls model.cancelNoiseReduction. Playback pauses in onPause and the player is released in
 * onDestroy.
 */
package com.ll.hwaudio.ui.noisereduction

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.ll.hwaudio.databinding.ActivityNoiseReductionBinding
import com.ll.hwaudio.dialog.ProgressDialog
import com.ll.hwaudio.model.ChangeSoundViewModel
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NoiseReductionActivity : AppCompatActivity() {

    /**
     * viewBinding
     */
    private val binding by lazy {
        ActivityNoiseReductionBinding.inflate(layoutInflater)
    }

    /**
     * 预览的播放器
     */
    private val player by lazy {
        SimpleExoPlayer.Builder(this).build()
    }

    /**
     * 降噪声音的原地址
     */
    private val path: String by lazy {
        intent.getStringExtra("noiseType") ?: ""
    }

    /**
     * 逻辑处理
     */
    private val model: ChangeSoundViewModel by viewModels()

    /**
     * 进度框
     */
    private val progressDialog by lazy {
        ProgressDialog(supportFragmentManager, localClassName).apply {
            setOnClickCancel {
                model.cancelNoiseReduction()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initView()
    }

    private fun initData() {
        //设置播放器播放地址
        model.outUri.value = Uri.fromFile(File(path))

        //绑定flow
        lifecycleScope.launchWhenCreated {
            // Each flow gets its own child coroutine because collectLatest suspends for as long as
            // its flow stays active, so a second collector placed after it would never run.
            launch {
                model.loadState.collectLatest {
                    progressDialog.updateState(it)
                }
            }
            launch {
                model.outUri.collectLatest {
                    // Each non-null URI replaces the player's media item and prepares it without
                    // starting playback.
                    if (it != null) {
                        player.setMediaItem(MediaItem.fromUri(it))
                        player.prepare()
                    }
                }
            }

        }
    }

    private fun initView() {

        //关闭
        binding.ivClose.setOnClickListener {
            finish()
        }

        //设置标题
        binding.tvTitle.text = path.substringAfterLast("/")

        //绑定播放器
        binding.pcvPlayer.player = player

        //保存降噪
        binding.tvSave.setOnClickListener {
            noiseReduction()
        }
    }

    /**
     * 降噪
     */
    private fun noiseReduction() {
        val text = binding.etExtract.text.toString().trim()
        // The name is trimmed first, so input made only of spaces is rejected, and the trimmed
        // text becomes the output name.
        if (text.isBlank()) {
            ToastUtils.showLong("请先输入名称!")
            return
        }
        model.noiseReduction(path, text)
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
