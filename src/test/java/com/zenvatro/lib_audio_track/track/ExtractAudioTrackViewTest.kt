/*
 * Robolectric checks of ExtractAudioTrackView and CombinationTrackView. The first check builds a 3
 * s test video with ffmpeg and a 3 s sine WAV with sox, so both binaries must be on the PATH. It
 * hands both files to the view, waits until thumbnails and wave data exist, then drags the right
 * slider and reads the trim that is reported. The second check gives ten frame paths to a 15 s
 * entity and tests how they fill the slots and where the ruler's first label is drawn, using the
 * Drawn canvas.
 */
package com.zenvatro.lib_audio_track.track

import android.os.Looper
import android.view.MotionEvent
import com.zenvatro.lib_audio_track.entity.CombinationMediaEntity
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.CacheUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.math.ceil

@RunWith(RobolectricTestRunner::class)
class ExtractAudioTrackViewTest {
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * waitFor blocks until the process exits, so the generated file is complete before it is used,
     * and any exit code other than 0 fails the test.
     */
    private fun run(vararg command: String) = assertEquals(0, ProcessBuilder(*command).start().waitFor())

    @Test
    fun mediaGetsThumbnailsAndWaveAndTheRightSliderTrimsTheEnd() {
        val video = File(dir.root, "v.mp4").path
        val audio = File(dir.root, "a.wav").path
        // testsrc gives 3 s at 10 fps, which is 30 frames of 160x120.
        run("ffmpeg", "-v", "quiet", "-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=10", "-pix_fmt", "yuv420p", video)
        run("sox", "-n", "-r", "8000", audio, "synth", "3", "sine", "300")
        val view = ExtractAudioTrackView(RuntimeEnvironment.getApplication())
        // Every trimChange call is recorded, so single() below also checks that the whole drag
        // reported exactly one trim.
        val trims = mutableListOf<Pair<Long, Long>>()
        view.trimChangeListener = object : CombinationTrackView.TrimChangeListener {
            override fun trimChange(trimIn: Long, trimOut: Long) { trims.add(Pair(trimIn, trimOut)) }
        }
        view.addMedia(video, audio, 3000, 3000)
        val track = view.binding.combinationTrackView
        val frames = track.combinationMediaEntity!!.showFrameList
        val until = System.currentTimeMillis() + 30_000
        // Sleeping lets other work run, and idle() runs the tasks queued on the main looper. The
        // loop ends once both the thumbnails and the wave exist, or after 30 s; the asserts then
        // show which one is missing.
        while ((frames.isEmpty() || AudioWaveDataUtils.getInstance().getWaveData(audio) == null) && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // one 54dp slot per 2 s of track, rounded up, plus one
        assertEquals(3, frames.size)
        assertNotNull(CacheUtils.getInstance().getCache(frames[0]))
        // 3000 ms / 50 ms = 60 wave values.
        assertEquals(60, AudioWaveDataUtils.getInstance().getWaveData(audio)!!.size)

        // drag the right slider left by one second of track
        val x = track.halfScreenWidth + track.maxWidth + 4f
        val y = 100f * RuntimeEnvironment.getApplication().resources.displayMetrics.density
        // maxWidth spans the 3 s track, so a third of it is one second.
        val oneSecond = track.maxWidth / 3f
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x - oneSecond, y, 0))
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x - oneSecond, y, 0))
        assertEquals(0L, trims.single().first)
        // Trim in stays at 0, and trim out moves from 3000 to about 2000 ms, within 50 ms.
        assertEquals(2000.0, trims.single().second.toDouble(), 50.0)
    }

    @Test
    fun fewFramesSpreadOverExactlyTheSlotsAndTheRulerStartsWithTheTrack() {
        val track = CombinationTrackView(RuntimeEnvironment.getApplication())
        track.combinationMediaEntity = CombinationMediaEntity("v.mp4", 15_000).apply { (0..9).forEach { addFramePathToAllList("f$it") } }
        track.mediaDuration = 15_000
        track.refreshTrack()
        track.refreshFrameData()
        val shown = track.combinationMediaEntity!!.showFrameList
        // A 15 s track needs more slots than the ten frames, so the list shown is longer than ten.
        assertEquals(ceil(15_000 * ScaleUtils.oneSecondsPx / track.videoFrameWidth).toInt() + 1, shown.size)
        // distinct() keeps the first occurrence of each path. Matching f0..f9 shows that every
        // frame appears, in order, and that nothing else is shown.
        assertEquals((0..9).map { "f$it" }, shown.distinct())

        // 0s sits where the track starts
        assertEquals(track.halfScreenWidth.toFloat(), Drawn().also { track.draw(it) }.textX.first())
    }
}
