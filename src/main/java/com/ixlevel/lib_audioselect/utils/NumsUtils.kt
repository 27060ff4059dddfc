package com.ixlevel.lib_audioselect.utils

import kotlin.math.roundToLong

object NumsUtils {
    /** Rounds to two decimals, e.g. 0.456 gives 0.46. */
    @JvmStatic
    fun formatTwoDecimal(value: Double): Double = (value * 100).roundToLong() / 100.0
}
