/*
 * A list row that previews one audio file and lets the user pick a clip range from it. After
 * construction, addAudio loads the file and reads its length. It wires the audioClipContainer
 * range callback to an ExoPlayer that loops over the chosen range, and adds buttons that nudge
 * either bound by one second. lefttime and righttime hold the bounds for those buttons. Deleting
 * is reported through OnItemClickListener, and the player is released when the view leaves the
 * window.
 */
package com.ll.hwaudio.ui.splice

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.FileProvider

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.ll.hwaudio.R
import com.ll.hwaudio.databinding.SpliceItemBinding

import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

class SplicView : LinearLayout {
    lateinit var binding: SpliceItemBinding

    /**
     * Built in initView, so it is non-null from construction until onDetachedFromWindow releases
     * it.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Millisecond values are formatted as a time of day in UTC, so only the minutes and seconds within an hour
     * show.
     */
    private val dateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Range bounds in milliseconds, updated by both the range callback and the nudge buttons so
     * the one-second steps start from the current selection.
     */
    private var lefttime: Int = 0
    private var righttime: Int = 0

    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(l: OnItemClickListener) { onItemClickListener = l }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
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
     * Every constructor calls this, so binding and player exist before addAudio is called.
     */
    private fun initView() {
        val inflater = LayoutInflater.from(context)
        binding = SpliceItemBinding.inflate(inflater)
        binding.root.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
       addView(binding.root)
        player = SimpleExoPlayer.Builder(context).build()
    }

    fun addAudio(path: String) {
        // The shown name is the last path segment, so "/music/a/song.mp3" displays "song.mp3".
        val sp = path.split("/")
        binding.textname.text = "" + sp[sp.size - 1]
        val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "stuck"));
        // This file-URI source is kept for building the clipped, looping source once the range is
        // set; the first playback uses the FileProvider item below.
        val mediaSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.fromFile(File(path))))

        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(path)
        // The file must carry duration metadata, because a null result is forced non-null here.
        val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
        mediaMetadataRetriever.release()

        // getUriForFile throws IllegalArgumentException if the file is outside the paths
        // configured for this authority.
        val playerUri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", File(path))
        player!!.setMediaItem(MediaItem.fromUri(playerUri))
        player!!.prepare()
        binding.pcvPlayer.player = player
        binding.audioClipContainer.position = player!!.currentPosition
        binding.audioClipContainer.duration = duration
        righttime = duration
        // Before any range is chosen, both the end label and the length label show the full
        // duration, so 125000 ms shows "02:05".
        binding.tvAudioTimeEnd.text = dateFormat.format(duration)
        binding.tvAudioTimeCenter.text = dateFormat.format(duration)
        // While the finger is down, the player only pauses and seeks. On release, the source is
        // rebuilt as a looping clip of [start, end], so playback repeats only the selection.
        binding.audioClipContainer.setRangeChange { start, end, current, isFingerPress ->
            lefttime = start
            righttime = end
            binding.tvAudioTime.text = dateFormat.format(start)
            binding.tvAudioTimeEnd.text = dateFormat.format(end)
            binding.tvAudioTimeCenter.text = dateFormat.format(end - start)
            if (isFingerPress) {
                player!!.playWhenReady = false
                player!!.seekTo((current - start).toLong())
            } else {
                // Clip bounds are given in microseconds
                player!!.prepare(
                        LoopingMediaSource(
                                ClippingMediaSource(mediaSource, start * 1000L, end * 1000L)))
                // Positions inside the clipped source count from the clip start, so the absolute
                // point current is shifted by start; for example 5000 − 2000 seeks to 3000.
                player!!.seekTo((current - start).toLong())
                player!!.playWhenReady = false
            }
        }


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
            // The start bound stops at zero, and the end bound cannot move within one second of
            // the other bound. For example, with righttime 5000, lefttime stops rising at 4000.
            if (lefttime == 0) return@setOnClickListener
            lefttime -= 1000;
            binding.audioClipContainer.setStartPosition(lefttime)
        }
        binding.ivSeekAdd.setOnClickListener {
            if (lefttime >= righttime - 1000) return@setOnClickListener
            lefttime += 1000;
            binding.audioClipContainer.setStartPosition(lefttime)
        }
        binding.ivSeekReductionEnd.setOnClickListener {
            if (righttime <= lefttime + 1000) return@setOnClickListener
            righttime -= 1000;
            binding.audioClipContainer.setEndPosition(righttime)
        }
        binding.ivSeekAddEnd.setOnClickListener {
            // Growth of the end bound stops once it equals the file duration.
            if (righttime == duration) return@setOnClickListener
            righttime += 1000;
            binding.audioClipContainer.setEndPosition(righttime)
        }
        binding.ivDel.setOnClickListener {
            // The listener must already be set, and position 0 is always passed.
            onItemClickListener!!.itemClick(it, 0)
        }
    }

    /**
     * 获取开始位置
     */
    val start: Long
        get() = binding.audioClipContainer.range.first

    /**
     * 获取结束位置
     */
    val end: Long
        get() = binding.audioClipContainer.range.second

    interface OnItemClickListener {
        fun itemClick(view: View?, positions: Int)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The preview player goes with the screen.
        player?.release()
    }

}
