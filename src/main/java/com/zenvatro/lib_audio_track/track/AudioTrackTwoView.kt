/*
 * Draws audio entries as stacked rows of waveform bars on a horizontally wide canvas, one row per
 * entry in audioList. addAudio queues an entry for wave decoding and calls refreshTrack.
 * refreshTrack takes the largest outPoint as audioDuration and sets the view width from it.
 * drawWave lays out every row from halfScreenWidth and skips rows whose samples are not decoded
 * yet. The view registers as an AudioWaveDataListener while attached, and each onWaveData callback
 * redraws it.
 */
package com.zenvatro.lib_audio_track.track

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.lansadex.lib_base.recycler.dp
import com.lansadex.lib_base.recycler.screenHeight
import com.lansadex.lib_base.recycler.screenWidth
import com.zenvatro.lib_audio_track.Constants
import com.zenvatro.lib_audio_track.R
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.interfaces.AudioWaveDataListener
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils
import kotlin.math.ceil

class AudioTrackTwoView : View, AudioWaveDataListener {

    private val drawSplitSeconds = 1

    /**
     * Position in this list is the row index, so the first entry is drawn at the top and later
     * entries below it.
     */
    val audioList = mutableListOf<AJAudioEntity>()

    private var allTimeSeconds = 0


    var screenWidth = 0

    var screenHeight = 0

    var halfScreenWidth = 0

    var fullScreenMargin = 0

    private var circleY = 0

    /**
     * Pixel width of audioDuration at scale 1F, set by refreshTrack; the view is one screen wider
     * than this.
     */
    private var maxWidth = 0

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    /**
     * Row tops follow trackMargin * (index + 1) + index * trackHeight; with the margin at 0 and a
     * height of 46dp, index 2 starts at 92dp.
     */
    private var trackMargin = 0
    private var isAddDefaultMargin = false
    private var trackHeight = 46.dp
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var leftSidleRectF = RectF()

    var leftSidleBitmap: Bitmap? = null

    var rightSidleBitmap: Bitmap? = null

    private var rightSidleRectF = RectF()

    private var sidleRectWidth = 16.dp

    /**
     * Shared by every row during drawWave, so after a draw pass it holds the bounds of the last
     * entry in audioList.
     */
    val trackRectF = RectF()

    /**
     * Held in milliseconds, since refreshTrack divides it by 1000.0 to get seconds.
     */
    var audioDuration = 0L

    /**
     * Each constructor calls this, so screen metrics, paint and handle bitmaps are ready before
     * the first refreshTrack or draw.
     */
    private fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        screenWidth = context.screenWidth()
        screenHeight = context.screenHeight()
        halfScreenWidth = screenWidth / 2
        circleY = 21.dp

        wavePaint.color = Constants.waveLineColor
        wavePaint.strokeWidth = 2F.dp

        leftSidleBitmap = BitmapFactory.decodeResource(resources, R.mipmap.aa_icon_slide_left)


