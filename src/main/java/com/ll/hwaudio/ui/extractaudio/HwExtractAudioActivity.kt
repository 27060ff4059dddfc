/*
 * Lets the user pick one video from the gallery, previews it in an ExoPlayer view, and on a button
 * tap extracts its audio track with the HMS audio editor SDK under a name typed by the user. The
 * activity is its own AudioExtractCallBack, so the SDK reports progress, success, failure and
 * cancellation back into the methods below, each of which updates the progress dialog on the UI
 * thread. The extract button only gets a listener once a video has been chosen, so extraction
 * cannot start without a selection. The player is created lazily, paused in onPause and released
 * in onDestroy.
 */
package com.ll.hwaudio.ui.extractaudio

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.huawei.hms.audioeditor.sdk.AudioExtractCallBack
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion
import com.huawei.hms.audioeditor.sdk.util.FileUtil
import com.ll.hwaudio.databinding.ActivityHwExtractAudioActivityBinding
import com.ll.hwaudio.dialog.LoadState
import com.ll.hwaudio.dialog.ProgressDialog
import com.ll.hwaudio.util.ErrorCode
import com.ll.hwaudio.util.FileUtils
import com.ll.hwaudio.util.ImageGlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.io.File
import java.util.ArrayList

class HwExtractAudioActivity : AppCompatActivity(), AudioExtractCallBack {
    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use touches
     * the same views.
     */
    private val binding: ActivityHwExtractAudioActivityBinding by lazy {
        ActivityHwExtractAudioActivityBinding.inflate(layoutInflater)
    }

    /**
     * Built on first use, normally when a picked video is loaded in onResult.
     */
    private val player: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(this@HwExtractAudioActivity).build()
    }

    /**
     * Created the first time an extraction callback reports a state; localClassName is passed as
     * its tag.
     */
    private val progressDialog by lazy {
        ProgressDialog(supportFragmentManager, localClassName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener {
            finish()
        }
        // The gallery opens straight away, so the screen is only useful after a video is picked.
        initVideo()
    }

    private fun initVideo() {
        PictureSelector.create(this@HwExtractAudioActivity)
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(ImageGlideEngine.createGlideEngine())
            .isDisplayCamera(true)
            .setImageSpanCount(4)
            .setMinVideoSelectNum(1)
            .setMaxVideoSelectNum(1)
            .isPreviewImage(false)
            // single selection
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // From Android Q on, the picker's path is parsed as a URI string; on older
                    // versions it is treated as a file path and wrapped in a file URI.
                    val uri = if (Build.VERSION_CODES.Q
                        <= Build.VERSION.SDK_INT
                    ) Uri.parse(result[0].path) else Uri.fromFile(File(result[0].path))
                    binding.pvPlayer.setPlayer(player)
                    player.setMediaItem(MediaItem.fromUri(uri))
                    player.prepare()
                    player.play()

                    // Set anew for each selection and bound to this selection's URI.
                    binding.tvExtract.setOnClickListener {
                        // The SDK takes a file path, so the URI is turned back into a real path
                        // before extraction.
                        val videoMediaPath = FileUtils.getRealPath(
                            this@HwExtractAudioActivity,
                            uri
                        )
                        extractAudio(videoMediaPath)
                    }
                }

                // Leaving the picker without a choice closes the activity, since there is nothing
                // to extract.
                override fun onCancel() {
                    ToastUtils.showLong("请先选择视频！")
                    finish()
                }
            })
    }

    private fun extractAudio(videoMediaPath: String) {
        // A blank name, whether empty or only spaces, stops here before the SDK is called.
        if (binding.etExtract.text.toString().isBlank()) {
            ToastUtils.showLong("请先输入名称!")
            return
        }
        // Output goes to the SDK's own extract directory. Results arrive through this activity's
        // callback methods.
        HAEAudioExpansion.getInstance().extractAudio(
            this@HwExtractAudioActivity,
            videoMediaPath,
            FileUtil.getAudioExtractStorageDirectory(this@HwExtractAudioActivity),
            binding.etExtract.text.toString(),
            this@HwExtractAudioActivity
        )

    }

    override fun onSuccess(audioPath: String?) {
        // Registers the new file with the media scanner so MediaStore queries can list it.
        MediaScannerConnection.scanFile(
            this@HwExtractAudioActivity,
            arrayOf(audioPath),
            arrayOf("audio/*"),
            null
        )
        runOnUiThread {
            progressDialog.updateState(LoadState.Success("成功保存至 $audioPath"))
        }
    }

    override fun onProgress(progress: Int) {
        runOnUiThread {
            // Values of 100 and above are dropped, so the final state comes from onSuccess or
            // onFail. For example, 99 shows loading and 100 shows nothing.
            if (progress < 100) {
                progressDialog.updateState(LoadState.Loading("正在转换，请稍等…", progress))
            }
        }
    }

    override fun onFail(errorCode: Int) {
        runOnUiThread {
            // The numeric SDK code is mapped to a message through ErrorCode.getError.
            progressDialog.updateState(LoadState.Fail(ErrorCode.getError(errorCode)))
        }
    }

    /**
     * This is the extraction callback's cancel, not the picker's onCancel above.
     */
    override fun onCancel() {
        runOnUiThread {
            progressDialog.updateState(LoadState.Cancel("已取消"))
        }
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
