/*
 * Checks TimeUtils.msecToTime. It gives mm:ss below an hour and hh:mm:ss from an hour on, with
 * .mmm added only when there are milliseconds: 5300 gives 00:05.300.
 */
package com.zenvatro.lib_audio_track.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeUtilsTest {
    @Test
    fun rulerLabelsAreMinutesAndSecondsAndPartsOfASecondKeepTheirMilliseconds() {
        assertEquals("00:00", TimeUtils.msecToTime(0))
        assertEquals("00:02", TimeUtils.msecToTime(1000 * 2))
        assertEquals("10:00", TimeUtils.msecToTime(600_000L))
        assertEquals("00:05.300", TimeUtils.msecToTime(5300L))
        assertEquals("01:02:03", TimeUtils.msecToTime(3_723_000L))
        assertEquals("01:00:00.040", TimeUtils.msecToTime(3_600_040L))
    }
}
