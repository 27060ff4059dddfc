/*
 * Previews an audio file and lets the user choose a start and end range on it. addAudio is the
 * entry point. It reads the file's duration, appends an AudioClip and rebuilds the track view from
 * all clips, loads the single ExoPlayer, and wires the range-drag and step-button listeners. The
 * range lives in lefttime and righttime, in ms. Drags set them directly, while the step buttons
 * post messages to mHandler, which moves both range containers and refreshes the time labels.
 * getStart and getEnd read the range back from audioClipContainer, and the player is released when
 * the view leaves the window.
 */
package com.ll.hwaudio.ui.film

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.ll.hwaudio.R
import com.ll.hwaudio.databinding.FilmItemBinding
import com.ll.hwaudio.entity.AudioClip
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

class FilmView(context: Context, attrs: AttributeSet?, defStyleAttr: Int,defStyleRes:Int) :
    LinearLayout(context, attrs,defStyleAttr,defStyleRes) {


    /**
     * Every constructor ends in the four-argument one, with missing style values passed as 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,0
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)


    /**
     * addAudio appends to this list and replays every entry into the track view.
     */
    var audioClipList = ArrayList<AudioClip>()

    /**
     * Built once in initView and reused by each addAudio call. Later code dereferences it with !!.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Runs before the property initializers declared below it (mHandler, dateFormat, lefttime,
     * righttime), so initView must not use them.
     */
    init {
        initView()
    }

    interface OnItemClickListener {
        fun itemClick(view: View, positions: Int)
    }

    var onItemClickListener: OnItemClickListener? = null
    lateinit var binding: FilmItemBinding

    private fun initView() {
        // Inflated without a parent, so the root's layout params are set here to fill this layout
        // before it is added.
        binding = FilmItemBinding.inflate(LayoutInflater.from(context)).apply {
            root.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        addView(binding.root)

        player = SimpleExoPlayer.Builder(context).build()
    }

    /**
     * Each call appends a clip to audioClipList and refills the track view with every clip in it,
     * including clips added earlier.
     */
    fun addAudio(path: String) {
        // audioSource is a plain file-URI source kept for the range callback, which wraps it in a
        // clipping source. The first preview instead plays the FileProvider URI.
        val dataSourceFactory = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, "stuck")
        )
        val audioSource: MediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                MediaItem.fromUri(Uri.fromFile(File(path)))
            )
        // The duration metadata is required: a missing value throws NullPointerException, and a
        // non-integer one throws NumberFormatException.
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
        retriever.release()


        // The authority must match a declared FileProvider, or getUriForFile throws
        // IllegalArgumentException.
        val uriForFile =
            FileProvider.getUriForFile(context, "${context.packageName}.fileProvider", File(path))

        // A missing or unplayable file gives null, so nothing is added, but the earlier clips are
        // still replayed.
        getAudioClip(path)?.let {
            audioClipList.add(it)
        }
        // Clearing first lets the loop re-add each clip once instead of duplicating earlier ones.
        binding.audioTrackView.audioList.clear()
        for (audioClip in audioClipList) {
            addAudios(
                audioClip.id.toString(),
                audioClip.inPoint,
                audioClip.outPoint, audioClip.trimIn,
                audioClip.trimOut, audioClip.path,
                audioClip.mediaName, audioClip.duration,audioClip.speed
            )
        }

        // At first the whole file is loaded. The first range change with isFingerPress false
        // replaces this with a looping clipped source.
        player!!.setMediaItem(MediaItem.fromUri(uriForFile))
        player!!.prepare()
        binding.pcvPlayer.player = player
        // Both containers get the full file's duration, so their start and end positions are ms
        // into the whole file.
        binding.audioClipContainer.position = player!!.currentPosition
        binding.audioClipContainer.duration = duration
        binding.audioClipContainers.position = player!!.currentPosition
        binding.audioClipContainers.duration = duration
        // The range starts as the whole file. For example, a 95000 ms file shows 01:35 in the end
        // and centre labels.
        righttime = duration
        binding.tvAudioTimeEnd.text = dateFormat.format(duration)
        binding.tvAudioTimeCenter.text = dateFormat.format(duration)
        // left, right and current are in ms. When isFingerPress is true, playback only pauses and seeks,
        // without rebuilding the source.
        binding.audioClipContainer.setRangeChange { left, right, current, isFingerPress ->
            lefttime = left
            righttime = right

            // Message 5 copies the new lefttime and righttime into the second container and the
            // three time labels.
            mHandler.sendEmptyMessage(5)

            if (isFingerPress) {
                player!!.playWhenReady = false
                // Positions are relative to the clip's start. With current 12000 and left 5000,
                // the seek goes to 7000 ms into the clip.
                player!!.seekTo((current - left).toLong())
                return@setRangeChange
            }

            // ClippingMediaSource takes microseconds
            player!!.prepare(
                LoopingMediaSource(
                    ClippingMediaSource(
                        audioSource,
                        left * 1000L,
                        right * 1000L
                    )
                )
            )
            // After rebuilding, the player seeks to the same relative position and stays paused
            // until play is tapped.
            player!!.seekTo((current - left).toLong())
            player!!.playWhenReady = false
        }
        // The icon follows taps on this button, not the player's own state changes.
        binding.ivPlay.setOnClickListener {
            if (player!!.isPlaying) {
                player!!.pause()
                binding.ivPlay.setImageResource(R.mipmap.icon_spended_02)
            } else {
                player!!.play()
                binding.ivPlay.setImageResource(R.mipmap.icon_spended_01)
            }
        }
        binding.ivSeekReduction.setOnClickListener {
            // The start steps back only when it isn't already 0.
            if (lefttime == 0) return@setOnClickListener
            mHandler.sendEmptyMessage(1)
        }
        binding.ivSeekAdd.setOnClickListener {
            // The start moves forward only while it is at least 1000 ms before the end. With
            // righttime 10000, a start of 8000 may step to 9000, and then further steps are
            // refused.
            if (lefttime >= righttime-1000) return@setOnClickListener
            mHandler.sendEmptyMessage(2)
        }
        binding.ivSeekReductionEnd.setOnClickListener {
            // The end steps back only while it is more than 1000 ms after the start, and forward
            // only until it equals the duration.
            if (righttime <= lefttime+1000 ) return@setOnClickListener
            mHandler.sendEmptyMessage(3)
        }
        binding.ivSeekAddEnd.setOnClickListener {
            if (righttime == duration) return@setOnClickListener
            mHandler.sendEmptyMessage(4)
        }

    }


    /**
     * Copies one clip's fields into an AJAudioEntity and adds it to the track view. addAudio calls
     * this once per clip in audioClipList.
     */
    fun addAudios(
        audioId: String, audioInPoint: Long, audioEndPoint: Long,
        audioTrimIn: Long, audioTrimOut: Long,
        path: String, mediaName: String, duration: Long, audioSpeed: Float
    ) {
        val audio = AJAudioEntity(
            audioId, path,
            duration
        )
        audio.name = mediaName
        audio.speed = audioSpeed
        audio.inPoint = audioInPoint
        audio.outPoint = audioEndPoint
        audio.trimIn = audioTrimIn
        audio.trimOut = audioTrimOut
        binding.audioTrackView.addAudio(audio)
    }

    /**
     * Gets the duration by preparing a throwaway MediaPlayer. Any exception gives null. The clip's
     * id is the current time in ms, and its in, out and trim points span 0 to the full duration at
     * speed 1.
     */
    fun getAudioClip(path: String): AudioClip? {
        try {
            val file = File(path)
            if (!file.exists()) {
                return null
            }
            val player = MediaPlayer()
            player.setDataSource(path)
            player.prepare()
            val duration = player.duration.toLong()
            player.release()
            val audioClip =
                AudioClip(
                    System.currentTimeMillis(),
                    Uri.fromFile(file).toString(),
                    path
                )
            audioClip.duration = duration
            audioClip.inPoint = 0
            audioClip.outPoint = duration
            audioClip.trimIn = 0
            audioClip.trimOut = duration
            audioClip.speed = 1F
            audioClip.mediaName = file.name
            return audioClip
        } catch (e: java.lang.Exception) {
            return null
        }
    }

    // 1/2: move start by -/+1s, 3/4: move end by -/+1s, 5: refresh range and time labels
    private val mHandler: Handler = @SuppressLint("HandlerLeak")

    /**
     * Handler() binds to the looper of the thread that builds the view. Messages 1 to 4 move only
     * the containers, and the labels change only on message 5.
     */
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)


            if (msg.what == 1) {
                lefttime -= 1000
                binding.audioClipContainer.setStartPosition(lefttime)
                binding.audioClipContainers.setStartPosition(lefttime)
            } else if (msg.what == 2) {
                lefttime += 1000
                binding.audioClipContainer.setStartPosition(lefttime)
                binding.audioClipContainers.setStartPosition(lefttime)
            } else if (msg.what == 3) {
                righttime -= 1000
                binding.audioClipContainer.setEndPosition(righttime)
                binding.audioClipContainers.setEndPosition(righttime)
            } else if (msg.what == 4) {
                righttime += 1000
                binding.audioClipContainer.setEndPosition(righttime)
                binding.audioClipContainers.setEndPosition(righttime)
            } else if (msg.what == 5) {
                binding.audioClipContainers.setStartPosition(lefttime)
                binding.audioClipContainers.setEndPosition(righttime)
                binding.tvAudioTime.text = dateFormat.format(lefttime)
                binding.tvAudioTimeEnd.text = dateFormat.format(righttime)
                binding.tvAudioTimeCenter.text = dateFormat.format(righttime - lefttime)
            }

        }
    }


    /**
     * Formats ms as minutes and seconds in UTC, so 95000 shows 01:35. Minutes count within the
     * hour, so 3725000 shows 02:05.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    private var lefttime: Int = 0

    private var righttime: Int = 0

    /**
     * The range is read from audioClipContainer, not from lefttime and righttime. FilmActivity
     * passes these values to FFmpeg as ms.
     */
    fun getStart(): Long {
        return binding.audioClipContainer.range.first
    }

    fun getEnd(): Long {
        return binding.audioClipContainer.range.second
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The preview player goes with the screen.
        player?.release()
    }
}
