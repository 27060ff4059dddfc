/*
 * Draws an audio track as a row of time ticks and labels, plus a waveform bar chart for each added
 * audio entry, and sizes itself to the longest entry. addAudio, changeAudioSpeed and
 * refreshAudioInfo change entries in audioList and then call refreshTrack, which recomputes
 * audioDuration, allTimeSeconds and maxWidth and resets the layout width that the next onDraw
 * uses. Tick spacing comes from the shared ScaleUtils.currentLevel and ScaleUtils.oneSecondsPx, so
 * those must be set before a redraw. Wave data is read by file path from the AudioWaveDataUtils
 * singleton, and while attached the view redraws whenever any decode result is reported there.
 */
package com.zenvatro.lib_audio_track.track

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.lansadex.lib_base.recycler.dp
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
 * All content is drawn in onDraw; the RelativeLayout base supplies the layout params that
 * refreshTrack resizes.
 */
class AudioTracksView : RelativeLayout, AudioWaveDataListener {

  /**
   * Each constructor body runs after the property initializers, so initView always finds timePaint
   * and wavePaint already created.
   */
  constructor(context: Context) : super(context) {
    initView()
  }

  constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
    initView()
  }

  constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int
  ) : super(context, attributeSet, defStyleAttr) {
    initView()
  }

  constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int
  ) : super(context, attributeSet, defStyleAttr, defStyleRes) {
    initView()
  }

  /**
   * Left offset in pixels added to every tick and wave x coordinate; initView sets it to 32dp.
   */
  var halfScreenWidth: Int = 0
  /**
   * Used as the tick offset only when isAddDefaultMargin is false, which never happens in this
   * class because that flag is never reassigned.
   */
  var fullScreenMargin: Int = 0
  private var circleY: Int = 0 // 画刻度线的高度
  var audioDuration: Long = 0 // 音频总时长
  private var maxWidth = 0 // 轨道view的最大宽度
  private var allTimeSeconds: Int = 0 // 总共有多少秒，音频总时长转为秒
  private var isAddDefaultMargin = true // 是否要添加默认间距

  /**
   * Entries in insertion order; drawWave and drawBg walk all of them, and refreshTrack takes the
   * largest outPoint among them.
   */
  val audioList = mutableListOf<AJAudioEntity>()

  /**
   * With the CENTER alignment set in initView, each label is centred on its tick x coordinate.
   */
  var timePaint = Paint(Paint.ANTI_ALIAS_FLAG)
  val timeTextColor = Color.parseColor("#999999") // 时间文字颜色
  private val drawSplitSeconds = 1 // 以几秒为分割画文字

  /**
   * Shared by drawWave and drawBg; drawBg overwrites its color, style and stroke width, and those
   * values persist into later drawWave calls.
   */
  private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG) // 波形画笔
  /**
   * Reused for every entry in drawBg instead of allocating a rectangle per draw.
   */
  val trackRectF = RectF()
  var bgColor = Color.parseColor("#33f04141")
  var bgBolderColor = Color.parseColor("#f04141")
  var bolderWidth = 1f.dp

  /**
   * Filled once in initView; refreshTrack adds screenWidth to the track width.
   */
  var screenWidth = 0
  var screenHeight = 0

  private fun initView() {
    // Setting any background drawable, even a transparent one, clears the ViewGroup skip-draw flag
    // so onDraw is called.
    setBackgroundColor(Color.TRANSPARENT)

    timePaint.textSize = 8f.dp
    timePaint.isAntiAlias = true
    timePaint.color = timeTextColor
    timePaint.textAlign = Paint.Align.CENTER
    timePaint.style = Paint.Style.FILL
    // Inside apply, screenWidth and screenHeight still resolve to this view's fields, while the
    // calls resolve to the lib_base Context extensions.
    context.apply {

      screenWidth = screenWidth()
      screenHeight = screenHeight()
    }
    halfScreenWidth = 32.dp
    // Vertical centre of the tick row; dots are drawn at this y and labels are centred on it
    // through the baseline calculation in drawLevelTimeLine.
    circleY = 21.dp

    wavePaint.color = Constants.waveLineColor
    wavePaint.strokeWidth = 1f.dp
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
  }

  /**
   * Decoding is queued here and finishes later; until then drawWave skips this entry and only the
   * ticks reflect its length.
   */
  fun addAudio(ajAudioEntity: AJAudioEntity) {
    audioList.add(ajAudioEntity)
    AudioWaveDataUtils.getInstance().addToDecodeTask(ajAudioEntity)
    refreshTrack()
  }

  /**
   * Ticks are drawn before the wave, so waveform bars paint over any tick that overlaps them.
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawLevelTimeLine(canvas)
    drawWave(canvas)
  }

  /**
   * 刷新track显示;主要刷新view大小
   */
  fun refreshTrack() {
    // With one entry its outPoint is used directly, and otherwise the maximum outPoint is taken.
    // An empty list reaches the loop and leaves 0. allTimeSeconds rounds up, so 2500 ms gives 3
    // and the tick loops run for i = 0..3.
    if (1 == audioList.size) {
      audioDuration = audioList[0].outPoint
    } else {
      //如果有多个音轨，那么你需要计算最大时长
      audioDuration = 0
      for (e in audioList) {
        if (e.outPoint > audioDuration) {
          audioDuration = e.outPoint
        }
      }
    }
    // 计算总秒数
    allTimeSeconds = ceil(audioDuration / 1000.0).toInt()
    // 计算出当前的音频时间轴的最大宽度
    maxWidth = ScaleUtils.calculationWidth(audioDuration, 1f)
    // 依据最大宽度设置view宽度
    if (layoutParams == null) layoutParams =
      RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    // The screen width is added on top of the track width, so the view is always wider than the
    // track by that amount. Reassigning layoutParams to itself is needed because changing the
    // width field alone does not request a new layout.
    layoutParams.width = maxWidth + screenWidth
    layoutParams = layoutParams
    invalidate()
  }

  // The listener is registered on each attach, paired with removeListener in onDetachedFromWindow.
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    AudioWaveDataUtils.getInstance().addListener(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    AudioWaveDataUtils.getInstance().removeListener(this)
  }

  /**
   * 画时间刻度
   */
  private fun drawLevelTimeLine(canvas: Canvas) {
    // ScaleUtils.currentLevel picks the tick density. LEVEL_0 to LEVEL_6 subdivide each second,
    // and LEVEL_1_2 to LEVEL_1_10 label only every 4, 6, 8, 16 or 32 seconds. Any other value draws no scale.
    if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_0) {
      // 画一个刻度线
      // 画秒数、时分秒
      val fontMetrics = timePaint.fontMetrics
      // fontMetrics.top is negative, so this centres the text box on circleY. For example, top -10
      // and bottom 3 give circleY + 6.5 - 3 = circleY + 3.5.
      val baseline: Float =
        circleY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
      // The range is inclusive, so a label is also drawn at allTimeSeconds itself. Unlike the
      // LEVEL_1 to LEVEL_6 branches, this branch does not clip ticks against maxWidth.
      for (i in 0..allTimeSeconds) {
        //找到当前秒所在位置
        val timeMsec = i * 1000
        // x = milliseconds times oneSecondsPx plus the left offset; for i = 3 that is 3000 *
        // oneSecondsPx + halfScreenWidth.
        var currentX: Int =
          (timeMsec * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()
        if (i % drawSplitSeconds == 0) {
          canvas.drawText(TimeUtils.msecToTime(timeMsec.toLong()), currentX.toFloat(), baseline, timePaint)
        } else {
          canvas.drawCircle(currentX.toFloat(), circleY.toFloat(), 1f, timePaint)
        } // 画点
      }
    } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1) {
      // 一秒两个刻度 0s  1s  2s
      val fontMetrics = timePaint.fontMetrics
      val baseline: Float =
        circleY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

      for (i in 0..allTimeSeconds) {
        //找到当前秒所在位置
        val timeMsec = i * 1000
        // Every whole second is labelled, but only if it lies within maxWidth + halfScreenWidth,
        // so ticks past the track end are dropped.
        var currentX: Int =
          (timeMsec * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()
        // 画秒数、时分秒
        if (currentX <= maxWidth + halfScreenWidth) {
          canvas.drawText(TimeUtils.msecToTime(timeMsec.toLong()), currentX.toFloat(), baseline, timePaint)
        }
        // 画刻度点
        if (i != 0) {
          // 从 1 秒开始的所有整秒
          currentX =
            ((i - 0.5f) * 1000 * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()
          // Sub-ticks for second i fill the interval before it, from i - 1 to i, which is why i =
          // 0 is skipped; here one dot is drawn at i - 0.5.
          if (currentX <= maxWidth + halfScreenWidth) {
            canvas.drawCircle(currentX.toFloat(), circleY.toFloat(), 2f, timePaint)
          }
        }
      }
    } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_2) { // 一秒4等分，半秒处写 15f
      val fontMetrics = timePaint.fontMetrics
      val baseline: Float =
        circleY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

      for (i in 0..allTimeSeconds) {
        //找到当前秒所在位置
        val timeMsec = i * 1000
        var currentX: Int =
          (timeMsec * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()
        // 画秒数、时分秒
        if (currentX <= maxWidth + halfScreenWidth) {
          canvas.drawText(TimeUtils.msecToTime(timeMsec.toLong()), currentX.toFloat(), baseline, timePaint)
        }
        // 画刻度点
        if (i != 0) {
          // 从 1 秒开始的所有整秒
          // 半秒处写 15f，1/4 与 3/4 处画刻度点
          currentX =
            ((i - 0.5f) * 1000 * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()
          if (currentX <= maxWidth + halfScreenWidth) {
            // Inside each second, the half point gets the fixed label 15f, and the quarter points
            // at i - 0.75 and i - 0.25 get dots.
            canvas.drawText("15f", currentX.toFloat(), baseline, timePaint)
          }
          currentX =
            ((i - 0.75f) * 1000 * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()
          if (currentX <= maxWidth + halfScreenWidth) {
            canvas.drawCircle(currentX.toFloat(), circleY.toFloat(), 2f, timePaint)
          }
          currentX =
            ((i - 0.25f) * 1000 * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()
          if (currentX <= maxWidth + halfScreenWidth) {
            canvas.drawCircle(currentX.toFloat(), circleY.toFloat(), 2f, timePaint)
          }
        }
      }
    } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_3) { // 一秒6个刻度 0  10  20
      val fontMetrics = timePaint.fontMetrics
      val baseline: Float =
        circleY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

      for (i in 0..allTimeSeconds) {
        //找到当前秒所在位置
        val timeMsec = i * 1000
        var currentX: Int =
          (timeMsec * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()
        // 画秒数、时分秒
        if (currentX <= maxWidth + halfScreenWidth) {
          canvas.drawText(TimeUtils.msecToTime(timeMsec.toLong()), currentX.toFloat(), baseline, timePaint)
        }
        // 画刻度点
        if (i != 0) {
          // Five sub-ticks at i - 1 + k * 0.167 for k = 1..5. Odd indexes 1 and 3 get labels 10f
          // and 20f, and indexes 0, 2 and 4 get dots. For example, i = 2 and it = 1 give 1.334 s.
          var count = 10
          repeat(5) {
            // 从 1 秒开始的所有整秒  i - 1 + (it + 1) * 0.167f  这是时间比例，0.167 是 1/6 等分
            currentX =
              (((i - 1) + (it + 1) * 0.167f) * 1000 * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()
            if (currentX <= maxWidth + halfScreenWidth) {
              // 奇数下标写帧数，偶数下标画刻度点
              if (it % 2 == 1) {
                canvas.drawText("${count}f", currentX.toFloat(), baseline, timePaint)
                count += 10
              } else {
                canvas.drawCircle(currentX.toFloat(), circleY.toFloat(), 2f, timePaint)
              }
            }
          }

        }
      }
    } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_4) { // 一秒12个刻度 0  5  10
      val fontMetrics = timePaint.fontMetrics
      val baseline: Float =
        circleY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

      for (i in 0..allTimeSeconds) {
        //找到当前秒所在位置
        val timeMsec = i * 1000
        var currentX: Int =
          (timeMsec * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()
        // 画秒数、时分秒
        if (currentX <= maxWidth + halfScreenWidth) {
          canvas.drawText(TimeUtils.msecToTime(timeMsec.toLong()), currentX.toFloat(), baseline, timePaint)
        }
        // 画刻度点
        if (i != 0) {
          var count = 5
          // Eleven sub-ticks in steps of 0.083 s. The odd indexes 1, 3, 5, 7 and 9 get labels 5f
          // to 25f in steps of 5, and the six even indexes get dots.
          repeat(11) {
            // 从 1 秒开始的所有整秒  i - 1 + (it + 1) * 0.083f  这是时间比例，0.083 是 1/12 等分
            currentX =
              (((i - 1) + (it + 1) * 0.083f) * 1000 * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()
            if (currentX <= maxWidth + halfScreenWidth) {
              // 奇数下标写帧数，偶数下标画刻度点
              if (it % 2 == 1) {
                canvas.drawText("${count}f", currentX.toFloat(), baseline, timePaint)
                count += 5
              } else {
                canvas.drawCircle(currentX.toFloat(), circleY.toFloat(), 2f, timePaint)
              }
            }
          }

        }
      }
    } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_5) { // 一秒20个刻度 0  3  6  9
      val fontMetrics = timePaint.fontMetrics
      val baseline: Float =
        circleY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

      for (i in 0..allTimeSeconds) {
        //找到当前秒所在位置
        val timeMsec = i * 1000
        var currentX: Int =
          (timeMsec * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()
        // 画秒数、时分秒
        if (currentX <= maxWidth + halfScreenWidth) {
          canvas.drawText(TimeUtils.msecToTime(timeMsec.toLong()), currentX.toFloat(), baseline, timePaint)
        }
        // 画刻度点
        if (i != 0) {
          var count = 3
          // Nineteen sub-ticks in steps of 0.05 s. The nine odd indexes get labels 3f to 27f in
          // steps of 3, and the ten even indexes get dots.
          repeat(19) {
            // 从 1 秒开始的所有整秒  i - 1 + (it + 1) * 0.05f  这是时间比例，0.05 是 1/20 等分
            currentX =
              (((i - 1) + (it + 1) * 0.05f) * 1000 * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()
            if (currentX <= maxWidth + halfScreenWidth) {
              // 奇数下标写帧数，偶数下标画刻度点
              if (it % 2 == 1) {
                canvas.drawText("${count}f", currentX.toFloat(), baseline, timePaint)
                count += 3
              } else {
                canvas.drawCircle(currentX.toFloat(), circleY.toFloat(), 2f, timePaint)
              }
            }
          }

        }
      }
    } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_6) { // 一秒30个刻度 0  2  4  6  8
      val fontMetrics = timePaint.fontMetrics
      val baseline: Float =
        circleY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

      for (i in 0..allTimeSeconds) {
        //找到当前秒所在位置
        val timeMsec = i * 1000
        var currentX: Int =
          (timeMsec * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()
        // 画秒数、时分秒
        if (currentX <= maxWidth + halfScreenWidth) {
          canvas.drawText(TimeUtils.msecToTime(timeMsec.toLong()), currentX.toFloat(), baseline, timePaint)
        }
        // 画刻度点
        if (i != 0) {
          var count = 2
          // Twenty-nine sub-ticks in steps of 0.033 s. The fourteen odd indexes get labels 2f to
          // 28f in steps of 2, and the fifteen even indexes get dots.
          repeat(29) {
            // 从 1 秒开始的所有整秒  i - 1 + (it + 1) * 0.033f  这是时间比例，0.033 是 1/30 等分
            currentX =
              (((i - 1) + (it + 1) * 0.033f) * 1000 * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()
            if (currentX <= maxWidth + halfScreenWidth) {
              // 奇数下标写帧数，偶数下标画刻度点
              if (it % 2 == 1) {
                canvas.drawText("${count}f", currentX.toFloat(), baseline, timePaint)
                count += 2
              } else {
                canvas.drawCircle(currentX.toFloat(), circleY.toFloat(), 2f, timePaint)
              }
            }
          }

        }
      }
    } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_2) { // 0 4 8 12 16 20 24
      val fontMetrics = timePaint.fontMetrics
      val baseline: Float =
        circleY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

      for (i in 0..allTimeSeconds) {
        //找到当前秒所在位置
        val timeMsec = i * 1000
        // From this branch on, positions still use whole seconds, but only some seconds are
        // marked, and nothing is clipped against maxWidth.
        var currentX =
          (timeMsec * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()

        // 画刻度点
        if (i % 4 == 0) { // 每 4 秒画一次 text
          // 画秒数、时分秒
          canvas.drawText(TimeUtils.msecToTime(timeMsec.toLong()), currentX.toFloat(), baseline, timePaint)
        } else if (i % 2 == 0) { // 每 2 秒画一次点
          // The else-if order matters: multiples of 4 are caught first as labels, so only seconds
          // 2, 6, 10 and so on get dots, and odd seconds get nothing.
          canvas.drawCircle(currentX.toFloat(), circleY.toFloat(), 2f, timePaint)
        }
      }
    } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_3) {
      // 0 6 12 18 24
      val fontMetrics = timePaint.fontMetrics
      val baseline: Float =
        circleY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
      for (i in 0..allTimeSeconds) {
        //找到当前秒所在位置
        val timeMsec = i * 1000
        // Labels fall on multiples of 6 and dots on the remaining multiples of 3, for example dots
        // at 3, 9 and 15.
        var currentX =
          (timeMsec * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()

        // 画刻度点
        if (i % 6 == 0) { // 每 6 秒画一次 text
          // 画秒数、时分秒

          canvas.drawText(TimeUtils.msecToTime(timeMsec.toLong()), currentX.toFloat(), baseline, timePaint)
        } else if (i % 3 == 0) { // 每 3 秒画一次点
          canvas.drawCircle(currentX.toFloat(), circleY.toFloat(), 2f, timePaint)
        }
      }

    } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_4) {
      // 0 8 16 24 32
      val fontMetrics = timePaint.fontMetrics
      val baseline: Float =
        circleY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
      for (i in 0..allTimeSeconds) {
        //找到当前秒所在位置
        val timeMsec = i * 1000
        // Labels fall on multiples of 8 and dots on the remaining multiples of 4, for example dots
        // at 4, 12 and 20.
        var currentX =
          (timeMsec * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()

        // 画刻度点
        if (i % 8 == 0) { // 每 8 秒画一次 text
          // 画秒数、时分秒
          canvas.drawText(TimeUtils.msecToTime(timeMsec.toLong()), currentX.toFloat(), baseline, timePaint)
        } else if (i % 4 == 0) { // 每 4 秒画一次点
          canvas.drawCircle(currentX.toFloat(), circleY.toFloat(), 2f, timePaint)
        }
      }
    } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_5) {
      // 0 16 32 48 64
      val fontMetrics = timePaint.fontMetrics
      val baseline: Float =
        circleY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
      for (i in 0..allTimeSeconds) {
        //找到当前秒所在位置
        val timeMsec = i * 1000
        // Labels fall on multiples of 16 and dots on the remaining multiples of 8, for example
        // dots at 8, 24 and 40.
        var currentX =
          (timeMsec * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()

        // 画刻度点
        if (i % 16 == 0) { // 每 16 秒画一次 text
          // 画秒数、时分秒

          canvas.drawText(TimeUtils.msecToTime(timeMsec.toLong()), currentX.toFloat(), baseline, timePaint)
        } else if (i % 8 == 0) { // 每 8 秒画一次点
          canvas.drawCircle(currentX.toFloat(), circleY.toFloat(), 2f, timePaint)
        }
      }
    } else if (ScaleUtils.currentLevel == ScaleUtils.LEVEL_1_10) {
      // 0 32 64 96 128
      val fontMetrics = timePaint.fontMetrics
      val baseline: Float =
        circleY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

      for (i in 0..allTimeSeconds) {
        //找到当前秒所在位置
        val timeMsec = i * 1000
        // Labels fall on multiples of 32 and dots on the remaining multiples of 16, for example
        // dots at 16, 48 and 80.
        var currentX =
          (timeMsec * ScaleUtils.oneSecondsPx + (if (isAddDefaultMargin) halfScreenWidth else fullScreenMargin)).toInt()

        // 画刻度点
        if (i % 32 == 0) { // 每 32 秒画一次 text
          // 画秒数、时分秒
          canvas.drawText(TimeUtils.msecToTime(timeMsec.toLong()), currentX.toFloat(), baseline, timePaint)
        } else if (i % 16 == 0) { // 每 16 秒画一次点
          canvas.drawCircle(currentX.toFloat(), circleY.toFloat(), 2f, timePaint)
        }
      }
    }
  }

  /**
   * Every entry that has data starts at the same x, halfScreenWidth, and is centred on the view's
   * vertical middle, so several entries are drawn on top of each other.
   */
  fun drawWave(canvas: Canvas) {
    for (ajAudioEntity in audioList) {
      // 拿到音频的波形数据
      val wave = AudioWaveDataUtils.getInstance().getWaveData(ajAudioEntity.filePath)
      // An entry whose wave data is not yet decoded is skipped this pass, and later entries are
      // still drawn. onWaveData triggers another pass once data arrives.
      if (wave == null || wave.isEmpty()) continue
      // 画波形
      canvas.drawLine(
        halfScreenWidth.toFloat(),
        (height / 2).toFloat(),
        (width - halfScreenWidth).toFloat(),
        (height / 2).toFloat(),
        wavePaint
      ) // 中线
      // 计算柱状图宽度
      val itemWidth =
        ScaleUtils.calculationWidth(ajAudioEntity.duration, ajAudioEntity.speed).toFloat() / wave.size
      // The bar width is the entry's scaled width divided by the sample count; 600 px over 300
      // samples gives 2 px per bar, and bar k sits at k * 2 + halfScreenWidth.
      wave.forEachIndexed { index, waveHeight ->
        val top = (height - waveHeight) / 2
        // Each value is treated as a bar height in pixels centred vertically; with height 100 and
        // value 40, the bar runs from 30 to 70.
        val bottom = top + waveHeight
        val x = index * itemWidth + halfScreenWidth
        canvas.drawLine(x, top, x, bottom, wavePaint)
      }
    }
  }

  /**
   * 画轨道背景和边框
   */
  fun drawBg(canvas: Canvas) {
    // Each entry's rectangle starts at halfScreenWidth and is as long as its duration scaled by
    // its speed through ScaleUtils.calculationWidth, spanning the full view height.
    for (ajAudioEntity in audioList) {
      trackRectF.left = halfScreenWidth.toFloat()
      trackRectF.right = trackRectF.left + ScaleUtils.calculationWidth(ajAudioEntity.duration, ajAudioEntity.speed)
      trackRectF.top = 0f
      trackRectF.bottom = height.toFloat()

      //画填充背景
      wavePaint.color = bgColor
      // The fill and the stroke reuse wavePaint, and the same rectangle is drawn twice with zero
      // corner radii, so the corners are square.
      wavePaint.style = Paint.Style.FILL
      canvas.drawRoundRect(trackRectF, 0f, 0f, wavePaint)
      //画边框
      wavePaint.color = bgBolderColor
      wavePaint.strokeWidth = bolderWidth
      wavePaint.style = Paint.Style.STROKE
      canvas.drawRoundRect(trackRectF, 0f, 0f, wavePaint)
    }
  }

  /**
   * Both the path and the data are ignored; the whole view redraws, and drawWave then fetches all
   * entries again from the cache.
   */
  override fun onWaveData(path: String, waveData: MutableList<Float>?) {
    // 更新音频波形图显示
    invalidate()
  }

  /**
   * 更新倍速
   */
  fun changeAudioSpeed(audioId: String, speed: Float) {
    // Every entry whose id matches is updated, and refreshTrack runs once per match; if nothing
    // matches, neither the size nor the drawing changes.
    audioList.forEach {
      if (TextUtils.equals(audioId, it.id)) {
        it.speed = speed
        // The timeline length shrinks as speed rises: a trimDuration of 10000 at speed 2 gives
        // outPoint = inPoint + 5000.
        it.outPoint = it.inPoint + (it.trimDuration / speed).toLong()
        refreshTrack()
      }
    }
  }

  /**
   * 刷新音频信息
   */
  fun refreshAudioInfo(audioId: String, speed: Float, inPoint: Long, outPoint: Long, trimIn: Long, trimOut: Long) {
    // The fields are replaced as given, with no check that inPoint is before outPoint or that
    // trimIn is before trimOut; refreshTrack then resizes the view from the new outPoint values.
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
