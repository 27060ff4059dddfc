/*
 * Lets a drag on the seek bar override the ticker of PlayAudioView: touch start pauses playback
 * and freezes the ticker, each user move sets currentPosition, and release seeks the player there
 * and resumes.
 */
package com.ixlevel.lib_audioselect.view

import android.widget.SeekBar

import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.utils.AudioTimeUtils
import com.github.piasy.rxandroidaudio.RxAudioPlayer

/**
 * 进度条监听事件
 */
internal class PlaySeekListener(private val audioMediaEntity: AudioMediaEntity, private val view: PlayAudioView) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Progress is a percent: 40 on a 5000 ms track gives 2000 ms.
            view.currentPosition = (progress / 100.0 * audioMediaEntity.duration).toLong()
            view.binding.tvPlayTime.text = AudioTimeUtils.msecToTime(view.currentPosition)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        view.pause()
        view.isAutoSetProgress = false
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        RxAudioPlayer.getInstance().mediaPlayer?.seekTo(view.currentPosition.toInt())
        view.isAutoSetProgress = true
        view.resumePlay()
    }


}
