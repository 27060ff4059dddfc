/*
 * Draws a vertical stack of audio tracks, each a rounded box with a centre line and one vertical
 * bar per wave sample, starting half a screen width from the left edge. addAudio appends an
 * entity, queues it for wave decoding through the AudioWaveDataUtils singleton and calls
 * refreshTrack, which resizes the view from the entries' outPoint values. onDraw looks up decoded
 * wave data by file path. The view listens for decoded data only while attached, and each callback
 * just triggers a redraw.
 */
package com.zenvatro.lib_audio_track.track

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.lansadex.lib_base.recycler.getDp
import com.lansadex.lib_base.recycler.screenWidth
import com.zenvatro.lib_audio_track.Constants
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.interfaces.AudioWaveDataListener
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils

class AudioOperationTrackView:View, AudioWaveDataListener {

    var audioList:MutableList<AJAudioEntity> = mutableListOf()

    var audioDuration: Long = 0

    /**
     * Left edge of every track; refreshTrack adds a full screen width to the view, leaving half a
     * screen of space on each side of the longest track.
     */
    var halfScreenWidth = screenWidth(context) / 2

    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var trackHeight = 46.getDp()

    private var trackMargin = 10.getDp()

    private var maxWidth = 0

    private var maxHeight = 0

    val trackRectF = RectF()

    var bgColor = Color.parseColor("#F2F2F7")

    var bgBolderColor = Color.parseColor("#666666")

    var bolderWidth = 1f.getDp()


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet):super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr:Int):super(context, attributeSet, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr:Int, defStyleRes:Int):super(context, attributeSet, defStyleAttr, defStyleRes) {
        initView()
    }

    fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        wavePaint.color = Constants.waveLineColor
        wavePaint.strokeWidth = 2f.getDp()
    }

    fun addAudio(ajAudioEntity: AJAudioEntity) {
        audioList.add(ajAudioEntity)
        AudioWaveDataUtils.getInstance().addToDecodeTask(ajAudioEntity)
        refreshTrack()
    }

    /**
     * Uses the largest outPoint as the overall duration, so outPoints of 3000 and 5000 give 5000;
     * an empty list leaves it at 0.
     */
    fun refreshTrack() {
        if (audioList.size==1) {
            audioDuration = audioList[0].outPoint
        } else {
            audioDuration = 0
            for (entity in audioList) {
                if (entity.outPoint > audioDuration) {
                    audioDuration = entity.outPoint
                }
            }
        }
        maxWidth = ScaleUtils.calculationWidth(audioDuration, 1f)
        // A view not yet added to a parent has no layout params, so one is created here before its
        // width and height are set.
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        }
        layoutParams.width = this.maxWidth + screenWidth(context)
        // Two tracks give a height of 2 × (46dp + 10dp) = 112dp.
        layoutParams.height = audioList.size * (trackHeight + trackMargin)
        setLayoutParams(layoutParams)

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for ((index, entity) in audioList.withIndex()) {
            trackRectF.left = halfScreenWidth.toFloat()
            // Track width comes from the entry's own duration and speed, while the view width uses
            // outPoint at scale 1f.
            trackRectF.right = trackRectF.left + ScaleUtils.calculationWidth(entity.duration,entity.speed)
            // A margin sits above each track, so index 1 starts at 46dp + 2 × 10dp = 66dp.
            trackRectF.top = index * trackHeight + (index+1) * trackMargin.toFloat()
            trackRectF.bottom = trackRectF.top+ trackHeight

            val waveData = AudioWaveDataUtils.getInstance().getWaveData(entity.filePath)
            if (waveData != null && waveData.isNotEmpty()) {
                //画背景
                wavePaint.color = bgColor
                wavePaint.style = Paint.Style.FILL
                canvas.drawRoundRect(trackRectF, 6f, 6f, wavePaint)

                //画边框
                wavePaint.color = bgBolderColor
                // The same paint is reused for the fill, border, centre line and bars, so each
                // step resets the colour, stroke width or style left over by the previous step.
                wavePaint.strokeWidth = bolderWidth
                wavePaint.style = Paint.Style.STROKE
                canvas.drawRoundRect(trackRectF, 6f, 6f, wavePaint)

                //画中间线
                val lineCenterY = trackRectF.centerY()
                wavePaint.color = Constants.waveLineColor
                wavePaint.strokeWidth = 2f.getDp()
                canvas.drawLine(halfScreenWidth.toFloat(), lineCenterY, trackRectF.right, lineCenterY, wavePaint)

                // Spacing between sample bars, so a 300px track with 100 samples places a bar
                // every 3px.
                val waveWidth = ScaleUtils.calculationWidth(entity.duration, entity.speed).toFloat() / waveData.size

                // one vertical line per wave sample, centred on the track
                waveData.forEachIndexed { index, sample ->
                    val waveHeight = (sample / 9)
                    // Each bar's top is half its height above the centre line, and its bottom is
                    // that top plus the full height.
                    canvas.drawLine(halfScreenWidth + index * waveWidth, trackRectF.centerY() - waveHeight / 2, halfScreenWidth + index * waveWidth, trackRectF.centerY() - waveHeight / 2+waveHeight,wavePaint)
                }
            } else {
                // A track without wave data yet stays undrawn until onWaveData triggers another
                // redraw; the tracks below it are still drawn.
                continue
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and removing on detach limits wave callbacks to the time the view
        // is in a window.
        AudioWaveDataUtils.getInstance().addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AudioWaveDataUtils.getInstance().removeListener(this)
    }

    override fun onWaveData(path: String, waveData: MutableList<Float>) {
        // The path is ignored, so decoded data for any file redraws every track.
        invalidate()
    }

}
