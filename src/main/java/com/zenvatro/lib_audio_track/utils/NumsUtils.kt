package com.zenvatro.lib_audio_track.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds half up to a fixed number of decimals, e.g. formatThreeDecimal(0.0545f) = 0.055f. */
object NumsUtils {
    fun formatThreeDecimal(value: Float): Float = round(value, 3)

    fun formatTwoDecimal(value: Float): Float = round(value, 2)

    private fun round(value: Float, scale: Int): Float =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toFloat()
}
