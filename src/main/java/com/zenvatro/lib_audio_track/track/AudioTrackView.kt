/*
 * A horizontally scrollable track view that draws a time ruler along the top and a waveform for
 * each added audio entry, with half a screen of blank space before the content starts. addAudio
 * queues decoding in the AudioWaveDataUtils singleton and calls refreshTrack. refreshTrack takes
 * the largest outPoint as the duration, derives the ruler's second count and the content width
 * through ScaleUtils, and widens the layout params to that width plus one screen width. onDraw
 * paints the ruler for the current ScaleUtils level, then the waveform bars from the decoded data
 * cached in the singleton. While attached, the view listens for decoding results and simply
 * redraws when they arrive; speed and info updates change matching entries in audioList and then
 * call refreshTrack again.
 */
package com.zenvatro.lib_audio_track.track

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.lansadex.lib_base.recycler.dp
import com.lansadex.lib_base.recycler.sp
import com.lansadex.lib_base.recycler.screenHeight
import com.lansadex.lib_base.recycler.screenWidth
import com.zenvatro.lib_audio_track.Constants
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.interfaces.AudioWaveDataListener
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils
import com.zenvatro.lib_audio_track.utils.TimeUtils
import kotlin.math.ceil

/**
 * Implements AudioWaveDataListener only to learn that decoding has finished; the data itself is
 * fetched again from AudioWaveDataUtils on every draw.
 */
class AudioTrackView : View, AudioWaveDataListener {
    /**
     * 轨道上最大的out点（毫秒）
     */
    var audioDuration = 0L

    /**
     * 音频首尾留白，默认半个屏幕
     */
    private val isAddDefaultMargin = true

    /**
     * 不使用默认留白时的留白宽度
     */
    var fullScreenMargin = 0

    /**
     * 音轨列表数据
     */
    val audioList = mutableListOf<AJAudioEntity>()

    /**
     * 屏幕宽
     */
    var screenWidth = 0
    /**
     * Read once in initView from the context helper, like screenWidth.
     */
    var screenHeight = 0
    /**
     * Left offset of time zero for both the ruler and the waves, and the right inset of the wave
     * centre line; for example a 1080 px wide screen gives 540.
     */
    var halfScreenWidth = 0

    /**
     * Shared by ruler labels and ruler dots, so the dots take the text colour; it is configured in
     * initView.
     */
    var timePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val timeTextColor = Color.parseColor("#666666")
    /**
     * Vertical centre of the ruler row: dots are drawn at this y and label baselines are computed
     * so the text is centred on it; set to 21dp in initView.
     */
    private var circleY = 0

    //多久画一次
    private val drawSplitSeconds = 2

    //总时长 秒
    private var allTimeSeconds = 0

    //时间轴内容总宽度
    private var maxWidth = 0

    /**
     * Kotlin runs the property initializers, including wavePaint declared further down, after the
     * super call and before this body, so initView can configure them here.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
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
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Screen size and derived offsets are read once here, at construction, and are not refreshed
     * later by this class.
     */
    private fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        timePaint.textSize = 8f.sp
        timePaint.isAntiAlias = true
        timePaint.color = timeTextColor
        timePaint.textAlign = Paint.Align.CENTER
        timePaint.style = Paint.Style.FILL
        screenWidth = context.screenWidth()
        screenHeight = context.screenHeight()
        halfScreenWidth = screenWidth / 2
        circleY = 21.dp
        wavePaint.color = Constants.waveLineColor
        wavePaint.strokeWidth = 2f.dp
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * 添加音频
     */
    fun addAudio(ajAudioEntity: AJAudioEntity) {
        // Entries are appended without a duplicate check, so adding the same entity twice draws it
        // twice and queues it for decoding twice.
        audioList.add(ajAudioEntity)

        // Decoding is handed to the singleton; results arrive later through onWaveData, and
        // drawWave skips the entry until then.
        AudioWaveDataUtils.getInstance().addToDecodeTask(ajAudioEntity)
        //刷新布局，计算时长

        refreshTrack()
    }

