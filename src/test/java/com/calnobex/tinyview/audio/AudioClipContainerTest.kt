/*
 * Checks the range handles of AudioClipContainer on a 1000 px wide view over a 10 000 ms clip, so
 * one pixel is 10 ms. A drag moves one bound, and the range callback reports start, end, current
 * position and whether a finger is down. The test checks both the callback history and the range
 * property. It also checks that setStartPosition and setEndPosition clamp their values and report
 * with no finger down.
 */
package com.calnobex.tinyview.audio

import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioClipContainerTest {
    /**
     * Sends a single-pointer event at y 10 through dispatchTouchEvent, the path a real touch
     * takes.
     */
    private fun touch(view: View, action: Int, x: Float) =
        MotionEvent.obtain(0, 0, action, x, 10f, 0).also { view.dispatchTouchEvent(it) }

    @Test
    fun dragMovesTheNearerBoundAndReportsTheRangeInMilliseconds() {
        val container = AudioClipContainer(RuntimeEnvironment.getApplication())
        container.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        container.layout(0, 0, 1000, 100)
        container.duration = 10_000
        container.position = 8_000
        val calls = mutableListOf<List<Any>>()
        container.setRangeChange { start, end, current, isFingerPress -> calls.add(listOf(start, end, current, isFingerPress)) }

        // 950 px is 9500 ms, nearer the end (10 000) than the start (0). The end therefore follows
        // the finger to 500 px, which is 5000 ms, and the position of 8000, now past the end, is
        // reported as 5000.
        touch(container, MotionEvent.ACTION_DOWN, 950f)
        touch(container, MotionEvent.ACTION_MOVE, 500f)
        touch(container, MotionEvent.ACTION_UP, 500f)
        assertEquals(listOf(0, 5000, 5000, false), calls.last())
        // The earlier report carries isFingerPress true for the same range, while only the report
        // after ACTION_UP carries false.
        assertEquals(listOf(0, 5000, 5000, true), calls[1])
        assertEquals(Pair(0L, 5000L), container.range)

        // 100 px (1000 ms) is nearer the start, so the start follows to 200 px (2000 ms) and the
        // end stays at 5000.
        touch(container, MotionEvent.ACTION_DOWN, 100f)
        touch(container, MotionEvent.ACTION_MOVE, 200f)
        assertEquals(listOf(2000, 5000, 5000, true), calls.last())

        // 7000 lies past the end of 5000, so the start is clamped to 5000.
        container.setStartPosition(7000)
        assertEquals(listOf(5000, 5000, 5000, false), calls.last())
        // 12 000 exceeds the 10 000 ms duration and is clamped to it. The current value returns to
        // 8000 because the position is inside the range again.
        container.setEndPosition(12_000)
        assertEquals(Pair(5000L, 10_000L), container.range)
        assertEquals(listOf(5000, 10_000, 8000, false), calls.last())
    }
}
