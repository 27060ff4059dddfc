/*
 * Lets the user set ten equalizer bands for one audio file, preview the file with ExoPlayer, and
 * ask ChangeSoundViewModel to write an equalized copy under a chosen name. The file path comes
 * from the "EqualizerType" intent extra. initData puts that path into the view model's outUri,
 * then sends loadState to the progress dialog and each outUri to the player. Seek bar callbacks
 * fill equalizerArray, preset buttons set the bar positions, and Save passes the array, path and
 * name to the view model. The player is paused in onPause and released in onDestroy.
 */
package com.ll.hwaudio.ui.equalizer

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.huawei.hms.audioeditor.sdk.AudioParameters
import com.ll.hwaudio.databinding.ActivityEqualizerBinding
import com.ll.hwaudio.dialog.ProgressDialog
import com.ll.hwaudio.model.ChangeSoundViewModel
import com.ll.hwaudio.view.CustomSeekBar
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EqualizerActivity : AppCompatActivity() {
    private val binding: ActivityEqualizerBinding by lazy {
        ActivityEqualizerBinding.inflate(layoutInflater)
    }
    private val player: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(this).build()
    }

    private val path: String by lazy {
        intent.getStringExtra("EqualizerType") ?: ""
    }

    private val model: ChangeSoundViewModel by viewModels()

    /**
     * Pressing cancel on the dialog asks the view model to stop the equalizer job.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(supportFragmentManager, localClassName).apply {
            setOnClickCancel {
                model.cancelEqualizerFile()
            }
        }
    }

    /**
     * Holds one value per band, with index i belonging to customSeekBar(i + 1); it starts at all
     * zeros and is written only by the seek bar callbacks.
     */
    private val equalizerArray: IntArray by lazy { IntArray(10) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initView()
    }

    private fun initData() {
        // This is set before the collectors start, so the outUri collector gets the source file as
        // its first value and the player can preview it.
        model.outUri.value = Uri.fromFile(File(path))
        this.lifecycleScope.launchWhenCreated {
            launch {
                model.loadState.collectLatest {
                    progressDialog.updateState(it)
                }
            }
            launch {
                // Null values are skipped, and each non-null uri replaces the player's current
                // media item and prepares it again.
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
        binding.ivClose.setOnClickListener { finish() }

        binding.tvTitle.text = path.substringAfterLast("/")

        binding.pcvPlayer.setPlayer(player)

        binding.tvSave.setOnClickListener {
            equalizer()
        }

        // The ten band seek bars are looked up by their ids customSeekBar1..customSeekBar10
        for (i in 0 until 10) {
            // Each pass captures its own i, so bar 3 writes equalizerArray[2].
            findViewById<CustomSeekBar>(resources.getIdentifier("customSeekBar${i + 1}","id",packageName)).setOnProgressChanged {
                equalizerArray[i] = it
            }
        }

        // "None" moves every bar back to 0 instead of loading a preset.
        binding.rbNone.setOnClickListener {
            for (i in 0 until 10) {
                findViewById<CustomSeekBar>(resources.getIdentifier("customSeekBar${i + 1}","id",packageName)).setProgress(0)
            }
        }

        binding.rbPopularity.setOnClickListener {
            changeArray(AudioParameters.EQUALIZER_POP_VALUE)
        }

        binding.rbClassical.setOnClickListener {
            changeArray(AudioParameters.EQUALIZER_CLASSICAL_VALUE)
        }

        binding.rbJazz.setOnClickListener {
            changeArray(AudioParameters.EQUALIZER_JAZZ_VALUE)
        }

        binding.rbRock.setOnClickListener {
            changeArray(AudioParameters.EQUALIZER_ROCK_VALUE)
        }

        binding.rbRb.setOnClickListener {
            changeArray(AudioParameters.EQUALIZER_RB_VALUE)
        }

        binding.rbBallads.setOnClickListener {
            changeArray(AudioParameters.EQUALIZER_BALLADS_VALUE)
        }

        binding.rbDance.setOnClickListener {
            changeArray(AudioParameters.EQUALIZER_DANCE_MUSIC_VALUE)
        }

        binding.rbChinese.setOnClickListener {
            changeArray(AudioParameters.EQUALIZER_CHINESE_STYLE_VALUE)
        }

        ToastUtils.showLong("目前该功能仅支持全段音频编辑，如须分段编辑音频请使用全能编辑。")
    }

    /**
     * Copies entries 0..9 of the preset to bars 1..10; a preset with fewer than ten entries would
     * throw on array[i].
     */
    private fun changeArray(array: IntArray) {
        for (i in 0 until 10) {
            findViewById<CustomSeekBar>(resources.getIdentifier("customSeekBar${i + 1}","id",packageName)).setProgress(array[i])
        }
    }

    /**
     * A blank or whitespace-only name is refused with a toast; otherwise the band values go to the
     * view model with the path and the trimmed name.
     */
    private fun equalizer() {
        val name = binding.etExtract.text.toString().trim()
        if (name.isBlank()) {
            ToastUtils.showLong("请先输入名称!")
            return
        }
        model.equalizerFile(equalizerArray, path,name)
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
