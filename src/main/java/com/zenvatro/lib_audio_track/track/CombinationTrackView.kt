package com.zenvatro.lib_audio_track.track

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lansadex.lib_base.recycler.getDp
import com.zenvatro.lib_audio_track.Constants
import com.zenvatro.lib_audio_track.R
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.entity.CombinationMediaEntity
import com.zenvatro.lib_audio_track.frame.FrameNewUtils
import com.zenvatro.lib_audio_track.interfaces.AudioWaveDataListener
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.CacheUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils
import com.zenvatro.lib_audio_track.utils.TimeUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.math.ceil

/**
 * Implements AudioWaveDataListener so that the shared wave decoder can request a redraw. All four
 * constructors delegate straight to View, and the class's init block runs initView for each of
 * them.
 */
class CombinationTrackView : View, AudioWaveDataListener {
    /**
     * Label interval in seconds at LEVEL_0; seconds that are not a multiple of it get a dot
     * instead.
     */
    private val drawSplitSeconds = 1
    /**
     * Whole seconds covered by mediaDuration, rounded up in refreshTrack. The ruler loops
     * 0..allTimeSeconds inclusive, so 2500 ms gives 3 and ticks at 0, 1, 2 and 3 s.
     */
    private var allTimeSeconds = 0
    /**
     * Assigned in initView during construction. addMedia depends on it already existing.
     */
    private lateinit var frameNewUtils: FrameNewUtils

    constructor(context: Context) : super(context)

    /**
     * Runs once from the init block. It configures the paints, caches screen metrics, decodes the
     * two handle bitmaps and wires the frame decoder's callbacks to this view.
     */
    private fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        timePaint.textSize = ConvertUtils.sp2px(8f).toFloat()
        timePaint.isAntiAlias = true
        timePaint.color = timeTextColor
        timePaint.textAlign = Paint.Align.CENTER
        timePaint.style = Paint.Style.FILL

        trackPaint.color = Color.WHITE
        // Screen size, not view size, is used: halfScreenWidth becomes the x of time zero and the
        // blank lead-in before the track, and screenWidth is the extra width refreshTrack adds to
        // the view.
        screenWidth = ScreenUtils.getAppScreenWidth()
        screenHeight = ScreenUtils.getAppScreenHeight()
        halfScreenWidth = screenWidth / 2
        // Vertical centre of the ruler: dots are drawn on it, and every level computes its text
        // baseline so that labels centre on it.
        circleY = ConvertUtils.dp2px(21f)

        wavePaint.color = Constants.waveLineColor
        wavePaint.strokeWidth = ConvertUtils.dp2px(2f).toFloat()

        leftSidleBitmap =
            BitmapFactory.decodeResource(resources, R.mipmap.aa_icon_slide_left)
        rightSidleBitmap =
            BitmapFactory.decodeResource(resources, R.mipmap.aa_icon_right_sliding)

