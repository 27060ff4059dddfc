/*
 * Shows audio files as clips on a horizontal track and drives a clip container's position,
 * duration and start and end markers. addAudios reads a file through getAudioClip and appends the
 * result to audioClipList. It then rebuilds the track from the whole list through addAudio.
 * setStart and setEnd pass marker values through mHandler. Every constructor runs initView, so
 * binding is set before any other member uses it.
 */
package com.ll.hwaudio.ui.film

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.track.CustomHorizontalView
import com.ll.hwaudio.databinding.FilmsItemBinding
import com.ll.hwaudio.entity.AudioClip

import java.io.File

class FilmsView : LinearLayout, CustomHorizontalView.OnScrollChangedListener {

    lateinit var binding: FilmsItemBinding

    var onItemClickListener: OnItemClickListener? = null


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView()
    }

    /**
     * Inflates the layout without a parent and adds its root as the only child, sized to fill this
     * view in both directions.
     */
    private fun initView() {
        binding = FilmsItemBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        addView(binding.root)
    }

    interface OnItemClickListener {
        fun itemClick(view: View?, positions: Int)
    }

    /**
     * Does nothing, so any scroll events delivered here have no effect.
     */
    override fun onCustomScrollChanged(scrollX: Int, scrollY: Int, oldx: Int, oldy: Int) {
    }


    /**
     * Holds every clip added so far, in order, and is the source the track is rebuilt from on each
     * addAudios call.
     */
    var audioClipList: ArrayList<AudioClip> = ArrayList()


    /**
     * If the file cannot be read, nothing is appended, but the track is still rebuilt and the
     * container still gets the new position and duration. Adding the same path twice gives two
     * clips.
     */
    fun addAudios(path: String, currentPosition: Long,duartion:Int) {
        val audioClip = getAudioClip(path)
        audioClip?.let {
            audioClipList.add(it)
        }
        // The track view is refilled from the whole list, so it is emptied first.
        binding.audioTrackView.audioList.clear()
        audioClipList.forEach {
            addAudio(
                it.id.toString(),
                it.inPoint,
                it.outPoint,
                it.trimIn,
                it.trimOut,
                it.path,
                it.mediaName,
                it.duration,
                it.speed
            )

        }
        binding.audioClipContainer.setPosition(currentPosition)
        binding.audioClipContainer.setDuration(duartion)
    }

    /**
     * Copies one clip's timing into an AJAudioEntity and appends it to the track view. It does not
     * clear the track, so calling it on its own adds to what is already shown.
     */
    fun addAudio(audioId: String, audioInPoint: Long, audioEndPoint: Long, audioTrimIn: Long, audioTrimOut: Long, path: String, mediaName: String, duration: Long, audioSpeed: Float) {
        val ajAudio = AJAudioEntity(audioId, path, duration)
        ajAudio.name = mediaName
        ajAudio.speed = audioSpeed
        ajAudio.inPoint = audioInPoint
        ajAudio.outPoint = audioEndPoint
        ajAudio.trimIn = audioTrimIn
        ajAudio.trimOut = audioTrimOut

        binding.audioTrackView.addAudio(ajAudio)
    }


    /**
     * Returns null when the file is missing or MediaPlayer cannot prepare it. Durations are in
     * milliseconds, and the clip starts untrimmed at normal speed: a 3500 ms file gets inPoint 0,
     * outPoint 3500, trimIn 0, trimOut 3500 and speed 1.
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
     * The no-argument Handler posts to the looper of the thread that builds the view. A what of 1
     * sets the start marker and 2 sets the end marker, and obj must be an Int.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                binding.audioClipContainer.setStartPosition(msg.obj as Int)
            } else  if (msg.what == 2) {
                binding.audioClipContainer.setEndPosition(msg.obj as Int)
            }
        }
    }

    fun setStart(position:Int) {

        val message = Message()
        message.obj = position
        message.what = 1
        mHandler.sendMessage(message)
    }

    fun setEnd(position:Int) {
        val message = Message()
        message.obj = position
        message.what = 2
        mHandler.sendMessage(message)
    }
}