        rightSidleBitmap = BitmapFactory.decodeResource(resources, R.mipmap.aa_icon_right_sliding)
    }

    var bgColor = Color.parseColor("#333333")

    var bgBolderColor = Color.parseColor("#FFFFFF")

    var bolderWidth = 3.dp

    /**
     * Draws the handle bitmaps into leftSidleRectF and rightSidleRectF, which drawWave rewrites
     * for each row, so they show the last row's position.
     */
    private fun drawBolder(canvas: Canvas) {
        wavePaint.color = Color.WHITE
        leftSidleBitmap?.let {
            canvas.drawBitmap(it, null, leftSidleRectF, wavePaint)
        }
        rightSidleBitmap?.let {
            canvas.drawBitmap(it, null, rightSidleRectF, wavePaint)
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }


    /**
     * The row stays invisible until decoding delivers samples, because drawWave skips entries
     * without wave data and onWaveData then triggers the redraw.
     */
    fun addAudio(ajAudioEntity: AJAudioEntity) {
        audioList.add(ajAudioEntity)
        AudioWaveDataUtils.getInstance().addToDecodeTask(ajAudioEntity)
        refreshTrack()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawWave(canvas)
    }

    fun refreshTrack() {

        // With one entry its outPoint is taken as is; with several, the largest outPoint.
        if (audioList.size == 1) {
            audioDuration = audioList[0].outPoint
        } else {
            audioDuration = 0L
            audioList.forEach {
                if (it.outPoint > audioDuration) {
                    audioDuration = it.outPoint
                }
            }
        }


        // Rounds partial seconds up: 61200 ms gives 61.2, which becomes 62.
        allTimeSeconds = ceil(audioDuration / 1000.0).toInt()

        maxWidth = ScaleUtils.calculationWidth(audioDuration, 1F)

        // A view not yet placed in a parent has null params, so params are created here to allow
        // setting the width.
        if (layoutParams == null) {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }

        // Adds a full screen width so the timeline can start at halfScreenWidth and still leave
        // half a screen after maxWidth.
        layoutParams.width = maxWidth + screenWidth
        // Reassigning goes through setLayoutParams, which requests a new layout so the width
        // change takes effect.
        layoutParams = layoutParams

        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AudioWaveDataUtils.getInstance().addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is unregistered here so that AudioWaveDataUtils stops holding a reference
        // to a detached view; onAttachedToWindow registers it again.
        AudioWaveDataUtils.getInstance().removeListener(this)
    }

    fun drawWave(canvas: Canvas) {
        audioList.forEachIndexed { index, ajAudioEntity ->

            trackRectF.left = halfScreenWidth.toFloat()
            trackRectF.right = trackRectF.left + ScaleUtils.calculationWidth(
                ajAudioEntity.duration,
                ajAudioEntity.speed
            )


            // Same row-top formula as the handle rects below, so all three rectangles share one
            // vertical band.
            trackRectF.top = (trackMargin * (index + 1) + index * trackHeight).toFloat()
            trackRectF.bottom =
                trackRectF.top + trackHeight


            leftSidleRectF.right = halfScreenWidth.toFloat()
            leftSidleRectF.left = leftSidleRectF.right - sidleRectWidth
            leftSidleRectF.top =
                (trackMargin * (index + 1) + index * trackHeight).toFloat()
            leftSidleRectF.bottom = trackRectF.top + trackHeight


            // The right handle starts exactly where this row's track ends, using the same duration
            // and speed width.
            rightSidleRectF.left = (trackRectF.left + ScaleUtils.calculationWidth(
                ajAudioEntity.duration,
                ajAudioEntity.speed
            ))
            rightSidleRectF.right = rightSidleRectF.left + sidleRectWidth
            rightSidleRectF.top =
                (trackMargin * (index + 1) + index * trackHeight).toFloat()
            rightSidleRectF.bottom = trackRectF.top + trackHeight


            // Samples are looked up by filePath, so entries pointing at the same file share one
            // sample list.
            val waveData = AudioWaveDataUtils.getInstance().getWaveData(ajAudioEntity.filePath)

            // A row whose wave data is not decoded yet is skipped; later rows are still drawn.
            if (waveData == null || waveData.size == 0) {
                return@forEachIndexed
            }

            wavePaint.color = bgColor
            wavePaint.style = Paint.Style.FILL

            canvas.drawRoundRect(trackRectF, 6F, 6F, wavePaint)

            wavePaint.color = bgBolderColor
            wavePaint.strokeWidth = bolderWidth.toFloat()
            wavePaint.style = Paint.Style.STROKE

            canvas.drawRoundRect(trackRectF, 6F, 6F, wavePaint)


            val centerY = trackRectF.centerY()
            val startX = halfScreenWidth.toFloat()
            // Because the width is maxWidth + screenWidth, stopX equals halfScreenWidth +
            // maxWidth. The centre line therefore spans the whole timeline, not just this row's
            // track.
            val stopX = (width - halfScreenWidth).toFloat()

            //画中心线
            wavePaint.color = Constants.waveLineColor
            wavePaint.strokeWidth = 2F.dp
            canvas.drawLine(
                startX,
                centerY,
                stopX,
                centerY,
                wavePaint
            )


            // Spreads the samples evenly across the row's width; a 300px row with 150 samples puts
            // a bar every 2px.
            val spaceWidth =
                ScaleUtils.calculationWidth(ajAudioEntity.duration, ajAudioEntity.speed)
                    .toFloat() / waveData.size;

            waveData.forEachIndexed { sampleIndex, waveHeight ->

                val startY = trackRectF.centerY() - waveHeight / 10
                val endY = startY + waveHeight / 5

                // Bars reuse the centre line's colour and 2dp stroke, because the paint is not
                // changed after drawing the line.
                val sx = startX + sampleIndex * spaceWidth
                canvas.drawLine(sx, startY, sx, endY, wavePaint)
            }

        }
    }

    /**
     * The path and data are ignored; every notification redraws all rows, and drawWave fetches the
     * current samples itself.
     */
    override fun onWaveData(path: String, waveData: MutableList<Float>?) {

        invalidate()

    }

    /**
     * The new outPoint is inPoint plus trimDuration scaled by speed: a 10000 ms trim at speed 2
     * ends 5000 ms after inPoint. refreshTrack runs once for each entry whose id matches.
     */
    fun changeAudioSpeed(audioId: String, speed: Float) {
        audioList.forEach {
            if (TextUtils.equals(audioId, it.id)) {
                it.speed = speed
                // 更新出点
                it.outPoint = it.inPoint + (it.trimDuration / speed).toLong()

                refreshTrack()
            }
        }
    }

    /**
     * Fields are copied as given, with no outPoint derived from speed, unlike changeAudioSpeed;
     * matching entries then trigger refreshTrack.
     */
    fun refreshAudioInfo(
        audioId: String,
        speed: Float,
        inPoint: Long,
        outPoint: Long,
        trimIn: Long,
        trimOut: Long
    ) {
        audioList.forEach {
            if (TextUtils.equals(audioId, it.id)) {
                it.speed = speed
                it.inPoint = inPoint
                it.outPoint = outPoint
                it.trimIn = trimIn
                it.trimOut = trimOut

                refreshTrack()
            }
        }
    }


}
