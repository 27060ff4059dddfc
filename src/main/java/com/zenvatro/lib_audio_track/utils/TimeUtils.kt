package com.zenvatro.lib_audio_track.utils

import java.util.Locale

/**
 * Milliseconds as "mm:ss" (ruler labels), "HH:mm:ss" from one hour on, with ".SSS" added when
 * there is a part of a second; every form is also a valid ffmpeg time (-ss / -t).
 * E.g. 2000 -> "00:02", 5300 -> "00:05.300", 3723000 -> "01:02:03".
 */
object TimeUtils {
    fun msecToTime(time: Int): String = msecToTime(time.toLong())

    fun msecToTime(time: Long): String {
        val seconds = time / 1000
        val h = seconds / 3600
        val text = if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, seconds / 60 % 60, seconds % 60)
        else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        return if (time % 1000 == 0L) text else text + String.format(Locale.US, ".%03d", time % 1000)
    }
}
