package com.ixlevel.lib_audioselect.utils

import android.os.SystemClock

/**
 * Drops a second tap that comes within [MIN_DELAY] ms of the last one taken.
 */
object QuickClickUtils {
    private const val MIN_DELAY = 500L
    private var lastClickTime = -MIN_DELAY

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime in 0 until MIN_DELAY) return true
        lastClickTime = now
        return false
    }
}
