/*
 * Plays one audio entity in a panel with a name, durations, a seek bar and a select control.
 * setPlayData must come first: it stores the entity, shows the multi-select toggle or the
 * single-use button depending on the AudioConfig mode, and attaches a PlaySeekListener. play
 * restarts the shared RxAudioPlayer on the entity's path in a loop and, once playback reports,
 * starts a 50 ms ticker that counts currentPosition and drives the seek bar; the position is
 * counted here rather than read from the player. PlaySeekListener freezes that ticker through
 * isAutoSetProgress while the bar is dragged, and writes currentPosition itself.
 */
package com.ixlevel.lib_audioselect.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.ixlevel.lib_audioselect.R
import com.ixlevel.lib_audioselect.databinding.DialogPlayAudioLayoutBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.extension.gone
import com.ixlevel.lib_audioselect.extension.visible
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.utils.AudioSelectUtils
import com.ixlevel.lib_audioselect.utils.AudioTimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.piasy.rxandroidaudio.PlayConfig
import com.github.piasy.rxandroidaudio.RxAudioPlayer

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

class PlayAudioView(context: Context) :
    RelativeLayout(context) {
    var binding: DialogPlayAudioLayoutBinding
    /**
     * 当前音频信息
     */
    private var audioMediaEntity: AudioMediaEntity? = null

    // 单选 点击事件
    @JvmField var onSingleClickListener: OnListClickListener<AudioMediaEntity>? = null
    fun setOnSingleClickListener(l: OnListClickListener<AudioMediaEntity>) { onSingleClickListener = l }

    // 播放状态
    @JvmField var playCallBack: PlayCallBack? = null
    fun setPlayCallBack(callBack: PlayCallBack) { playCallBack = callBack }

    /**
     * The ticker subscription; startTime replaces it, and pause, stop and detaching dispose it.
     */
    var disposable: Disposable? = null

    /**
     * When false, ticks leave currentPosition and the seek bar untouched.
     */
    var isAutoSetProgress = true
    /**
     * Played time in ms as counted by the ticker; PlaySeekListener sets it from the bar.
     */
    internal var currentPosition = 0L
    init {
        binding=DialogPlayAudioLayoutBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        isAutoSetProgress=true
    }

    fun getAudioMediaEntity(): AudioMediaEntity? {
        return audioMediaEntity
    }

    fun setAudioMediaEntity(audioMediaEntity: AudioMediaEntity?) {
        this.audioMediaEntity = audioMediaEntity
    }

    fun setPlayData(audioMediaEntity: AudioMediaEntity) {
        this.audioMediaEntity = audioMediaEntity
        if (AudioConfig.getInstance().mode == AudioConfig.Mode.MULTIPLE) {
            binding.ivMultiple.visible()
            binding.tvUse.gone()
            // Toggles membership in the shared selection, then redraws the icon from the actual
            // state and tells the list and the bottom bar to refresh.
            binding.ivMultiple.setOnClickListener{
                if (AudioSelectUtils.checkIsAlreadyAdd(audioMediaEntity)) {
                    AudioSelectUtils.remove(audioMediaEntity)
                } else {
                    // Uses exact equality: with maxCount 9 and nine items selected, the tap only
                    // shows a toast and changes nothing.
                    if (AudioSelectUtils.alreadySelectData.size.equals(AudioConfig.getInstance().maxCount)) {
                        ToastUtils.showShort("已达到最大选择数量")
                        return@setOnClickListener
                    }
                    AudioSelectUtils.add(audioMediaEntity)
                }
                if (AudioSelectUtils.checkIsAlreadyAdd(audioMediaEntity)) {
                    binding.ivMultiple.setImageResource(R.mipmap.lib_audio_icon_choose_sel)
                } else {
                    binding.ivMultiple.setImageResource(R.mipmap.lib_audio_icon_choose_nor)
                }
                AudioSelectUtils.callBackRefreshList()
                AudioSelectUtils.onSelectStatusListener?.refreshBottomData()

            }
            // Initial icon for an entity that may already be selected.
            if (AudioSelectUtils.checkIsAlreadyAdd(audioMediaEntity)) {
                binding.ivMultiple.setImageResource(R.mipmap.lib_audio_icon_choose_sel)
            } else {
                binding.ivMultiple.setImageResource(R.mipmap.lib_audio_icon_choose_nor)
            }
        } else {
            binding.ivMultiple.gone()
            binding.tvUse.visible()
            binding.tvUse.setOnClickListener{
                // The position is always passed as 0 here.
                onSingleClickListener?.itemClick(0, audioMediaEntity)
            }
        }
        binding.tvDuration.text = AudioTimeUtils.msecToTime(audioMediaEntity.duration)
        binding.tvAudioDuration.text = AudioTimeUtils.msecToTime(audioMediaEntity.duration)
        binding.tvAudioName.text = audioMediaEntity.mediaName
        // A new listener per bind, so seeking uses this entity's duration.
        binding.seekBar.setOnSeekBarChangeListener(PlaySeekListener(audioMediaEntity, this))
    }

    /**
     * currentPosition is kept, so resumePlay continues counting from where it stopped.
     */
    fun pause() {
        val audioPlayer = RxAudioPlayer.getInstance()
        audioPlayer.pause()
        disposable?.dispose()
    }

    fun resumePlay() {
        val audioPlayer = RxAudioPlayer.getInstance()
        audioPlayer.resume()
        startTime()
    }

    fun play() {
        try {
            val audioPlayer = RxAudioPlayer.getInstance()
            // stop play
            audioPlayer.stopPlay()
            // With no entity set nothing plays, though any earlier playback has already been
            // stopped.
            audioMediaEntity?.let{
                audioPlayer.play(PlayConfig.file(File(it.path))
                    .looping(true)
                    .build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Any>{
                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: Any) {
                            // Any value, true or false, starts the ticker through the overload
                            // below.
                            onNext(t as Boolean)
                        }

                        fun onNext(success: Boolean) {
                            startTime()
                        }

                        override fun onError(e: Throwable) {
                            playCallBack?.onError()
                            ToastUtils.showShort("播放失败")
                        }

                    })
            }
        } catch (e: Exception) {
            // Errors thrown while setting up playback take the same path as stream errors:
            // callback, then toast.
            playCallBack?.onError()
            ToastUtils.showShort("播放失败")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

    fun startTime() {
        // Disposing first keeps a single ticker running even when play or resumePlay is called
        // repeatedly.
        disposable?.dispose()
        disposable=Observable.interval(50, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                audioMediaEntity?.let {
                    if (isAutoSetProgress) {
                        // Once the count reaches duration it wraps to zero and the player seeks to
                        // the start. The same tick then adds 50, giving 50. An unknown duration (0)
                        // never wraps.
                        if (it.duration > 0 && currentPosition >= it.duration) {
                            currentPosition = 0
                            seek(0L)
                        }
                        currentPosition += 50L
                        binding.tvPlayTime.text = AudioTimeUtils.msecToTime(currentPosition)
                        // Percent of duration: 1500 ms of a 6000 ms track gives 25.
                        val progress: Int = ((currentPosition.toFloat() / it.duration.toFloat() * 100).toInt())
                        binding.seekBar.progress = progress
                    }
                }
            }
    }


    /**
     * Seeks the shared player in ms; does nothing when it has no MediaPlayer.
     */
    private fun seek(progress: Long) {
        val audioPlayer = RxAudioPlayer.getInstance()
        audioPlayer.mediaPlayer?.seekTo(progress.toInt())
    }

    fun stop() {
        val audioPlayer = RxAudioPlayer.getInstance()
        audioPlayer.stopPlay()
        disposable?.dispose()
    }


    /**
     * Reported both for stream errors and for exceptions thrown inside play.
     */
    interface PlayCallBack {
        /**
         * 播放失败
         */
        fun onError()
    }
}
