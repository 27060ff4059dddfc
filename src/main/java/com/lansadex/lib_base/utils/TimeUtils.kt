/*
 * Builds ffmpeg-style time strings; hours are not wrapped, so 90000000 ms gives "25:00:00.000".
 */
package com.lansadex.lib_base.utils

import java.util.Locale

object TimeUtils {
    /** Milliseconds as ffmpeg's HH:mm:ss.SSS, e.g. 3723004 -> "01:02:03.004". */
    fun msecToTime(ms: Long): String = String.format(
        Locale.US, "%02d:%02d:%02d.%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000
    )
}
