/*
 * Lets the user preview one audio file at a changed speed and pitch and then pass those values on
 * to an export screen. initView reads the file into a single AudioClip, draws it on the track view
 * and wires the buttons, seek bars and track callbacks. All of them share currentPosition (the
 * playhead in milliseconds), currentSpeed and currentTone. Playback goes through the RxAudioPlayer
 * singleton: startPlay seeks to currentPosition, applies speed and pitch, then starts a 20 ms
 * timer that advances currentPosition and scrolls the track. stopPlay reverses these steps, and
 * dragging the track while paused moves currentPosition to the track's center line.
 */
package com.ll.hwaudio.ui.speed

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.widget.SeekBar
import com.ixlevel.lib_audioselect.utils.AudioTimeUtils
import com.blankj.utilcode.util.LogUtils
import com.lansadex.lib_base.app.old.OldBaseActivity1
import com.lansadex.lib_base.app.old.OldBaseViewModel
import com.github.piasy.rxandroidaudio.PlayConfig
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.gyf.immersionbar.ImmersionBar
import com.zenvatro.lib_audio_track.track.TrackContainerView
import com.zenvatro.lib_audio_track.utils.NumsUtils
import com.ll.hwaudio.R
import com.ll.hwaudio.config.ExportParameter
import com.ll.hwaudio.databinding.ActivitySpeedBinding
import com.ll.hwaudio.entity.AudioClip
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.luck.picture.lib.utils.ToastUtils
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SpeedActivity :
    OldBaseActivity1<OldBaseViewModel, ActivitySpeedBinding>()
{

    /**
     * Holds the clips shown on the track; initView adds exactly one, and startPlay, setPlaySpeed
     * and export all read index 0.
     */
    var audioClipList = ArrayList<AudioClip>()

    /**
     * Playhead in milliseconds, shared by the seek buttons, the timer, the track callbacks and
     * seek().
     */
    private var currentPosition: Long = 0

    // 当前速度
    var currentSpeed: Float = 1f

    // 当前音调
    var currentTone: Float = 1f

    /**
     * The running 20 ms progress timer from startTime, disposed by stopPlay, by startTime before
     * replacing it, and in onDestroy.
     */
    var disposable: Disposable? = null

    // 是否自动设置进度
    var isAutoSetProgress: Boolean = true

    // 文件路径
    private val path by lazy {
        // A missing "Speed" extra gives an empty path, which initView hands on to getAudioClip.
        intent.getStringExtra("Speed") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // The ad is loaded on every resume, not only once, and is torn down in onDestroy.
        loadInformationFlowAd(binding.ad)
    }

    override fun createViewModel(): OldBaseViewModel = OldBaseViewModel()

    override fun createViewBinding(): ActivitySpeedBinding = ActivitySpeedBinding.inflate(layoutInflater)

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // Maps the values onto the bars with the same scale the listeners use in reverse: speed
        // 1.0 gives (1/10)*100 = 10, and tone 1.0 gives (1/5)*100 = 20.
        val progressSpeed: Int = ((currentSpeed / 10f) * 100).toInt()
        val progressTone: Int = ((currentTone / 5f) * 100).toInt()

        val audioClip = getAudioClip(path)
        if (audioClip != null) {
            audioClipList.add(audioClip)
        } else {
            // A file that can't be read leaves nothing to preview or export.
            showToast("音频解析失败")
            finish()
            return
        }

        binding.sbSpeedBar.progress = progressSpeed
        binding.sbAudioTone.progress = progressTone

        binding.tvSpeedValue.text = "${currentSpeed}x"
        binding.tvToneValue.text = "$currentTone"

        for(clip in audioClipList) {
            // Passes the clip's id as a string key; setPlaySpeed later uses the same key to change
            // this clip's speed on the track.
            binding.trackContainerView.addAudio(clip.id.toString(),clip.inPoint,clip.outPoint,
                clip.trimIn, clip.trimOut, clip.path,clip.mediaName,
                clip.duration,clip.speed)
        }

        // Shows the starting time as 0 against the track duration that the track view now knows.
        setDurationText(currentPosition)

        binding.ivBack.setOnClickListener {
            this@SpeedActivity.finish()
        }

        // 播放又暂停
        binding.ivPlay.setOnClickListener {
            if (this@SpeedActivity.isPlay()) {
                this@SpeedActivity.stopPlay()
            } else {
                this@SpeedActivity.startPlay()
            }
        }

        // Steps back one second, clamped at 0: from 500 ms, 500 - 1000 = -500 becomes 0. Playback
        // stops first, so the timer cannot move the playhead while it is being set.
        binding.ivSeekReduction.setOnClickListener {
            this@SpeedActivity.stopPlay()
            this@SpeedActivity.currentPosition = this@SpeedActivity.currentPosition - 1000

            if (this@SpeedActivity.currentPosition < 0) {
                this@SpeedActivity.currentPosition = 0
            }
            this@SpeedActivity.seek(this@SpeedActivity.currentPosition)
            this@SpeedActivity.scrollToTime(this@SpeedActivity.currentPosition)
        }

        // Steps forward one second, clamped to the track duration, so the timer's end check sees
        // the end at once.
        binding.ivSeekAdd.setOnClickListener {
            this@SpeedActivity.stopPlay()
            this@SpeedActivity.currentPosition = this@SpeedActivity.currentPosition + 1000

            if (this@SpeedActivity.currentPosition >= binding.trackContainerView.trackDuration) {
                this@SpeedActivity.currentPosition = binding.trackContainerView.trackDuration
            }

            this@SpeedActivity.seek(this@SpeedActivity.currentPosition)
            this@SpeedActivity.scrollToTime(this@SpeedActivity.currentPosition)
        }

        // Stops any preview, then records the chosen speed and tone in ExportParameter and also
        // passes them, with the clip's path, as extras to DecomentActivity.
        binding.tvDao.setOnClickListener {
            if (this@SpeedActivity.isPlay()) {
                this@SpeedActivity.stopPlay()
            }
            ExportParameter.addFunSpeedParameter(this@SpeedActivity.currentSpeed, this@SpeedActivity.currentTone)
            startActivity(
                Intent(this@SpeedActivity, DecomentActivity::class.java)
                    .putExtra("name", "变速变调")
                    .putExtra("file", this@SpeedActivity.audioClipList[0].path)
                    .putExtra("currentSpeed", this@SpeedActivity.currentSpeed)
                    .putExtra("currentTone", this@SpeedActivity.currentTone)
            )
        }

        binding.sbSpeedBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only drags by the user change speed; setting progress in code (as initView does)
                // is ignored. Progress p gives p/100*10 rounded to two decimals, so 25 gives 2.5;
                // 0 gives 0.0 and is raised to the 0.1 floor.
                if (fromUser) {
                    this@SpeedActivity.currentSpeed =
                        NumsUtils.formatTwoDecimal((progress / 100.0f) * 10f)
                    if (this@SpeedActivity.currentSpeed < 0.1f) {
                        this@SpeedActivity.currentSpeed = 0.1f
                    }
                    binding.tvSpeedValue.text =
                        "${this@SpeedActivity.currentSpeed}x"

                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // The new speed only reaches the track when the finger lifts, and playback is stopped
            // so the next startPlay applies it.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                this@SpeedActivity.setPlaySpeed(
                    this@SpeedActivity.currentSpeed,
                    this@SpeedActivity.currentTone,
                    isStop = true
                )
            }
        })

        binding.sbAudioTone.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Same rule as the speed bar but on a 5x scale: progress 30 gives 30/100*5 = 1.5,
                // and values under 0.1 are raised to 0.1.
                if (fromUser) {
                    this@SpeedActivity.currentTone =
                        NumsUtils.formatTwoDecimal(progress / 100.0f * 5f)
                    if (this@SpeedActivity.currentTone < 0.1f) {
                        this@SpeedActivity.currentTone = 0.1f
                    }
                    binding.tvToneValue.text = "${this@SpeedActivity.currentTone}"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                this@SpeedActivity.setPlaySpeed(
                    this@SpeedActivity.currentSpeed,
                    this@SpeedActivity.currentTone,
                    isStop = true
                )
            }
        })
        binding.trackContainerView.setOnTrackActionListener(onTrackActionListener)
    }

    /**
     * Formats both the given position and the track's full duration with AudioTimeUtils as
     * "position/duration".
     */
    fun setDurationText(currentPosition: Long) {
        binding.tvAudioTime.text =
            "${AudioTimeUtils.msecToTime(currentPosition)}/${AudioTimeUtils.msecToTime(
                binding.trackContainerView.trackDuration
            )}"
    }

    /**
     * Empty hook called on every center-line report before the paused-position handling runs.
     */
    open fun onBaseCenterLineTime(centerLineTime: Long) {

    }

    /**
     * Stores both values, then rescales the clip on the track by the new speed. With one track the
     * shown time becomes currentPosition / speed, so 4000 ms at 2.0 shows and scrolls to 2000 ms.
     * currentPosition itself is left unchanged.
     */
    open fun setPlaySpeed(currentSpeed: Float, currentTone: Float, isStop: Boolean) {
        this@SpeedActivity.currentSpeed = currentSpeed
        this@SpeedActivity.currentTone = currentTone
        binding.trackContainerView.changeAudioSpeed(
            audioClipList[0].id.toString(),
            this@SpeedActivity.currentSpeed
        )

        if (binding.trackContainerView.trackCount == 1) {
            val time: Long = (currentPosition / currentSpeed).toLong()
            this@SpeedActivity.setDurationText(time)
            this@SpeedActivity.scrollToTime(time)
        }

        if (isStop) {
            this@SpeedActivity.stopPlay()
        }
    }

    /**
     * Returns null when the file is absent or when MediaPlayer throws while opening or preparing
     * it.
     */
    fun getAudioClip(path: String): AudioClip? {
        val file: File = File(path)
        if (!file.exists()) {
            return null
        }

        return try {
            val mediaPlayer: MediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(path)
            // Prepares synchronously just to read the duration; the player is released before the
            // clip is filled in.
            mediaPlayer.prepare()

            // Uses the current time in milliseconds as the clip id, and the file URI and raw path
            // as the clip's two sources.
            val clip: AudioClip = AudioClip(
                System.currentTimeMillis(),
                Uri.fromFile(file).toString(),
                path
            )
            val duration: Long = mediaPlayer.duration.toLong()
            mediaPlayer.release()
            clip.duration = duration
            clip.inPoint = 0
            // The whole file is used: in/out and trim points span 0 to duration, at normal speed.
            clip.outPoint = duration
            clip.trimIn = 0
            clip.trimOut = duration
            clip.speed = 1.0f
            clip.mediaName = file.name
            clip
        } catch (e: Exception) {
            null
        }
    }

    fun addSpeedParameter() {
        LogUtils.d(
            "设置音频播放的速度和音调：${this.currentSpeed}  ${this.currentTone}"
        )
        // Reads the player's current params, changes speed and pitch and writes them back. When
        // there is no player or no params, nothing changes.
        val playbackParams = RxAudioPlayer.getInstance().mediaPlayer?.playbackParams
        if (playbackParams != null) {
            playbackParams.speed = this.currentSpeed
            playbackParams.pitch = this.currentTone
            RxAudioPlayer.getInstance().mediaPlayer?.playbackParams = playbackParams
        }
    }

    fun startPlay() {
        // Preview only works for a single clip; any other count shows a toast asking the user to
        // export first.
        if (this@SpeedActivity.audioClipList.size == 1) {
            RxAudioPlayer.getInstance().play(
                PlayConfig
                    .file(File(this@SpeedActivity.audioClipList[0].path))
                    .looping(false)
                    .build()
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    // The steps run only once the player has started. Seeking then resumes from
                    // currentPosition rather than 0, and the speed and pitch are applied to the
                    // new player instance.
                    override fun onNext(t: Boolean) {
                        binding.trackContainerView.setPlaying(true)
                        this@SpeedActivity.seek(this@SpeedActivity.currentPosition)
                        this@SpeedActivity.addSpeedParameter()
                        this@SpeedActivity.setStatusToPause()
                        this@SpeedActivity.startTime()
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showToast(this@SpeedActivity, "播放失败")
                    }

                    override fun onComplete() {

                    }

                })
        } else {
            ToastUtils.showToast(this, "多音频请导出后预览")
        }
    }

    fun startTime() {
        // Any earlier timer is disposed so two timers never advance the playhead at once.
        if (this@SpeedActivity.disposable != null) {
            this@SpeedActivity.disposable?.dispose()
        }
        this@SpeedActivity.disposable = Observable.interval(
            20,
            TimeUnit.MILLISECONDS
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (this@SpeedActivity.isAutoSetProgress) {
                    // At or past the end, the playhead returns to 0, playback stops and the timer
                    // is disposed; the tick then still adds its 20 ms below.
                    if (this@SpeedActivity.currentPosition >= binding.trackContainerView.trackDuration) {
                        this@SpeedActivity.currentPosition = 0
                        this@SpeedActivity.seek(0)
                        this@SpeedActivity.stopPlay()
                        if (this@SpeedActivity.disposable != null) {
                            this@SpeedActivity.disposable?.dispose()
                        }
                    }

                    // Moves the playhead 20 ms per tick, one interval of wall-clock time, whatever
                    // the playback speed.
                    this@SpeedActivity.currentPosition = this@SpeedActivity.currentPosition + 20
                    this@SpeedActivity.setDurationText(this@SpeedActivity.currentPosition)
                    this@SpeedActivity.scrollToTime(this@SpeedActivity.currentPosition)
                }
            }

    }

    fun scrollToTime(toTime: Long) {
        binding.trackContainerView.scrollToTime(toTime)
    }

    fun isPlay(): Boolean {
        // Reports false when the singleton has no player yet.
        return if (RxAudioPlayer.getInstance().mediaPlayer != null) {
            RxAudioPlayer.getInstance().mediaPlayer.isPlaying
        } else false
    }

    fun stopPlay() {
        // Resets the track and the play icon first, then stops the player, then ends the timer so
        // no further ticks move the playhead.
        binding.trackContainerView.setPlaying(false)
        setStatusToPlay()
        RxAudioPlayer.getInstance().stopPlay()
        if (this@SpeedActivity.disposable != null) {
            this@SpeedActivity.disposable?.dispose()
        }
    }

    // 设置状态为播放
    fun setStatusToPlay() {
        binding.ivPlay.setImageResource(R.mipmap.icon_spended_02)
    }

    // 将状态设置为暂停
    fun setStatusToPause() {
        binding.ivPlay.setImageResource(R.mipmap.icon_spended_01)

    }

    val onTrackActionListener: TrackContainerView.OnTrackActionListener =
        object : TrackContainerView.OnTrackActionListener {


            override fun onDragTrack() {

                this@SpeedActivity.stopPlay()
            }

            override fun onStopTrack() {
                this@SpeedActivity.seek(this@SpeedActivity.currentPosition)
            }

            // While playing, the timer scrolls the track and sets currentPosition itself, so
            // center-line reports are only taken as the new playhead when paused.
            override fun onCenterLineTime(centerLineTime: Long) {

                this@SpeedActivity.onBaseCenterLineTime(centerLineTime)
                if (!this@SpeedActivity.isPlay()) {
                    this@SpeedActivity.currentPosition = centerLineTime
                    this@SpeedActivity.setDurationText(this@SpeedActivity.currentPosition)
                    this@SpeedActivity.seek(this@SpeedActivity.currentPosition)
                }
            }
        }

    private fun seek(position: Long) {
        position.let {
            // SEEK_CLOSEST seeks to the exact millisecond rather than the nearest sync point;
            // nothing happens when there is no player.
            RxAudioPlayer.getInstance().mediaPlayer?.seekTo(
                it, MediaPlayer.SEEK_CLOSEST
            )
        }
    }

    // 页面销毁清理资源
    override fun onDestroy() {
        super.onDestroy()
        // The shared player is stopped only if it is playing; the timer and the ad are released
        // either way.
        if (this.isPlay()) {
            RxAudioPlayer.getInstance().stopPlay()
        }
        disposable?.dispose()
        destroyInformationFlowAd()
    }
}
