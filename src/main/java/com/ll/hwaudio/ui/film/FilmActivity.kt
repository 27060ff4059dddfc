/*
 * Lets the user pick a range of one audio file and export it. The path comes from the launching
 * intent and is loaded into a FilmView. Tapping the export button reads the chosen start and end
 * from that view, trims the file with FFmpeg into a new mp3 under the music folder, and on success
 * opens DecomentActivity with the new file. An information-flow ad is loaded into binding.ad on
 * each resume and destroyed with the activity.
 */
package com.ll.hwaudio.ui.film

import android.content.Intent
import com.arthenica.mobileffmpeg.FFmpeg
import com.lansadex.lib_base.app.old.OldBaseActivity1
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.lansadex.lib_base.utils.FileUtils
import com.gyf.immersionbar.ImmersionBar
import com.zenvatro.lib_audio_track.utils.TimeUtils
import com.ll.hwaudio.databinding.ActivityFilmBinding
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import java.io.File

class FilmActivity : OldBaseActivity1<OldBaseViewModel, ActivityFilmBinding>() {

    /**
     * Read from the "Film" extra on first use; an empty string when the extra is missing.
     */
    private val path: String by lazy {
        intent.getStringExtra("Film") ?: ""
    }

    override fun createViewModel(): OldBaseViewModel = OldBaseViewModel()

    override fun createViewBinding(): ActivityFilmBinding =
        ActivityFilmBinding.inflate(layoutInflater)

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Loads the file into the preview player and into the range bars that getStart and getEnd
        // read.
        binding.flimView.addAudio(path)

        binding.tvDao.setOnClickListener {
            showLoadingDialog()
            // Named by the current time in ms, so repeated exports write separate files.
            val out =
                FileUtils.musicFile.path + File.separator + System.currentTimeMillis() + ".mp3"
            val command = getClipCommand(
                path,
                out,
                binding.flimView.getStart(),
                binding.flimView.getEnd()
            )
            // FFmpeg returns 0 on success. It runs on a worker thread, so the loading dialog shows
            // meanwhile; the next screen is started on the main thread.
            Thread {
                if (FFmpeg.execute(command) == 0) {
                    hideLoadingDialog()
                    runOnUiThread {
                        // The exported file's path goes to the next screen under the "file" extra.
                        startActivity(
                            Intent(this, DecomentActivity::class.java)
                                .putExtra("name", "音频剪辑")
                                .putExtra("file", out)
                        )
                    }
                } else {
                    hideLoadingDialog()
                    showToast("音频裁剪失败！")
                }
            }.start()
        }
    }

    /**
     * Builds the FFmpeg arguments: input, start offset, length, overwrite flag, output. Length is
     * trimOut minus trimIn, so trimIn 5000 and trimOut 20000 give a 15000 ms clip. Both values
     * pass through TimeUtils.msecToTime.
     */
    private fun getClipCommand(
        audioPath: String,
        outPath: String,
        trimIn: Long,
        trimOut: Long
    ): Array<String> {
        val command: MutableList<String> = ArrayList()
        command.add("-i")
        command.add(audioPath)
        command.add("-ss")
        command.add(TimeUtils.msecToTime(trimIn))
        command.add("-t")
        command.add(TimeUtils.msecToTime(trimOut - trimIn))
        command.add("-y")
        command.add(outPath)
        return command.toTypedArray()
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }
}
