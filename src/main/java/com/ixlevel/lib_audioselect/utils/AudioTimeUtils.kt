package com.ixlevel.lib_audioselect.utils

/**
 * Milliseconds as "mm:ss" (minutes go past 59 for long tracks).
 */
object AudioTimeUtils {
    @JvmStatic
    fun msecToTime(msec: Long): String {
        val seconds = msec.coerceAtLeast(0L) / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