    /**
     * The ruler is painted first so that waveform lines drawn afterwards sit on top of it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLevelTimeLine(canvas)
        drawWave(canvas)
    }

    /**
     * The duration is the largest outPoint of the entries, so it also shrinks when an outPoint
     * moves earlier.
     */
    fun refreshTrack() {
        // With one entry its outPoint is used directly; otherwise the loop takes the maximum
        // starting from 0, so an empty list gives a duration of 0.
        if (audioList.size == 1) {
            audioDuration = audioList[0].outPoint
        } else {
            audioDuration = 0L
            for (entity in audioList) {
                if (entity.outPoint > audioDuration) {
                    audioDuration = entity.outPoint
                }
            }
        }
        //需要计算尺子刻度的长度
        allTimeSeconds = ceil(audioDuration / 1000.0).toInt()
        //一定要根据轨道上最大的outpoint来
        maxWidth = ScaleUtils.calculationWidth(audioDuration, 1f)
        // A view created in code may have no params yet; MATCH_PARENT RelativeLayout params are
        // created so the width below can be overridden.
        if (layoutParams == null) {
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        }
        val params = layoutParams
        // The extra screen width provides the half-screen blank areas on both sides; for example
        // screenWidth 1080 and maxWidth 2000 give a width of 3080 px.
        params.width = screenWidth + maxWidth
        // Reassigning the params requests a new layout with the new width, and invalidate repaints
        // the ruler and waves for the new duration.
        setLayoutParams(params)
        invalidate()

    }

