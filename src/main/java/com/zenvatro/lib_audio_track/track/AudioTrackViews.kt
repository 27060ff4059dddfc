/*
 * A custom View that draws one horizontal waveform track per added audio entry, one row below
 * another. Each row starts at half the screen width, so at scroll offset 0 the start of a track
 * sits under the screen center. addAudio queues the entry for wave decoding and calls
 * refreshTrack, which widens the view to the longest outPoint's scaled width plus one screen
 * width. While attached, the view listens for wave data; each callback only invalidates, and
 * drawWave looks up the decoded amplitudes by file path on every draw. Speed and trim edits update
 * the matching entries and resize the view through refreshTrack.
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
import com.lansadex.lib_base.recycler.getDp
import com.lansadex.lib_base.recycler.screenHeight
import com.lansadex.lib_base.recycler.screenWidth
import com.zenvatro.lib_audio_track.Constants
import com.zenvatro.lib_audio_track.R
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.interfaces.AudioWaveDataListener
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils
import kotlin.math.ceil

class AudioTrackViews : View, AudioWaveDataListener {

    /**
     * Entries in insertion order; an entry's index in this list decides which row it is drawn in.
     */
    val audioList = mutableListOf<AJAudioEntity>()

    var screenWidth = 0
    var screenHeight = 0
    /**
     * Left padding before every track's start and the x where the center baseline begins.
     */
    var halfScreenWidth = 0
    /**
     * Longest outPoint among the entries, recomputed by refreshTrack; read as milliseconds when
     * converted to seconds.
     */
    var audioDuration = 0L
    private var allTimeSeconds = 0
    private var maxWidth = 0

    var fullScreenMargin = 0

    private var trackMargin = 0

    var leftSidleBitmap: Bitmap? = null
    var rightSidleBitmap: Bitmap? = null

    private var leftSidleRectF = RectF()
    private var rightSidleRectF = RectF()

    private val drawSplitSeconds = 1

    /**
     * 轨道高度
     */
    private var trackHeight = getDp(46)

    /**
     * Shared by fills, outlines and wave lines, so drawWave sets color, stroke width and style
     * again before each kind of drawing.
     */
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var circleY = 0

    private var sidleRectWidth = getDp(16)


    private var isAddDefaultMargin = false

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        initView()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        initView()
    }

    private fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        screenWidth = screenWidth(context)
        screenHeight = screenHeight(context)
        halfScreenWidth = screenWidth / 2
        circleY = getDp(21)
        wavePaint.color = Constants.waveLineColor
        wavePaint.strokeWidth = getDp(2f)
        // Handle bitmaps are decoded once here and scaled into their rects at draw time.
        leftSidleBitmap =
            BitmapFactory.decodeResource(resources, R.mipmap.aa_icon_slide_left)
        rightSidleBitmap =
            BitmapFactory.decodeResource(resources, R.mipmap.aa_icon_right_sliding)
    }

    /**
     * Uses the handle rects as drawWave last set them, which after a full pass are the last row's
     * rects.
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

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * The entry is added before refreshTrack runs, so the new width already counts it; its
     * waveform appears later, once decoding reports through onWaveData.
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

    /**
     * Example: outPoints 3000 and 5000 give audioDuration 5000, allTimeSeconds 5, and a view width
     * of the scaled 5000 plus screenWidth.
     */
    fun refreshTrack() {
        // With several entries, the largest outPoint wins.
        if (audioList.size == 1) {
            audioDuration = audioList[0].outPoint
        } else {
            // 挑一个最长的audio绘制
            audioDuration = 0L
            audioList.forEach {
                if (it.outPoint > audioDuration) {
                    audioDuration = it.outPoint
                }
            }
        }
        // Rounds up, so 2500 gives 3 seconds.
        allTimeSeconds = ceil(audioDuration / 1000.0).toInt()
        maxWidth = ScaleUtils.calculationWidth(audioDuration, 1f)
        // Creates RelativeLayout params when the view has none yet, so that the width below can be
        // set before the view is attached.
        if (layoutParams == null) {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }

        // Assigning layoutParams again requests a new layout, so the new width takes effect.
        val p = layoutParams
        p.width = maxWidth + screenWidth
        layoutParams = p

        invalidate()
    }

    // The listener is held while the view is attached. Any wave data that arrives in between
    // only triggers a redraw.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AudioWaveDataUtils.getInstance().addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AudioWaveDataUtils.getInstance().removeListener(this)
    }

    /**
     * Fill color of each track's rounded rect; bgBolderColor and bolderWidth style its outline.
     */
    var bgColor = Color.parseColor("#333333")

    var bgBolderColor = Color.parseColor("#ffffff")
    var bolderWidth = getDp(3)

    /**
     * Reused for every row so that drawing allocates no rects.
     */
    val trackRectF = RectF()

    /**
       Draws the wave on the canvas based on the audio data in the audioList.
       @param canvas The canvas on which to draw the wave.
       */
    fun drawWave(canvas: Canvas) {
        // Rows are drawn in list order; all of them start at the same x, and inPoint is not used
        // here.
        audioList.forEachIndexed { index, ajAudioEntity ->
            trackRectF.left = halfScreenWidth.toFloat()
            // Track length comes from the entry's duration scaled by its speed.
            trackRectF.right =
                trackRectF.left + ScaleUtils.calculationWidth(
                    ajAudioEntity.duration,
                    ajAudioEntity.speed
                )

            // Row top: index 0 gives trackMargin, index 1 gives trackHeight plus 2 × trackMargin.
            trackRectF.top = (trackHeight * index + trackMargin * (index + 1)).toFloat()
            trackRectF.bottom = trackRectF.top + trackHeight

            // The left handle is sidleRectWidth wide and ends exactly where the track starts.
            leftSidleRectF.right = halfScreenWidth.toFloat()
            leftSidleRectF.left = leftSidleRectF.right - sidleRectWidth
            leftSidleRectF.top = (trackHeight * index + trackMargin * (index + 1)).toFloat()
            leftSidleRectF.bottom = trackRectF.top + trackHeight

            // The right handle begins at the track's end.
            rightSidleRectF.left =
                trackRectF.left + ScaleUtils.calculationWidth(
                    ajAudioEntity.duration,
                    ajAudioEntity.speed
                )
            rightSidleRectF.right = rightSidleRectF.left + sidleRectWidth
            rightSidleRectF.top = index * trackHeight.toFloat() + trackMargin * (index + 1)
            rightSidleRectF.bottom = trackRectF.top + trackHeight

            val list = AudioWaveDataUtils.getInstance()
                .getWaveData(ajAudioEntity.filePath)
            // This entry stays undrawn until decoded data arrives and onWaveData invalidates; later
            // entries are still drawn.
            if (list == null || list.isEmpty()) {
                return@forEachIndexed
            }
            wavePaint.color = bgColor
            wavePaint.style = Paint.Style.FILL
            // The same rect is filled first and then stroked, so the outline is drawn over the
            // fill.
            canvas.drawRoundRect(trackRectF, 6f, 6f, wavePaint)

            wavePaint.color = bgBolderColor
            wavePaint.strokeWidth = bolderWidth.toFloat()
            wavePaint.style = Paint.Style.STROKE
            canvas.drawRoundRect(trackRectF, 6f, 6f, wavePaint)
            val trackCenterY = trackRectF.centerY()
            wavePaint.color = Constants.waveLineColor
            wavePaint.strokeWidth = getDp(2f)
            // Because refreshTrack sets the width to maxWidth + screenWidth, this baseline runs
            // from halfScreenWidth to about halfScreenWidth + maxWidth.
            canvas.drawLine(
                halfScreenWidth.toFloat(),
                trackCenterY,
                (width - halfScreenWidth).toFloat(),
                trackCenterY,
                wavePaint
            )
            // Spacing between bars; for example, 300 px for 150 samples places a bar every 2 px.
            val itemWidth = ScaleUtils.calculationWidth(
                ajAudioEntity.duration,
                ajAudioEntity.speed
            ).toFloat() / list.size
            for (i in list.indices) {
                val waveHeight = list[i]
                // Each bar is centered on the track and is waveHeight/5 long. A value of 100 spans
                // from center minus 10 to center plus 10.
                val startY = trackRectF.centerY() - waveHeight / 10
                val stopY = startY + waveHeight / 5
                // Bar i is placed relative to halfScreenWidth, the same start as the track rect.
                val startX = halfScreenWidth + i * itemWidth
                val stopX = startX
                canvas.drawLine(startX, startY, stopX, stopY, wavePaint)
            }
        }
    }

    /**
     * The path and data are ignored; any arrival causes a full redraw, and drawWave fetches data
     * per entry.
     */
    override fun onWaveData(path: String, waveData: MutableList<Float>?) {
        invalidate()
    }

    /**
     * outPoint is recomputed from speed: inPoint 1000, trimDuration 4000 and speed 2 give outPoint
     * 3000. refreshTrack runs once for each matching id.
     */
    fun changeAudioSpeed(audioId: String, speed: Float) {
        audioList.forEach {
            if (TextUtils.equals(audioId, it.id)) {
                it.speed = speed
                it.outPoint = it.inPoint + (it.trimDuration / speed).toLong()
                refreshTrack()
            }
        }
    }

    /**
     * 修改音频的剪切信息
     */
    fun refreshAudioInfo(
        audioId: String,
        speed: Float,
        inPoint: Long,
        outPoint: Long,
        trimIn: Long,
        trimOut: Long,
    ) {
        // All five values are replaced on every entry whose id matches, and the view is resized
        // after each match.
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
