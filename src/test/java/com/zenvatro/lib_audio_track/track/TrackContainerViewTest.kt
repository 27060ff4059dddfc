/*
 * Robolectric check that TrackContainerView turns the scroll offset of its scroller into the
 * centre-line time reported through OnTrackActionListener. It also checks that trackDuration and
 * maxEditWidth follow speed changes and new trims across two clips. Before each scroll, scrollTo
 * measures and lays out the view at screen width by 800 px, then returns the last time reported.
 */
package com.zenvatro.lib_audio_track.track

import android.view.View
import com.zenvatro.lib_audio_track.utils.ScaleUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.math.ceil

@RunWith(RobolectricTestRunner::class)
class TrackContainerViewTest {
    /**
     * Collects every centre-line time that is reported; only the newest is read.
     */
    private val times = mutableListOf<Long>()
    private val view = TrackContainerView(RuntimeEnvironment.getApplication()).apply {
        setOnTrackActionListener(object : TrackContainerView.OnTrackActionListener {
            override fun onDragTrack() {}
            override fun onStopTrack() {}
            override fun onCenterLineTime(centerLineTime: Long) { times.add(centerLineTime) }
        })
    }

    /**
     * The scroller needs a size before it scrolls. The time must also be reported during scrollTo
     * itself, because last() throws on an empty list.
     */
    private fun scrollTo(x: Int): Long {
        val width = resources().displayMetrics.widthPixels
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, 800)
        view.binding.customHorizontalView.scrollTo(x, 0)
        return times.last()
    }

    private fun resources() = RuntimeEnvironment.getApplication().resources

    @Test
    fun scrollOffsetMapsToTheCentreLineTimeAndTheTrackFollowsSpeed() {
        view.addAudio("a", 0, 10_000, 0, 10_000, "/none/a.mp3", "a", 10_000, 1f)
        val px = ScaleUtils.oneSecondsPx
        assertEquals(10_000L, view.trackDuration)
        // The width is the duration times px, rounded up: ceil(10_000 * px).
        assertEquals(ceil(10_000 * px).toInt(), view.maxEditWidth)
        // toInt() can drop up to one pixel, which is 1/px ms, and 1 ms more is allowed for
        // rounding.
        assertEquals(4000.0, scrollTo((4000 * px).toInt()).toDouble(), 1 / px + 1.0)
        // Scrolling 50 px past the end still reports exactly 10_000, so the time stops at the
        // track's end.
        assertEquals(10_000L, scrollTo(view.maxEditWidth + 50))
        assertEquals(1000.0, scrollTo((1000 * px).toInt()).toDouble(), 1 / px + 1.0)

        // at 2x the 10 s clip takes 5 s, and the track end is still the last time
        view.changeAudioSpeed("a", 2f)
        assertEquals(5000L, view.trackDuration)
        assertEquals(ceil(5000 * px).toInt(), view.maxEditWidth)
        assertEquals(5000L, scrollTo(view.maxEditWidth))

        // with two clips the longest one sets the duration, also when it gets shorter
        view.addAudio("b", 0, 4000, 0, 4000, "/none/b.mp3", "b", 4000, 1f)
        assertEquals(5000L, view.trackDuration)
        // At 4x, a runs 2500 ms, so b's 4000 ms sets the duration.
        view.changeAudioSpeed("a", 4f)
        assertEquals(4000L, view.trackDuration)
        assertEquals(2, view.trackCount)

        // a new trim reaches both track views and the end-of-track width
        view.refreshAudioInfo("b", 1f, 0, 3000, 0, 3000)
        assertEquals(3000L, view.trackDuration)
        assertEquals(3000L, view.binding.audioTrackViews.audioDuration)
        assertEquals(ceil(3000 * px).toInt(), view.maxEditWidth)
    }
}