    // The listener is registered on each attach and removed on each detach.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AudioWaveDataUtils.getInstance().addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AudioWaveDataUtils.getInstance().removeListener(this)

    }

    /**
     * Exactly one branch runs, picked by ScaleUtils.currentLevel; a level matching none of them
     * draws no ruler. Every branch steps i from 0 to allTimeSeconds inclusive and places second i
     * at x = 1000 * i * ScaleUtils.oneSecondsPx plus the left margin, which is halfScreenWidth
     * because isAddDefaultMargin is always true.
     */
    private fun drawLevelTimeLine(canvas: Canvas) {
        if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_0) {
            val fm = timePaint.fontMetrics
            // Shifts the baseline so the text's vertical centre lands on circleY, lining labels up
            // with the dots.
            val baseline = (fm.bottom - fm.top) / 2 - fm.bottom + circleY
            if (allTimeSeconds >= 0) {
                var i = 0
                // The break check comes after drawing, so the last second is included and a
                // duration of 0 still draws the label at second 0.
                while (true) {
                    val startX = (1000 * i * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    // At LEVEL_0 even seconds get a time label and odd seconds a 1 px dot; for
                    // allTimeSeconds = 5 labels fall at 0, 2 and 4 and dots at 1, 3 and 5. This
                    // branch does not clip marks against the content end.
                    if (i % drawSplitSeconds == 0) {
                        canvas.drawText(TimeUtils.msecToTime(1000 * i), startX.toFloat(), baseline, timePaint)
                    } else {
                        canvas.drawCircle(startX.toFloat(), circleY.toFloat(), 1f, timePaint)
                    }
                    if (i == allTimeSeconds) break
                    ++i
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1) {
            val fm = timePaint.fontMetrics
            val baseline = (fm.bottom - fm.top) / 2 - fm.bottom + circleY
            if (allTimeSeconds >= 0) {
                var i = 0
                while (true) {
                    val startX = (1000 * i * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    // From here on, marks whose x lies past maxWidth + halfScreenWidth, the right
                    // end of the content, are skipped.
                    if (startX <= maxWidth + halfScreenWidth) {
                        canvas.drawText(TimeUtils.msecToTime(1000 * i), startX.toFloat(), baseline, timePaint)
                    }
                    // Marks between second i-1 and second i are drawn only from i = 1, so nothing
                    // is placed before time zero.
                    if (i != 0) {
                        val halfSecondX = ((i - 0.5f) * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                        if (halfSecondX <= maxWidth + halfScreenWidth) {
                            canvas.drawCircle(halfSecondX.toFloat(), circleY.toFloat(), 2f, timePaint)
                        }
                    }
                    if (i == allTimeSeconds) break
                    ++i
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_2) {
            val fm = timePaint.fontMetrics
            val baseline = (fm.bottom - fm.top) / 2 - fm.bottom + circleY
            if (allTimeSeconds >= 0) {
                var i = 0
                while (true) {
                    val startX = (1000 * i * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    if (startX <= maxWidth + halfScreenWidth) {
                        canvas.drawText(TimeUtils.msecToTime(1000 * i), startX.toFloat(), baseline, timePaint)
                    }
                    if (i != 0) {
                        val halfX = ((i - 0.5f) * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                        if (halfX <= maxWidth + halfScreenWidth) {
                            // LEVEL_2 splits each second into quarters: the half gets the fixed
                            // "15f" label and the quarter and three-quarter points get dots.
                            canvas.drawText("15f", halfX.toFloat(), baseline, timePaint)
                        }
                        val quarterX = ((i - 0.75f) * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                        if (quarterX <= maxWidth + halfScreenWidth) {
                            canvas.drawCircle(quarterX.toFloat(), circleY.toFloat(), 2f, timePaint)
                        }
                        val threeQuarterX = ((i - 0.25f) * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                        if (threeQuarterX <= maxWidth + halfScreenWidth) {
                            canvas.drawCircle(threeQuarterX.toFloat(), circleY.toFloat(), 2f, timePaint)
                        }
                    }
                    if (i == allTimeSeconds) break
                    ++i
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_3) {
            val fm = timePaint.fontMetrics
            val baseline = (fm.bottom - fm.top) / 2 - fm.bottom + circleY
            if (allTimeSeconds >= 0) {
                var i = 0
                while (true) {
                    val startX = (1000 * i * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    if (startX <= maxWidth + halfScreenWidth) {
                        canvas.drawText(TimeUtils.msecToTime(1000 * i), startX.toFloat(), baseline, timePaint)
                    }
                    if (i != 0) {
                        // LEVEL_3 places five points per second at steps of 0.167 s; odd f are
                        // labels and even f dots, giving dot, "10f", dot, "20f", dot. fps only
                        // advances when a label is actually drawn, so a clipped label keeps its
                        // number for the next one.
                        var fps = 10
                        for (f in 0..4) {
                            val pointX = ((i - 1 + 0.167f * (f + 1)) * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                            if (pointX <= maxWidth + halfScreenWidth) {
                                if (f % 2 == 1) {
                                    canvas.drawText("${fps}f", pointX.toFloat(), baseline, timePaint)
                                    fps += 10
                                } else {
                                    canvas.drawCircle(pointX.toFloat(), circleY.toFloat(), 2f, timePaint)
                                }
                            }
                        }
                    }
                    if (i == allTimeSeconds) break
                    ++i
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_4) {
            val fm = timePaint.fontMetrics
            val baseline = (fm.bottom - fm.top) / 2 - fm.bottom + circleY
            if (allTimeSeconds >= 0) {
                var i = 0
                while (true) {
                    val startX = (1000 * i * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    if (startX <= maxWidth + halfScreenWidth) {
                        canvas.drawText(TimeUtils.msecToTime(1000 * i), startX.toFloat(), baseline, timePaint)
                    }
                    if (i != 0) {
                        // LEVEL_4 places eleven points per second at steps of 0.083 s; the odd
                        // ones carry labels 5f, 10f, 15f, 20f and 25f.
                        var fps = 5
                        for (f in 0..10) {
                            val pointX = ((i - 1 + 0.083f * (f + 1)) * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                            if (pointX <= maxWidth + halfScreenWidth) {
                                if (f % 2 == 1) {
                                    canvas.drawText("${fps}f", pointX.toFloat(), baseline, timePaint)
                                    fps += 5
                                } else {
                                    canvas.drawCircle(pointX.toFloat(), circleY.toFloat(), 2f, timePaint)
                                }
                            }
                        }
                    }
                    if (i == allTimeSeconds) break
                    ++i
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_5) {
            val fm = timePaint.fontMetrics
            val baseline = (fm.bottom - fm.top) / 2 - fm.bottom + circleY
            if (allTimeSeconds >= 0) {
                var i = 0
                while (true) {
                    val startX = (1000 * i * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    if (startX <= maxWidth + halfScreenWidth) {
                        canvas.drawText(TimeUtils.msecToTime(1000 * i), startX.toFloat(), baseline, timePaint)
                    }
                    if (i != 0) {
                        // LEVEL_5 places nineteen points per second at steps of 0.05 s; the nine
                        // odd ones carry labels 3f up to 27f.
                        var fps = 3
                        for (f in 0..18) {
                            val pointX = ((i - 1 + 0.05f * (f + 1)) * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                            if (pointX <= maxWidth + halfScreenWidth) {
                                if (f % 2 == 1) {
                                    canvas.drawText("${fps}f", pointX.toFloat(), baseline, timePaint)
                                    fps += 3
                                } else {
                                    canvas.drawCircle(pointX.toFloat(), circleY.toFloat(), 2f, timePaint)
                                }
                            }
                        }
                    }
                    if (i == allTimeSeconds) break
                    ++i
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_6) {
            val fm = timePaint.fontMetrics
            val baseline = (fm.bottom - fm.top) / 2 - fm.bottom + circleY
            if (allTimeSeconds >= 0) {
                var i = 0
                while (true) {
                    val startX = (1000 * i * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    if (startX <= maxWidth + halfScreenWidth) {
                        canvas.drawText(TimeUtils.msecToTime(1000 * i), startX.toFloat(), baseline, timePaint)
                    }
                    if (i != 0) {
                        // LEVEL_6 places twenty-nine points per second at steps of 0.033 s; the
                        // fourteen odd ones carry labels 2f up to 28f.
                        var fps = 2
                        for (f in 0..28) {
                            val pointX = ((i - 1 + 0.033f * (f + 1)) * 1000 * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                            if (pointX <= maxWidth + halfScreenWidth) {
                                if (f % 2 == 1) {
                                    canvas.drawText("${fps}f", pointX.toFloat(), baseline, timePaint)
                                    fps += 2
                                } else {
                                    canvas.drawCircle(pointX.toFloat(), circleY.toFloat(), 2f, timePaint)
                                }
                            }
                        }
                    }
                    if (i == allTimeSeconds) break
                    ++i
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_2) {
            val fm = timePaint.fontMetrics
            val baseline = (fm.bottom - fm.top) / 2 - fm.bottom + circleY
            if (allTimeSeconds >= 0) {
                var i = 0
                while (true) {
                    val startX = (1000 * i * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    // Zoomed-out levels thin the marks: LEVEL_1_2 labels every fourth second and
                    // dots the remaining even seconds, so i = 0, 4, 8 get labels, 2 and 6 get
                    // dots, and odd seconds stay empty. These branches do not clip against the
                    // content end.
                    if (i % 4 == 0) {
                        canvas.drawText(TimeUtils.msecToTime(1000 * i), startX.toFloat(), baseline, timePaint)
                    } else if (i % 2 == 0) {
                        canvas.drawCircle(startX.toFloat(), circleY.toFloat(), 2f, timePaint)
                    }
                    if (i == allTimeSeconds) break
                    ++i
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_3) {
            val fm = timePaint.fontMetrics
            val baseline = (fm.bottom - fm.top) / 2 - fm.bottom + circleY
            if (allTimeSeconds >= 0) {
                var i = 0
                while (true) {
                    val startX = (1000 * i * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    // Labels every sixth second, dots on the other multiples of three.
                    if (i % 6 == 0) {
                        canvas.drawText(TimeUtils.msecToTime(1000 * i), startX.toFloat(), baseline, timePaint)
                    } else if (i % 3 == 0) {
                        canvas.drawCircle(startX.toFloat(), circleY.toFloat(), 2f, timePaint)
                    }
                    if (i == allTimeSeconds) break
                    ++i
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_4) {
            val fm = timePaint.fontMetrics
            val baseline = (fm.bottom - fm.top) / 2 - fm.bottom + circleY
            if (allTimeSeconds >= 0) {
                var i = 0
                while (true) {
                    val startX = (1000 * i * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    // Labels every eighth second, dots on the other multiples of four.
                    if (i % 8 == 0) {
                        canvas.drawText(TimeUtils.msecToTime(1000 * i), startX.toFloat(), baseline, timePaint)
                    } else if (i % 4 == 0) {
                        canvas.drawCircle(startX.toFloat(), circleY.toFloat(), 2f, timePaint)
                    }
                    if (i == allTimeSeconds) break
                    ++i
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_5) {
            val fm = timePaint.fontMetrics
            val baseline = (fm.bottom - fm.top) / 2 - fm.bottom + circleY
            if (allTimeSeconds >= 0) {
                var i = 0
                while (true) {
                    val startX = (1000 * i * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    // Labels every sixteenth second, dots on the other multiples of eight.
                    if (i % 16 == 0) {
                        canvas.drawText(TimeUtils.msecToTime(1000 * i), startX.toFloat(), baseline, timePaint)
                    } else if (i % 8 == 0) {
                        canvas.drawCircle(startX.toFloat(), circleY.toFloat(), 2f, timePaint)
                    }
                    if (i == allTimeSeconds) break
                    ++i
                }
            }
        } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_10) {
            val fm = timePaint.fontMetrics
            val baseline = (fm.bottom - fm.top) / 2 - fm.bottom + circleY
            if (allTimeSeconds >= 0) {
                var i = 0
                while (true) {
                    val startX = (1000 * i * ScaleUtils.oneSecondsPx + if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin).toInt()
                    // Labels every thirty-second second, dots on the other multiples of sixteen.
                    if (i % 32 == 0) {
                        canvas.drawText(TimeUtils.msecToTime(1000 * i), startX.toFloat(), baseline, timePaint)
                    } else if (i % 16 == 0) {
                        canvas.drawCircle(startX.toFloat(), circleY.toFloat(), 2f, timePaint)
                    }
                    if (i == allTimeSeconds) break
                    ++i
                }
            }
        }
    }

    /**
     * Draws with wavePaint: for each entry that has decoded data, a centre line across the content
     * and then one vertical bar per sample.
     */
    fun drawWave(canvas: Canvas) {
        for (entity in audioList) {
            // Data is looked up by file path, so entries that share a path share the same wave
            // data.
            val data = AudioWaveDataUtils.getInstance().getWaveData(entity.filePath)
            // An entry whose wave data is not decoded yet is skipped; the entries after it are
            // still drawn.
            if (data == null || data.isEmpty()) {
                continue
            }
            // The centre line runs from halfScreenWidth to width - halfScreenWidth, the content
            // area set up by refreshTrack, and is redrawn once for each entry that has data.
            val centerY = height / 2
            canvas.drawLine(
                halfScreenWidth.toFloat(),
                centerY.toFloat(),
                (width - halfScreenWidth).toFloat(),
                centerY.toFloat(),
                wavePaint
            )
            // Bar spacing is the entry's width at its own speed divided by the sample count; for
            // example a width of 1000 px and 250 samples give 4 px per bar.
            val wavePointSpace =
                ScaleUtils.calculationWidth(entity.duration, entity.speed) / data.size.toFloat()
            for (i in data.indices) {
                val item = data[i]
                // Each sample value is used as a bar height in pixels, centred vertically; with
                // height 100 and item 40 the bar runs from y 30 to y 70.
                val halfWaveHeight = (height - item) / 2
                // x depends only on the sample index, so the bars of every entry begin at
                // halfScreenWidth.
                val startX = halfScreenWidth + (i * wavePointSpace)
                canvas.drawLine(
                    startX,
                    halfWaveHeight,
                    startX,
                    halfWaveHeight + item,
                    wavePaint
                )
            }
        }
    }

    /**
     * Path and data are ignored; the redraw fetches the current data for every entry from the
     * singleton.
     */
    override fun onWaveData(path: String, waveData: List<Float>?) {
        invalidate()
    }

    /**
     * Entries are matched by id with TextUtils.equals, and the loop keeps going after a match, so
     * every entry with that id is updated.
     */
    fun changeAudioSpeed(audioId: String, speed: Float) {
        for (entity in audioList) {
            if (TextUtils.equals(audioId, entity.id)) {
                entity.speed = speed
                //修改变速后out点
                val newOutPoint = entity.inPoint + (entity.trimDuration / speed).toLong()
                entity.outPoint = newOutPoint
                // Runs once per matching entry, and each call recomputes the duration and width
                // from all entries.
                refreshTrack()
            }
        }
    }

    /**
     * Copies the given values onto each entry with a matching id exactly as passed; unlike
     * changeAudioSpeed it does not derive outPoint from speed, so the caller must supply a
     * consistent outPoint.
     */
    fun refreshAudioInfo(
        audioId: String,
        speed: Float,
        inPoint: Long,
        outPoint: Long,
        trimIn: Long,
        trimOut: Long
    ) {
        for (entity in audioList) {
            if (TextUtils.equals(audioId, entity.id)) {
                entity.speed = speed
                entity.inPoint = inPoint
                entity.outPoint = outPoint
                entity.trimIn = trimIn
                entity.trimOut = trimOut
                refreshTrack()
            }
        }
    }
}