        frameNewUtils = FrameNewUtils(context.applicationContext)
        // Two paths fill the image cache: one frame at a time through onDecodeOneFrame, or a whole
        // list through oneItemDecodeFinish. Both rebuild showFrameList and redraw.
        frameNewUtils.setDecodeFrameListener(object : FrameNewUtils.DecodeFrameListener {
            override fun oneItemDecodeFinish(
                videoTrackInfoEntity: CombinationMediaEntity,
                framePathList: MutableList<String>
            ) {
                // loadAllFrame works on an io thread, so the refresh and invalidate below run
                // before the cache is filled. drawFrame skips frames that are not yet cached, and
                // loadAllFrame redraws again once every path is loaded.
                loadAllFrame(framePathList)
                refreshFrameData()
                invalidate()
                LogUtils.d("帧图片获取成功--------------------" + framePathList.size)
            }

            override fun onDecodeOneFrame(
                videoTrackInfoEntity: CombinationMediaEntity,
                timeSeconds: Int,
                path: String
            ) {
                // The cache is loaded on whatever thread delivers this callback, before the redraw
                // is requested.
                CacheUtils.getInstance().loadImageToCache(path)
                refreshFrameData()
                invalidate()
            }
        })
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr)

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes)

    /**
     * Runs one pass over framePathList on Schedulers.io, loading only the paths missing from
     * CacheUtils, then emits a single item. The main-thread observer redraws when that item
     * arrives. If any load throws, the error is logged, nothing is emitted and no redraw follows
     * from here.
     */
    private fun loadAllFrame(framePathList: MutableList<String>) {
        Observable.create<String> { emitter ->
            try {
                framePathList.forEach {
                    if (CacheUtils.getInstance().getCache(it) == null) {
                        CacheUtils.getInstance().loadImageToCache(it)
                    }
                }

                // The emitted value is ignored. Only the signal that loading has finished matters.
                emitter.onNext("")
            } catch (e: Exception) {
                LogUtils.e("读取帧图片异常：$e")
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onNext(path: String) {
                    invalidate()
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * Writes global sizes that other code reads: a 40dp track height, a 7dp wave margin, and a
     * wave height cap of 40 − 2×7 = 26dp, expressed in pixels. These values are shared by every
     * instance and are rewritten on each size change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Constants.AUDIO_TRACK_HEIGHT = 40f.getDp()
        Constants.AUDIO_TRACK_WAVE_MARGIN = 7f.getDp()
        AudioWaveDataUtils.MAX_SHOW_HEIGHT =
            (Constants.AUDIO_TRACK_HEIGHT - Constants.AUDIO_TRACK_WAVE_MARGIN * 2).toInt()
    }

    /**
     * Holds allFrameList, the decoded frame paths, and showFrameList, the sequence that drawFrame
     * tiles across the track.
     */
    var combinationMediaEntity: CombinationMediaEntity? = null//组合类型帧类
    /**
     * Its filePath is the key drawWave uses to fetch wave data.
     */
    var ajAudioEntity: AJAudioEntity? = null//配音音频
    /**
     * In milliseconds: refreshTrack divides it by 1000 to get seconds, and moveRight uses it as
     * the largest trimOut.
     */
    var mediaDuration = 0L//媒体时长

    /**
     * Order matters: the entities and duration are set first, because refreshTrack and the decoder
     * callbacks read them. The trim range is reset to the whole media, 0..mediaDuration, matching
     * the handle positions refreshTrack resets to the track ends.
     */
    fun addMedia(
        ajAudioEntity: AJAudioEntity,
        combinationMediaEntity: CombinationMediaEntity
    ) {
        this.ajAudioEntity = ajAudioEntity
        this.combinationMediaEntity = combinationMediaEntity
        mediaDuration = combinationMediaEntity.videoDuration

        AudioWaveDataUtils.getInstance().addToDecodeTask(ajAudioEntity)

        trimIn = 0
        trimOut = mediaDuration

        frameNewUtils.addVideoToTask(combinationMediaEntity)

        refreshTrack()
    }

    /**
     * 时间字体画笔
     */
    var timePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 时间字体颜色
     */
    val timeTextColor = Color.parseColor("#B3B3B3")

    /**
     * 边框画笔
     */
    var trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 波形画笔
     */
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Set once in initView from ScreenUtils, never from the view's own measured size.
     */
    var screenWidth: Int = 0  //屏幕宽度
    var screenHeight: Int = 0  //屏幕高度
    var halfScreenWidth: Int = 0  //屏幕宽度的一半

    /**
     * Ruler origin used in place of halfScreenWidth only while isAddDefaultMargin is false.
     */
    var fullScreenMargin: Int = 0

    /**
     * 最大宽度
     */
    var maxWidth = 0

    /**
     * Set in initView to 21dp in pixels.
     */
    private var circleY = 0

    //轨道高度
    private val videoTopMargin = ConvertUtils.dp2px(70f)  //视频轨道顶部边距
    /**
     * Vertical layout: the video track sits 70dp from the top and is 54dp high, and the audio
     * track sits 170dp from the top and is 40dp high.
     */
    private val audioTopMargin = ConvertUtils.dp2px(170f)  //音频轨道顶部边距
    private val videoTrackHeight = ConvertUtils.dp2px(54f)  //视频轨道高度
    private val audioTrackHeight = ConvertUtils.dp2px(40f)  //音频轨道高度

    /**
     * 视频轨道矩形
     */
    private var videoTrackRect = RectF()

    /**
     * 音频波形轨道矩形
     */
    private var audioTrackRect = RectF()

    /**
     * The left handle sits just outside the video track: its right edge marks the trim-in
     * position. The right handle mirrors it, with its left edge at trim-out. Both are 16dp wide
     * and as tall as the video track.
     */
    private var leftSidleRectF = RectF()
    private var leftSidleBitmap: Bitmap? = null
    private var rightSidleBitmap: Bitmap? = null
    private var rightSidleRectF = RectF()
    private var sidleRectWidth = ConvertUtils.dp2px(16f)
    /**
     * Half of the 2dp border stroke, which is 1dp. Offsetting the border lines by this amount
     * keeps the full stroke inside the video track rect.
     */
    var bolderTopMaring = ConvertUtils.dp2px(2f) / 2.toFloat()

    /**
     * While true, ruler positions start at halfScreenWidth, the same origin the tracks use.
     */
    private var isAddDefaultMargin = true//是否默认添加了间距

    /**
     * Draw order sets the layering: the ruler first, then the audio track, then the frame images,
     * and the handles and border lines last, so they sit on top of the frames.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawLevelTimeLine(canvas)

        drawWave(canvas)

        drawFrame(canvas)

        drawBolder(canvas)
    }

    /**
     * The handle bitmaps are scaled into their rects. Both border lines run from the centre of the
     * left handle to the centre of the right handle, so they follow the handles as they are
     * dragged.
     */
    private fun drawBolder(canvas: Canvas) {
        leftSidleBitmap?.let { canvas.drawBitmap(it, null, leftSidleRectF, trackPaint) }
        rightSidleBitmap?.let { canvas.drawBitmap(it, null, rightSidleRectF, trackPaint) }

        // Set on every draw because drawFrame shares trackPaint; the stroke width does not affect
        // bitmap drawing.
        trackPaint.strokeWidth = ConvertUtils.dp2px(2f).toFloat()
        canvas.drawLine(
            leftSidleRectF.right - sidleRectWidth / 2,
            videoTrackRect.top + bolderTopMaring,
            rightSidleRectF.left + sidleRectWidth / 2,
            videoTrackRect.top + bolderTopMaring,
            trackPaint
        )

        canvas.drawLine(
            leftSidleRectF.right - sidleRectWidth / 2,
            videoTrackRect.bottom - bolderTopMaring,
            rightSidleRectF.left + sidleRectWidth / 2,
            videoTrackRect.bottom - bolderTopMaring,
            trackPaint
        )
    }

    /**
     * Equal to videoTrackHeight, so each frame tile is a square 54dp on each side.
     */
    val videoFrameWidth = ConvertUtils.dp2px(54f).toDouble()

    /**
     * Maps allFrameList onto exactly needFrameCount tiles: the track width divided by the tile
     * width, rounded up, plus one. If the list is longer than that it thins frames out; if shorter
     * it repeats them; in both cases any shortfall is filled with the last frame. Example: 1000 px
     * of track with 150 px tiles gives ceil(6.67) + 1 = 8 tiles.
     */
    fun refreshFrameData() {
        combinationMediaEntity?.let {
            val needFrameCount =
                ceil(mediaDuration * ScaleUtils.oneSecondsPx / videoFrameWidth).toInt() + 1
            val count = it.allFrameList.size
            // With no decoded frames it returns before clear, so the previous showFrameList stays
            // in place.
            if (count == 0) return

            it.showFrameList.clear()

            if (needFrameCount >= count) {//拉伸

                // Each frame is repeated need / count times, and the remainder is spread as single
                // extra copies. Example: need 8, count 3 gives 2 copies each and splitMore 2, the
                // step is ceil(3/2) = 2, so indices 0 and 2 get a third copy: 6 + 2 = 8.
                val eachShowFrameCount = needFrameCount / count
                val splitMore =
                    needFrameCount - eachShowFrameCount * count

                it.allFrameList.forEachIndexed { index, path ->
                    repeat(eachShowFrameCount) { _ ->
                        it.showFrameList.add(path)
                    }

                    // splitMore is below count, so the step is at least 1; rounding it up keeps the
                    // extra copies at or below splitMore.
                    if (splitMore > 0) {
                        if (index % ceil(count / splitMore.toDouble()).toInt() == 0) {
                            it.showFrameList.add(path)
                        }
                    }
                }

                // Covers rounding gaps in the spread; the missing tiles repeat the last frame at
                // the end of the strip.
                if (needFrameCount != it.showFrameList.size) {
                    repeat(needFrameCount - it.showFrameList.size) { _ ->
                        it.showFrameList.add(it.allFrameList[count - 1])
                    }
                }
            } else {//压缩
                // Keeps every eachIgnoreFrameCount-th frame. Because need is below count here,
                // count / need exceeds 1 and the ceiling is at least 2. Example: count 10, need 4
                // gives a step of 3, keeping indices 0, 3, 6 and 9, which is 4 frames.
                var eachIgnoreFrameCount = ceil(count / needFrameCount.toDouble()).toInt()
                if (eachIgnoreFrameCount <= 1) {
                    eachIgnoreFrameCount = 2
                }

                // Tiles still missing after the thinning, estimated with integer division. It is
                // below count, so the divisor on the next check is at least 1. Example: count 10,
                // need 9 gives a step of 2 (5 kept) and 4 more; the divisor 10 / 4 = 2 duplicates
                // indices 2, 4, 6 and 8, giving 9.
                val needShowMoreFrameCount = needFrameCount - count / eachIgnoreFrameCount
                it.allFrameList.forEachIndexed { index, path ->
                    //当前需要添加
                    if (index % eachIgnoreFrameCount == 0) {
                        it.showFrameList.add(path)
                    }

                    //多需要的
                    if (needShowMoreFrameCount > 0) {
                        // Index 0 is excluded, so when count / needShowMore equals count, nothing
                        // extra is added. Example: count 10, need 6 keeps 5 frames, needShowMore 1
                        // adds none, and the last frame pads to 6.
                        if (index % (count / needShowMoreFrameCount) == 0) {
                            if (index != 0) {
                                it.showFrameList.add(path)
                            }
                        }
                    }
                }

                if (needFrameCount != it.showFrameList.size) {
                    repeat(needFrameCount - it.showFrameList.size) { _ ->
                        it.showFrameList.add(it.allFrameList[count - 1])
                    }
                }
            }
        }
    }

    /**
     * Tiles showFrameList left to right from time zero, one square per entry. Entries whose bitmap
     * is missing from the cache or recycled leave a gap rather than shifting the later tiles.
     */
    fun drawFrame(canvas: Canvas) {
        combinationMediaEntity?.apply {
            for (i in 0 until showFrameList.size) {
                val path = showFrameList[i]

                var bitmap = CacheUtils.getInstance().getCache(path)
                if (bitmap != null && !bitmap.isRecycled) {
                    // Tile i starts at halfScreenWidth + i × videoFrameWidth, truncated to whole
                    // pixels.
                    frameRect.left = (videoFrameWidth * i).toInt() + halfScreenWidth
                    frameRect.right = (frameRect.left + videoFrameWidth).toInt()

                    frameRect.top = videoTrackRect.top.toInt()
                    frameRect.bottom = (frameRect.top + videoFrameWidth).toInt()

                    // The last tile is narrowed to end at the track's right edge. drawBitmap with
                    // a null source rect scales the whole bitmap into the narrower rect, so the
                    // image is squeezed rather than cropped.
                    if (frameRect.right > maxWidth + halfScreenWidth) {
                        frameRect.right = (maxWidth + halfScreenWidth)
                    }

                    // Tiles that start at or past the track end are not drawn, which hides the
                    // extra tile that needFrameCount adds.
                    if (frameRect.left < maxWidth + halfScreenWidth) {
                        canvas.drawBitmap(bitmap, null, frameRect, trackPaint)
                    }
                }
            }
        }
    }

    /**
     * One Rect is reused for every tile on every draw.
     */
    private val frameRect = Rect()

    /**
     * Recomputes the whole geometry from mediaDuration and the current scale, and puts both
     * handles back at the track ends. trimIn and trimOut are not changed here; only addMedia
     * resets them.
     */
    fun refreshTrack() {
        //根据当前音频的时长算出总共能刻几个刻度
        allTimeSeconds = ceil(mediaDuration / 1000.0).toInt()

        maxWidth = ScaleUtils.calculationWidth(mediaDuration, 1f)

        videoTrackRect.left = halfScreenWidth.toFloat()
        videoTrackRect.top = videoTopMargin.toFloat()
        videoTrackRect.right = (halfScreenWidth + maxWidth).toFloat()
        videoTrackRect.bottom = (videoTopMargin + videoTrackHeight).toFloat()

        audioTrackRect.left = halfScreenWidth.toFloat()
        audioTrackRect.top = audioTopMargin.toFloat()
        audioTrackRect.right = (halfScreenWidth + maxWidth).toFloat()
        audioTrackRect.bottom = (audioTopMargin + audioTrackHeight).toFloat()

        leftSidleRectF.right = videoTrackRect.left
        leftSidleRectF.left = leftSidleRectF.right - sidleRectWidth
        leftSidleRectF.top = videoTrackRect.top
        leftSidleRectF.bottom = videoTrackRect.bottom

        rightSidleRectF.left = videoTrackRect.right
        rightSidleRectF.right = rightSidleRectF.left + sidleRectWidth
        rightSidleRectF.top = videoTrackRect.top
        rightSidleRectF.bottom = videoTrackRect.bottom

        if (layoutParams == null) {
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // The view is the track width plus one screen width, which leaves halfScreenWidth of blank
        // space on each side. Example: maxWidth 2000 on a 1080-pixel screen gives 3080, with 540
        // px on each side.
        layoutParams.width = maxWidth + screenWidth

        // Assigning layoutParams back to itself goes through View.setLayoutParams, which requests
        // a new layout so the new width takes effect.
        layoutParams = layoutParams

        invalidate()
    }

    // Registered on each attach and removed on each detach. A decoded wave for any path triggers
    // a redraw.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AudioWaveDataUtils.getInstance().addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with addListener in onAttachedToWindow.
        AudioWaveDataUtils.getInstance().removeListener(this)
    }

    /**
     * 绘制时间刻度线
     */
    private fun drawLevelTimeLine(canvas: Canvas) {
        // Each ScaleUtils level from LEVEL_0 to LEVEL_1_10 has its own spacing, and any other level
        // draws no ruler. Positions are offsetTime (ms) × oneSecondsPx plus fullScreenMargin, or
        // halfScreenWidth when isAddDefaultMargin is set.
        if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_0) {//一级刻度，每秒
            val fontMetrics = timePaint.fontMetrics
            // Offset from the text's vertical centre to its baseline. Example: top −30 and bottom
            // 8 give 38 / 2 − 8 = 11, so the baseline sits 11 px below circleY and the label is
            // centred on the dot line.
            var distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            var baseline = circleY + distance

            for (i in 0..allTimeSeconds) {
                //1级刻度，每秒
                val offsetTime = i * 1000
                val drawX = (offsetTime * ScaleUtils.oneSecondsPx +
                        if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()

                // With drawSplitSeconds at 1 every whole second is labelled, and this level does
                // not clip labels at the track end.
                if (i % drawSplitSeconds == 0) {
                    canvas.drawText(
                        TimeUtils.msecToTime(offsetTime.toLong()),
                        drawX.toFloat(),
                        baseline,
                        timePaint
                    )
                } else {
                    canvas.drawCircle(drawX.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1) {//二级，0.5秒
            val fontMetrics = timePaint.fontMetrics
            var distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            var baseline = circleY + distance

            //二级刻度，0.5秒
            for (i in 0..allTimeSeconds) {
                val offsetTime = i * 1000
                var drawX = (offsetTime * ScaleUtils.oneSecondsPx +
                        if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                // Labels and dots whose x passes the track's right end are not drawn, here and in
                // the levels up to LEVEL_6.
                if (drawX <= maxWidth + halfScreenWidth) {
                    canvas.drawText(
                        TimeUtils.msecToTime(offsetTime.toLong()),
                        drawX.toFloat(),
                        baseline,
                        timePaint
                    )
                }

                // From the second label onward, a dot is drawn half a second before each label, at
                // (i − 1) × 1000 + 500 ms.
                if (i != 0) {
                    //多绘制一下
                    val offsetTimeMulti = ((i - 1) * 1000 + 500)
                    drawX = (offsetTimeMulti * ScaleUtils.oneSecondsPx +
                            if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()

                    if (drawX <= maxWidth + halfScreenWidth) {
                        canvas.drawCircle(drawX.toFloat(), circleY.toFloat(), 2f, timePaint)
                    }
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_2) {//三级，0.25秒
            val fontMetrics = timePaint.fontMetrics
            var distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            var baseline = circleY + distance

            //三级刻度，0.25秒
            for (i in 0..allTimeSeconds) {
                val offsetTime = i * 1000
                var drawX = (offsetTime * ScaleUtils.oneSecondsPx +
                        if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                if (drawX <= maxWidth + halfScreenWidth) {
                    canvas.drawText(
                        TimeUtils.msecToTime(offsetTime.toLong()),
                        drawX.toFloat(),
                        baseline,
                        timePaint
                    )
                }

                if (i != 0) {
                    //多绘制两个
                    val halfOffsetTime = (i - 0.5F) * 1000
                    drawX = (halfOffsetTime * ScaleUtils.oneSecondsPx +
                            if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()

                    if (drawX <= maxWidth + halfScreenWidth) {
                        canvas.drawText(
                            "15f",
                            drawX.toFloat(),
                            baseline,
                            timePaint
                        )
                    }

                    val quarterOffsetTime = (i - 0.75F) * 1000
                    drawX = (quarterOffsetTime * ScaleUtils.oneSecondsPx +
                            if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()

                    if (drawX <= maxWidth + halfScreenWidth) {
                        canvas.drawCircle(drawX.toFloat(), circleY.toFloat(), 2f, timePaint)
                    }

                    val threeQuarterOffsetTime = (i - 0.25F) * 1000
                    drawX = (threeQuarterOffsetTime * ScaleUtils.oneSecondsPx +
                            if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()

                    if (drawX <= maxWidth + halfScreenWidth) {
                        canvas.drawCircle(drawX.toFloat(), circleY.toFloat(), 2f, timePaint)
                    }
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_3) {//四级，0.167秒，10帧
            val fontMetrics = timePaint.fontMetrics
            var distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            var baseline = circleY + distance

            //四级刻度，10帧，0.167秒
            for (i in 0..allTimeSeconds) {
                val offsetTime = i * 1000
                var drawX = (offsetTime * ScaleUtils.oneSecondsPx +
                        if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                if (drawX <= maxWidth + halfScreenWidth) {
                    canvas.drawText(
                        TimeUtils.msecToTime(offsetTime.toLong()),
                        drawX.toFloat(),
                        baseline,
                        timePaint
                    )
                }

                if (i != 0) {
                    //多绘制5个
                    var multi = 10
                    for (j in 0 until 5) {
                        val offsetTimeMulti = ((i - 1) + (j + 1) * 0.167F) * 1000

                        drawX = (offsetTimeMulti * ScaleUtils.oneSecondsPx +
                                if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                        if (drawX <= maxWidth + halfScreenWidth) {
                            if (j % 2 == 1) {
                                canvas.drawText(
                                    "${multi}f",
                                    drawX.toFloat(),
                                    baseline,
                                    timePaint
                                )
                                multi += 10
                            } else {
                                canvas.drawCircle(drawX.toFloat(), circleY.toFloat(), 2f, timePaint)
                            }
                        }
                    }
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_4) {//五级刻度，0.083,5帧
            val fontMetrics = timePaint.fontMetrics
            var distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            var baseline = circleY + distance

            //五级刻度，0.083,5帧
            for (i in 0..allTimeSeconds) {
                val offsetTime = i * 1000
                var drawX = (offsetTime * ScaleUtils.oneSecondsPx +
                        if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                if (drawX <= maxWidth + halfScreenWidth) {
                    canvas.drawText(
                        TimeUtils.msecToTime(offsetTime.toLong()),
                        drawX.toFloat(),
                        baseline,
                        timePaint
                    )
                }

                if (i != 0) {
                    //多绘制11个
                    var multi = 5
                    for (j in 0 until 11) {
                        val offsetTimeMulti = ((i - 1) + (j + 1) * 0.083F) * 1000

                        drawX = (offsetTimeMulti * ScaleUtils.oneSecondsPx +
                                if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                        if (drawX <= maxWidth + halfScreenWidth) {
                            if (j % 2 == 1) {
                                canvas.drawText(
                                    "${multi}f",
                                    drawX.toFloat(),
                                    baseline,
                                    timePaint
                                )
                                multi += 5
                            } else {
                                canvas.drawCircle(drawX.toFloat(), circleY.toFloat(), 2f, timePaint)
                            }
                        }
                    }
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_5) {//六级刻度，0.05秒，3帧
            val fontMetrics = timePaint.fontMetrics
            var distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            var baseline = circleY + distance

            //六级刻度，0.05秒，3帧
            for (i in 0..allTimeSeconds) {
                val offsetTime = i * 1000
                var drawX = (offsetTime * ScaleUtils.oneSecondsPx +
                        if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                if (drawX <= maxWidth + halfScreenWidth) {
                    canvas.drawText(
                        TimeUtils.msecToTime(offsetTime.toLong()),
                        drawX.toFloat(),
                        baseline,
                        timePaint
                    )
                }

                if (i != 0) {
                    //多绘制19个
                    var multi = 3
                    for (j in 0 until 19) {
                        val offsetTimeMulti = ((i - 1) + (j + 1) * 0.05F) * 1000

                        drawX = (offsetTimeMulti * ScaleUtils.oneSecondsPx +
                                if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                        if (drawX <= maxWidth + halfScreenWidth) {
                            if (j % 2 == 1) {
                                canvas.drawText(
                                    "${multi}f",
                                    drawX.toFloat(),
                                    baseline,
                                    timePaint
                                )
                                multi += 3
                            } else {
                                canvas.drawCircle(drawX.toFloat(), circleY.toFloat(), 2f, timePaint)
                            }
                        }
                    }
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_6) {//七级刻度，0.033秒，2帧
            val fontMetrics = timePaint.fontMetrics
            var distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            var baseline = circleY + distance

            //七级刻度，0.033秒，2帧
            for (i in 0..allTimeSeconds) {
                val offsetTime = i * 1000
                var drawX = (offsetTime * ScaleUtils.oneSecondsPx +
                        if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                if (drawX <= maxWidth + halfScreenWidth) {
                    canvas.drawText(
                        TimeUtils.msecToTime(offsetTime.toLong()),
                        drawX.toFloat(),
                        baseline,
                        timePaint
                    )
                }

                if (i != 0) {
                    //多绘制29个
                    var multi = 2
                    for (j in 0 until 29) {
                        val offsetTimeMulti = ((i - 1) + (j + 1) * 0.033F) * 1000

                        drawX = (offsetTimeMulti * ScaleUtils.oneSecondsPx +
                                if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                        if (drawX <= maxWidth + halfScreenWidth) {
                            if (j % 2 == 1) {
                                canvas.drawText(
                                    "${multi}f",
                                    drawX.toFloat(),
                                    baseline,
                                    timePaint
                                )
                                multi += 2
                            } else {
                                canvas.drawCircle(drawX.toFloat(), circleY.toFloat(), 2f, timePaint)
                            }
                        }
                    }
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_2) {//八级刻度，每4秒
            val fontMetrics = timePaint.fontMetrics
            var distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            var baseline = circleY + distance

            //八级刻度，每4秒
            for (i in 0..allTimeSeconds) {
                val offsetTime = i * 1000
                var drawX = (offsetTime * ScaleUtils.oneSecondsPx +
                        if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()

                // Coarse levels: a label every 4 s and a dot on the even seconds between. Levels
                // LEVEL_1_3 to LEVEL_1_10 repeat the pattern with 6/3, 8/4, 16/8 and 32/16 s.
                if (i % 4 == 0) {
                    canvas.drawText(
                        TimeUtils.msecToTime(offsetTime.toLong()),
                        drawX.toFloat(),
                        baseline,
                        timePaint
                    )
                } else if (i % 2 == 0) {
                    canvas.drawCircle(drawX.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_3) {//九级刻度，每6秒
            val fontMetrics = timePaint.fontMetrics
            var distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            var baseline = circleY + distance

            //九级刻度，每6秒
            for (i in 0..allTimeSeconds) {
                val offsetTime = i * 1000
                var drawX = (offsetTime * ScaleUtils.oneSecondsPx +
                        if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()

                // The label test runs first, so multiples of 6 get labels and only 3, 9, 15 and so
                // on reach the dot branch. Like the other coarse levels, this one draws without
                // checking drawX against the track end.
                if (i % 6 == 0) {
                    canvas.drawText(
                        TimeUtils.msecToTime(offsetTime.toLong()),
                        drawX.toFloat(),
                        baseline,
                        timePaint
                    )
                } else if (i % 3 == 0) {
                    canvas.drawCircle(drawX.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_4) {//十级刻度，每8秒
            val fontMetrics = timePaint.fontMetrics
            var distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            var baseline = circleY + distance

            //十级刻度，每8秒
            for (i in 0..allTimeSeconds) {
                val offsetTime = i * 1000
                var drawX = (offsetTime * ScaleUtils.oneSecondsPx +
                        if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()

                if (i % 8 == 0) {
                    canvas.drawText(
                        TimeUtils.msecToTime(offsetTime.toLong()),
                        drawX.toFloat(),
                        baseline,
                        timePaint
                    )
                } else if (i % 4 == 0) {
                    canvas.drawCircle(drawX.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_5) {//十一级刻度，每16秒
            val fontMetrics = timePaint.fontMetrics
            var distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            var baseline = circleY + distance

            //十一级刻度，每16秒
            for (i in 0..allTimeSeconds) {
                val offsetTime = i * 1000
                var drawX = (offsetTime * ScaleUtils.oneSecondsPx +
                        if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()

                if (i % 16 == 0) {
                    canvas.drawText(
                        TimeUtils.msecToTime(offsetTime.toLong()),
                        drawX.toFloat(),
                        baseline,
                        timePaint
                    )
                } else if (i % 8 == 0) {
                    canvas.drawCircle(drawX.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_10) {//十二级刻度，每32秒
            val fontMetrics = timePaint.fontMetrics
            var distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
            var baseline = circleY + distance

            //十二级刻度，每32秒
            for (i in 0..allTimeSeconds) {
                val offsetTime = i * 1000
                var drawX = (offsetTime * ScaleUtils.oneSecondsPx +
                        if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()

                // Example: at 70 s of media, labels appear at 0, 32 and 64 s and dots at 16 and 48
                // s.
                if (i % 32 == 0) {
                    canvas.drawText(
                        TimeUtils.msecToTime(offsetTime.toLong()),
                        drawX.toFloat(),
                        baseline,
                        timePaint
                    )
                } else if (i % 16 == 0) {
                    canvas.drawCircle(drawX.toFloat(), circleY.toFloat(), 2f, timePaint)
                }
            }
        }
    }

    /**
     * downX is overwritten on each move, so each ACTION_MOVE offset is the distance since the
     * previous event, not since the touch began.
     */
    private var downX = 0f
    private var downY = 0f
    private var originDownX = 0f
    private var originDownY = 0f

    private var scrollChange = false//是否滑动了

    /**
     * Set on ACTION_DOWN by hit-testing the handles, and cleared when the gesture ends. At most
     * one of the two is true.
     */
    private var scrollLeft = false
    private var scrollRight = false

    /**
     * Trim bounds in milliseconds, recomputed from handle positions on each drag step.
     */
    var trimIn = 0L
    var trimOut = 0L

    /**
     * 绘制音频波形轨道
     */
    fun drawWave(canvas: Canvas) {
        // Resets the colour because the wave bars below leave wavePaint white from the previous
        // draw. The rounded rect is the audio track background and is drawn even before any wave
        // data exists.
        wavePaint.color = Constants.waveLineColor
        canvas.drawRoundRect(audioTrackRect, 10f, 10f, wavePaint)

        ajAudioEntity?.apply {
            wavePaint.color = Color.WHITE
            val oneAudioWaveData: List<Float>? =
                AudioWaveDataUtils.getInstance().getWaveData(this.filePath)

            // Nothing beyond the background is drawn until AudioWaveDataUtils holds a non-empty
            // list for this filePath; onWaveData then triggers the redraw that gets here.
            if (!(oneAudioWaveData == null || oneAudioWaveData.size == 0)) {
                //先绘制中间的线
                val centerY = audioTrackRect.centerY()
                // Runs to width − halfScreenWidth, which equals the track's right end once the
                // layout from refreshTrack has applied.
                canvas.drawLine(
                    halfScreenWidth.toFloat(),
                    centerY,
                    (width - halfScreenWidth).toFloat(),
                    centerY,
                    wavePaint
                )

                // Samples are spread evenly across the full track width. Example: 1000 px and 500
                // samples place a bar every 2 px, while each bar is 2dp thick, so neighbouring
                // bars can overlap.
                val eachWidth = maxWidth.toFloat() / oneAudioWaveData.size

                for (i in 0 until oneAudioWaveData.size) {
                    val itemNeedDrawHeight = oneAudioWaveData[i]

                    // Each value is used directly as the bar height in pixels, centred vertically
                    // in the 40dp audio rect.
                    val top = (audioTrackRect.height() - itemNeedDrawHeight) / 2 + audioTrackRect.top
                    val left = halfScreenWidth + i * eachWidth
                    canvas.drawLine(
                        left,
                        top,
                        left,
                        top + itemNeedDrawHeight,
                        wavePaint
                    )

                }
            }
        }
    }

    /**
     * Always returns true, so this view receives the rest of every gesture it is offered. Only a
     * press that starts on a handle asks the parent not to intercept; any other press leaves the
     * parent free to take the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y

                scrollLeft = false
                scrollRight = false

                if (checkIsTouchLeftSlider(downX, downY)) {
                    scrollLeft = true
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (checkIsTouchRightSlider(downX, downY)) {
                    scrollRight = true
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    scrollLeft = false
                    scrollRight = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val mX = event.x
                val offX = mX - downX

                // offX is measured from the previous event, and moveLeft and moveRight reset downX
                // to x, so each call moves the handle by one step.
                if (scrollLeft) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    moveLeft(mX, offX)
                } else if (scrollRight) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    moveRight(mX, offX)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }//end MotionEvent.ACTION_MOVE
            MotionEvent.ACTION_UP -> {
                LogUtils.d("手指抬起类了-----------${scrollLeft}   $scrollRight")
                // The listener fires only if a handle was dragged, with the values left by the
                // last move.
                parent.requestDisallowInterceptTouchEvent(true)

                if (scrollRight || scrollLeft) {
                    trimChangeListener?.trimChange(trimIn, trimOut)
                }

                scrollLeft = false
                scrollRight = false
            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(true)

                if (scrollRight || scrollLeft) {
                    trimChangeListener?.trimChange(trimIn, trimOut)
                }

                scrollLeft = false
                scrollRight = false
            }
        }
        return true
    }

    /**
     * Moves the left handle by offX and converts its right edge to milliseconds: (edge −
     * halfScreenWidth) / oneSecondsPx. For example, with oneSecondsPx at 0.1, an edge 200 px past
     * halfScreenWidth gives 2000 ms. The checks that follow override that value when the handle
     * would cross the right handle (trimIn becomes trimOut) or pass the track start (trimIn
     * becomes 0).
     */
    fun moveLeft(x: Float, offX: Float) {
        leftSidleRectF.right += offX
        trimIn = ((leftSidleRectF.right - halfScreenWidth) / ScaleUtils.oneSecondsPx).toLong()

        if (leftSidleRectF.right > rightSidleRectF.left) {
            leftSidleRectF.right = rightSidleRectF.left
            trimIn = trimOut
        }

        if (leftSidleRectF.right < halfScreenWidth) {
            leftSidleRectF.right = halfScreenWidth.toFloat()
            trimIn = 0
        }

        if (trimIn < 0) {
            trimIn = 0
        }

        // The handle's left edge is rebuilt from its clamped right edge, which keeps it 16dp wide.
        leftSidleRectF.left = leftSidleRectF.right - sidleRectWidth

        LogUtils.d("当前的裁剪时间：$trimIn   $trimOut")

        downX = x

        invalidate()
    }

    /**
     * Mirror of moveLeft for the right handle's left edge. Past the track end it pins to maxWidth
     * + halfScreenWidth with trimOut = mediaDuration, and it cannot move left of the left handle,
     * where trimOut takes trimIn's value.
     */
    fun moveRight(x: Float, offX: Float) {
        rightSidleRectF.left += offX

        trimOut = ((rightSidleRectF.left - halfScreenWidth) / ScaleUtils.oneSecondsPx).toLong()

        if (rightSidleRectF.left > maxWidth + halfScreenWidth) {
            rightSidleRectF.left = maxWidth + halfScreenWidth.toFloat()
            trimOut = mediaDuration
        }

        if (rightSidleRectF.left < leftSidleRectF.right) {
            rightSidleRectF.left = leftSidleRectF.right
            trimOut = trimIn
        }

        // After both clamps, trimOut is raised to trimIn if it is still smaller.
        if (trimOut < trimIn) {
            trimOut = trimIn
        }

        rightSidleRectF.right = rightSidleRectF.left + sidleRectWidth

        LogUtils.d("当前的裁剪时间：$trimIn   $trimOut")

        downX = x

        invalidate()
    }


    /**
     * Receives trimIn and trimOut in milliseconds once per handle drag, on ACTION_UP or
     * ACTION_CANCEL.
     */
    var trimChangeListener: TrimChangeListener? = null

    // 放在所有属性声明之后，保证 initView 使用的属性都已初始化
    init {
        // Kotlin runs this block, in declaration order, as part of each secondary constructor.
        initView()
    }

    public interface TrimChangeListener {
        fun trimChange(trimIn: Long, trimOut: Long)
    }

    /**
     * RectF.contains includes the left and top edges and excludes the right and bottom ones. The
     * handles cover only the video track's height, so touches elsewhere never start a trim.
     */
    private fun checkIsTouchLeftSlider(downX: Float, downY: Float): Boolean {
        return leftSidleRectF.contains(downX, downY)
    }

    private fun checkIsTouchRightSlider(downX: Float, downY: Float): Boolean {
        return rightSidleRectF.contains(downX, downY)
    }

    /**
     * waveData is not kept here: the redraw makes drawWave fetch its own filePath's data from
     * AudioWaveDataUtils.
     */
    override fun onWaveData(path: String, waveData: MutableList<Float>) {
        invalidate()
    }
}
