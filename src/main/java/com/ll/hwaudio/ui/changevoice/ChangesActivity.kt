/*
 * Shows a screen that loads one audio file, whose path comes from the intent, places it as a clip
 * on a track view and lets the user preview it with the shared RxAudioPlayer instance. A temporary
 * MediaPlayer reads the file's duration so that the clip spans the whole file from timeline time
 * zero. The shared state is currentPosition, in milliseconds. Three things move it: the ±1000 ms
 * buttons, scrolling the track while stopped, and a 20 ms ticker during playback that also scrolls
 * the track. stopPlay must run before manual seeks so the ticker stops overwriting the position.
 */
package com.ll.hwaudio.ui.changevoice

import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import com.ixlevel.lib_audioselect.utils.AudioTimeUtils
import com.lansadex.lib_base.app.old.OldBaseActivity1
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.github.piasy.rxandroidaudio.PlayConfig
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.gyf.immersionbar.ImmersionBar
import com.zenvatro.lib_audio_track.track.TrackContainerView
import com.ll.hwaudio.R
import com.ll.hwaudio.databinding.ActivityChangeBinding
import com.ll.hwaudio.entity.AudioClip
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class ChangesActivity : OldBaseActivity1<OldBaseViewModel, ActivityChangeBinding?>() {
    /**
     * Ticker subscription from startTime. Any earlier one is disposed before a new one starts, so
     * only one ticker advances the position.
     */
    var disposable: Disposable? = null
    private var path: String? = null
    private var currentPosition: Long = 0
    /**
     * Read only by the ticker; while false, ticks keep firing but the position and display stay
     * unchanged.
     */
    var isAutoSetProgress = true
    var audioClipList: ArrayList<AudioClip> = ArrayList()
    override fun createViewModel(): OldBaseViewModel {
        return OldBaseViewModel()
    }

    override fun createViewBinding(): ActivityChangeBinding {
        return ActivityChangeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // The extra must be present; path!! below throws otherwise.
        path = intent.getStringExtra("ChangeVoiceType")
        binding!!.ivBack.setOnClickListener { finish() }
        //填充音频轨道
        getAudioClip(path!!)?.let { audioClipList.add(it) }
        for (i in audioClipList.indices) {
            binding!!.trackContainerView.addAudio(
                audioClipList[i].id.toString(),
                audioClipList[i].inPoint,  //轨道中出入的位置
                audioClipList[i].outPoint,
                audioClipList[i].trimIn,  //音频出入的位置
                audioClipList[i].trimOut,
                audioClipList[i].path,
                audioClipList[i].mediaName,
                audioClipList[i].duration,
                audioClipList[i].speed
            )
        }
        setDurationText(currentPosition)
        binding!!.ivPlay.setOnClickListener { v: View? ->
            if (isPlay()) {
                stopPlay()
            } else {
                startPlay()
            }
        }
        // Playback is stopped first so the ticker cannot overwrite the new position. The clamp
        // keeps it at or above zero: 600 − 1000 = −400 becomes 0.
        binding!!.ivSeekReduction.setOnClickListener { v: View? ->
            stopPlay()
            currentPosition -= 1000
            if (currentPosition < 0) {
                currentPosition = 0
            }
            seek(currentPosition)
            scrollToTime(currentPosition)
        }
        binding!!.ivSeekAdd.setOnClickListener { v: View? ->
            stopPlay()
            currentPosition += 1000
            // The clamp keeps it within the track: with a 5000 ms track, 4500 + 1000 = 5500
            // becomes 5000.
            if (currentPosition >= binding!!.trackContainerView.trackDuration) {
                currentPosition = binding!!.trackContainerView.trackDuration
            }
            seek(currentPosition)
            scrollToTime(currentPosition)
        }
        binding!!.linear1.setOnClickListener { v: View? -> }
        binding!!.trackContainerView.setOnTrackActionListener(onTrackActionListener)
    }

    /**
     * Dragging stops playback. While stopped, each centre-line time reported by the track becomes
     * the position and is seeked to. Releasing seeks to that last position; the isPlay guard means
     * only scrolls made while stopped change the position.
     */
    val onTrackActionListener: TrackContainerView.OnTrackActionListener = object : TrackContainerView.OnTrackActionListener {
        override fun onDragTrack() {
            stopPlay()
        }

        override fun onStopTrack() {
            seek(currentPosition)
        }

        override fun onCenterLineTime(centerLineTime: Long) {
            onBaseCenterLineTime(centerLineTime)
            if (!isPlay()) {
                currentPosition = centerLineTime
                setDurationText(currentPosition)
                seek(currentPosition)
            }
        }
    }

    /**
     * 设置时间
     *
     * @param time
     */
    fun setDurationText(time: Long) {
        binding!!.tvAudioTime.text =
            AudioTimeUtils.msecToTime(time) + "/" + AudioTimeUtils.msecToTime(binding!!.trackContainerView.trackDuration)
    }

    //拿到音频文件
    fun getAudioClip(path: String): AudioClip? {
        // Both a missing file and any exception while probing give null.
        val file = File(path)
        if (!file.exists()) {
            return null
        }
        try {
            //准备一个audioClip
            var duration = 0
            // This player exists only to read the duration in milliseconds and is released before
            // the clip is built.
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepare()
            duration = mediaPlayer.duration
            mediaPlayer.release()
            val clip = AudioClip(
                System.currentTimeMillis(),
                Uri.fromFile(file).toString(),
                path
            )
            clip.duration = duration.toLong()
            // The clip covers the whole file untrimmed at speed 1, so timeline time equals file
            // time. A 5000 ms file gets in 0, out 5000 and trim 0..5000.
            clip.inPoint = 0
            clip.outPoint = clip.duration
            //音频入点出点的剪切时间
            clip.trimIn = 0
            clip.trimOut = clip.duration
            clip.speed = 1f
            clip.mediaName = file.name
            return clip
        } catch (e: Exception) {
        }
        return null
    }

    //播放
    fun startPlay() {
        // Preview works only with exactly one clip; an empty list also takes the toast branch.
        if (audioClipList.size == 1) {
            RxAudioPlayer.getInstance()
                .play(PlayConfig.file(File(audioClipList[0].path)).looping(false).build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {}
                    // On an emission, playback jumps to the timeline position, the icon changes
                    // and the ticker starts.
                    override fun onNext(playSuccess: Boolean) {
                        binding!!.trackContainerView.isPlaying = true
                        seek(currentPosition)
                        setStatusToPause()
                        startTime()
                    }

                    override fun onError(e: Throwable) {
                        showToast("播放失败")
                    }

                    override fun onComplete() {}
                })
        } else {
            showToast("多音频请导出后预览")
        }
    }

    fun startTime() {
        if (disposable != null) {
            disposable!!.dispose()
        }
        // The position is estimated by adding 20 ms per tick on the main thread, not read from the
        // player. A 1000 ms track reaches its end after 50 ticks. At the end, the position is
        // reset to 0, the player seeks there and playback stops.
        disposable = Observable.interval(20, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { aLong: Long? ->
                if (isAutoSetProgress) {
                    if (currentPosition >= binding!!.trackContainerView.trackDuration) {
                        currentPosition = 0
                        seek(currentPosition)
                        stopPlay()
                        if (disposable != null) {
                            disposable!!.dispose()
                        }
                    } else {
                        currentPosition += 20
                    }
                    setDurationText(currentPosition)
                    scrollToTime(currentPosition)
                }
            })
    }

    /**
     * 按时间滚动轨道视图
     */
    fun scrollToTime(timelineTime: Long) {
        binding!!.trackContainerView.scrollToTime(timelineTime)
    }

    /**
     * 跳转到你点击的位置  从哪里开始播放
     *
     * @param value
     */
    private fun seek(value: Long) {
        // Does nothing when the shared player has no MediaPlayer yet.
        val mediaPlayer = RxAudioPlayer.getInstance().mediaPlayer
        if (mediaPlayer != null) {
            //SeekTo 从第几毫秒开始播放
            mediaPlayer.seekTo(value, MediaPlayer.SEEK_CLOSEST)
        }
    }

    //停止播放
    fun stopPlay() {
        // The track flag, icon, player and ticker are all reset together so the play button's next
        // isPlay check sees a stopped state.
        binding!!.trackContainerView.isPlaying = false
        setStatusToPlay()
        RxAudioPlayer.getInstance().stopPlay()
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    /**
     * 未播放时的按钮图标
     */
    fun setStatusToPlay() {
        binding!!.ivPlay.setImageResource(R.mipmap.icon_spended_02)
    }

    /**
     * 播放中的按钮图标
     */
    fun setStatusToPause() {
        binding!!.ivPlay.setImageResource(R.mipmap.icon_spended_01)
    }

    /**
     * Reports false when no MediaPlayer exists yet, so the first tap starts playback.
     */
    fun isPlay(): Boolean {
        var playing = false
        if (RxAudioPlayer.getInstance().mediaPlayer != null) {
            playing = RxAudioPlayer.getInstance().mediaPlayer.isPlaying
        }
        return playing
    }

    /**
     * Empty hook called with every centre-line time before the position is updated.
     */
    fun onBaseCenterLineTime(centerLineTime: Long) {}

    override fun onDestroy() {
        super.onDestroy()
        // The ticker holds this screen; it ends with it.
        disposable?.dispose()
    }
}
