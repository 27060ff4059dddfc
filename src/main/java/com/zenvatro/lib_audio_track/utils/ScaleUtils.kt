/*
 * Holds global zoom state for the audio timeline: a pixels-per-second factor, zoom limits derived
 * from it, a level and a scale value, plus helpers that turn a duration into a pixel width. init
 * recalculates the factor and limits and then calls reset, which restores only the level and
 * scale.
 */
package com.zenvatro.lib_audio_track.utils

import com.blankj.utilcode.util.ConvertUtils
import kotlin.math.abs
import kotlin.math.ceil

/**
 * @Description    缩放工具类
 */
object ScaleUtils {

    const val LEVEL_0 = 1000 //默认
    const val LEVEL_1 = 1001
    const val LEVEL_1_2 = 1007
    const val LEVEL_1_3 = 1008
    const val LEVEL_1_4 = 1009
    const val LEVEL_1_5 = 1010
    const val LEVEL_1_10 = 1011
    const val LEVEL_2 = 1002
    const val LEVEL_3 = 1003
    const val LEVEL_4 = 1004
    const val LEVEL_5 = 1005
    const val LEVEL_6 = 1006
    var currentLevel = LEVEL_0
    var MAX_SCALE = 2400f
    var MIN_SCALE = 10f
    var DEFAULT_SCALE = 100f
    var DEFAULT_ONE_PX_SECONDS = NumsUtils.formatThreeDecimal(ConvertUtils.dp2px(108f) / 2000f)
    var isSupportScale = true
    var scaleValue = DEFAULT_SCALE
    var isTriggerSingleFingerTouch = false


    var oneSecondsPx = NumsUtils.formatThreeDecimal(ConvertUtils.dp2px(108f) / 2000f)
    var maxOnePxSeconds = 0f
    var minOnePxSeconds = 0f
    var isEnterScale = false

    fun init() {
        DEFAULT_ONE_PX_SECONDS = NumsUtils.formatThreeDecimal(ConvertUtils.dp2px(108f) / 2000f)
        oneSecondsPx = DEFAULT_ONE_PX_SECONDS
        // With MAX_SCALE 2400 and MIN_SCALE 10, the limits come to 24 and 0.1 times the default
        // factor. Later changes to those scales take effect only after init runs again.
        maxOnePxSeconds = MAX_SCALE / 100f * DEFAULT_ONE_PX_SECONDS
        minOnePxSeconds = MIN_SCALE / 100f * DEFAULT_ONE_PX_SECONDS

        reset()
    }

    fun reset() {
        currentLevel = LEVEL_0
        scaleValue = DEFAULT_SCALE
    }


    /**
     * Width is duration × oneSecondsPx ÷ |speed|, rounded up. For example, duration 2000, factor
     * 0.5 and speed −2 give ceil(500.0) = 500. A speed of 0 gives an infinite quotient, which
     * toInt clamps to Int.MAX_VALUE.
     */
    fun calculationWidth(duration: Long, speed: Float): Int {
        return ceil((duration * oneSecondsPx / abs(speed)).toDouble()).toInt()
    }

    /**
     * Uses the same formula, but the caller's factor shadows the stored one, so a width can be
     * computed for a zoom other than the current one.
     */
    fun calculationWidth(duration: Long, oneSecondsPx: Float, speed: Float): Int {
        return ceil((duration * oneSecondsPx / abs(speed)).toDouble()).toInt()
    }


}
