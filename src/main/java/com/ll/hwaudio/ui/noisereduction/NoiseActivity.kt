/*
 * Compares an original and a denoised audio file and plays the denoised one. initView reads both
 * paths from the intent, turns each readable file into an AudioClip, and shows each clip on its
 * own track view. Only the second file is required. Without it the screen closes; with it, the
 * file's name and length are shown and it is loaded into an ExoPlayer bound to the player view.
 * The export button pauses playback and passes the denoised path to DecomentActivity, and
 * onDestroy releases the player and the ad.
 */
package com.ll.hwaudio.ui.noisereduction

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.text.format.DateUtils

import androidx.core.content.FileProvider

import com.lansadex.lib_base.app.old.OldBaseActivity1
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.gyf.immersionbar.ImmersionBar
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.ll.hwaudio.databinding.ActivityNoiseBinding
import com.ll.hwaudio.entity.AudioClip
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import com.shineyie.android.base.util.LogUtil

import java.io.File
import java.io.IOException

class NoiseActivity : OldBaseActivity1<OldBaseViewModel, ActivityNoiseBinding>() {

    /**
     * This is the path of the file shown on the first track; a missing extra gives an empty path.
     */
    private val path by lazy {
        intent.getStringExtra("noiseType") ?: ""
    }
    /**
     * This is the path of the file shown on the second track, which is also played and exported.
     */
    private val denoisedPath by lazy {
        intent.getStringExtra("noiseTypes") ?: ""
    }

    /**
     * Each list holds at most one clip, from path and from denoisedPath in turn, and both are
     * filled only in initView.
     */
    var audioClipList:ArrayList<AudioClip> = ArrayList()
    var audioClipList2:ArrayList<AudioClip> = ArrayList()

    val player by lazy {
        SimpleExoPlayer.Builder(this).build()
    }

    override fun createViewModel(): OldBaseViewModel {
        return OldBaseViewModel()
    }

    override fun createViewBinding(): ActivityNoiseBinding {
        return ActivityNoiseBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.ivBack.setOnClickListener {
            finish()
        }
        val audioClip = getAudioClip(path)
        val audioClip1 = getAudioClip(denoisedPath)
        audioClip?.let {
            audioClipList.add(it)
        }
        audioClip1?.let {
            audioClipList2.add(it)
        }
        // The first track is optional: if the original file was unreadable, this loop does nothing
        // and the screen still opens.
        audioClipList.forEach {
            val ajAudio = AJAudioEntity(it.id.toString(), it.path, it.duration)
            ajAudio.name = it.mediaName
            ajAudio.speed = it.speed
            ajAudio.inPoint = it.inPoint
            ajAudio.outPoint = it.outPoint
            ajAudio.trimIn = it.trimIn
            ajAudio.trimOut = it.trimOut
            binding.audioTrackView1.addAudio(ajAudio)
        }
        audioClipList2.forEach {
            val ajAudio2 = AJAudioEntity(it.id.toString(), it.path, it.duration)
            ajAudio2.name = it.mediaName
            ajAudio2.speed = it.speed
            ajAudio2.inPoint = it.inPoint
            ajAudio2.outPoint = it.outPoint
            ajAudio2.trimIn = it.trimIn
            ajAudio2.trimOut = it.trimOut
            binding.audioTrackView2.addAudio(ajAudio2)
        }
        // Without a readable noiseTypes file there is nothing to compare, play or export.
        if (audioClipList2.isEmpty()) {
            showToast("音频解析失败")
            finish()
            return
        }
        binding.name.text = audioClipList2[0].mediaName
        // The length is read in milliseconds and shown as mm:ss, so a 3.5 s file shows 00:03.
        binding.time.text = DateUtils.formatElapsedTime(getAudioFileVoiceTime(audioClipList2[0].path) / 1000)
        binding.pcvPlayer.player = player
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // is declared and covers the file's directory.
        val uri = FileProvider.getUriForFile(this,packageName+".fileProvider", File(audioClipList2[0].path))
        val mediaItem = MediaItem.fromUri(uri)
        player.setMediaItem(mediaItem)
        player.prepare()
        // The label follows the player state at the moment of the click and switches between the
        // play and pause texts.
        binding.stop.setOnClickListener {
            if (player.isPlaying) {
                player.pause()
                binding.stop.text = "播放"
            } else {
                player.play()
                binding.stop.text = "暂停"
            }
        }
        // Playback is paused first so audio does not keep playing behind the next screen, and the
        // label is reset to match.
        binding.tvDao.setOnClickListener {
            if (player.isPlaying) {
                player.pause()
                binding.stop.text = "播放"
            }
            startActivity(Intent(this@NoiseActivity, DecomentActivity::class.java).putExtra("name","音频降噪").putExtra("file",audioClipList2[0].path))

        }

    }

    /**
     * Returns the length in milliseconds, or 0 for a null or empty path or when prepare throws
     * IOException. After an IOException the player is still stopped, reset and released.
     */
    fun getAudioFileVoiceTime(filePath: String?): Long {
        var duration: Long = 0
        if (filePath == null || filePath.isEmpty()) {
            return duration
        }
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(filePath)
            mediaPlayer.prepare()
            duration = mediaPlayer.duration.toLong()
        } catch (e: IOException) {
            LogUtil.i("TAG", e.message)
        }
        mediaPlayer.stop()
        mediaPlayer.reset()
        mediaPlayer.release()
        return duration
    }

    /**
     * Works the same way as FilmsView.getAudioClip: it returns null for a missing or unplayable
     * file, otherwise an untrimmed clip at speed 1 spanning the whole duration, whose id is the
     * current time in milliseconds.
     */
    fun getAudioClip(path: String): AudioClip? {
        val file = File(path)
        if (file.exists()) {
            try {
                val mediaPlayer = MediaPlayer()
                mediaPlayer.setDataSource(path)
                mediaPlayer.prepare()
                val duration: Long = mediaPlayer.duration.toLong()
                mediaPlayer.release()
                val audioClip = AudioClip(System.currentTimeMillis(), Uri.fromFile(file).toString(), path)

                audioClip.duration = duration
                audioClip.inPoint = 0
                audioClip.outPoint = duration
                audioClip.trimIn = 0
                audioClip.trimOut = duration
                audioClip.speed = 1f
                audioClip.mediaName = file.name

                return audioClip
            } catch (e: Exception) {
            }
        }
        return null
    }

    /**
     * The ad is reloaded into binding.ad on every resume.
     */
    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.ad)

    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
        destroyInformationFlowAd(this)
    }


}
