/*
 * Robolectric checks of wave decoding and of several track views. The first check decodes a 2 s
 * sox clip, half-volume tone then silence, through TrackOperationContainerView. It waits for the
 * AudioWaveDataUtils listener, then checks the peak count and the peak levels against
 * MAX_SHOW_HEIGHT, and checks how the scroller maps time to offset. The second check gives five
 * view types an undecodable clip and then a decodable one. It checks that each view still draws,
 * that speed changes shorten the length, and that a view joins the shared listener list once
 * attached, including after being detached and attached again. Drawn, at the end, is the recording
 * canvas both test classes use.
 */
package com.zenvatro.lib_audio_track.track

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.ll.hwaudio.Jobs
import com.zenvatro.lib_audio_track.entity.AJAudioEntity
import com.zenvatro.lib_audio_track.interfaces.AudioWaveDataListener
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.zenvatro.lib_audio_track.utils.ScaleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrackWaveTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun addedClipIsDecodedIntoOnePeakPer50msScaledToTheShowHeightAndScrolls() {
        // 1 s of a half-scale tone, then 1 s of silence
        val path = File(dir.root, "tone.wav").path
        // At 44.1 kHz, 1 s of 440 Hz at volume 0.5, then pad adds 1 s of silence at the end, for 2
        // s in all.
        assertEquals(0, ProcessBuilder("sox", "-n", "-r", "44100", path, "synth", "1", "sine", "440", "vol", "0.5", "pad", "0", "1").start().waitFor())
        // setup() takes the activity through create, start and resume, so the view set as its
        // content gets a window.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TrackOperationContainerView(screen)
        screen.setContentView(view)
        // MAX_SHOW_HEIGHT is a static, so this sets the scale for all later peaks: a half-scale
        // tone should give 0.5 * 1000 = 500.
        AudioWaveDataUtils.MAX_SHOW_HEIGHT = 1000
        var told: List<Float>? = null
        // Only data for this clip's path is kept; the wait loop below ends on it.
        AudioWaveDataUtils.getInstance().addListener(AudioWaveDataListener { p, data -> if (p == path) told = data })

        view.addAudio("1", 0, 2000, 0, 2000, path, "tone", 2000, 1f)
        val until = System.currentTimeMillis() + 20_000
        while (told == null && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val wave = AudioWaveDataUtils.getInstance().getWaveData(path)!!
        // The data pushed to the listener must equal the stored wave.
        assertEquals(told, wave)
        // 2000 ms / 50 ms = 40 peaks.
        assertEquals(40, wave.size)
        (1..18).forEach { assertEquals("frame $it", 500f, wave[it], 25f) }
        (22..39).forEach { assertEquals("frame $it", 0f, wave[it], 1f) }
        // A path that was never added gives null.
        assertTrue(AudioWaveDataUtils.getInstance().getWaveData(File(dir.root, "none.wav").path) == null)

        // laid out in its scroller: as wide as the clip plus the screen, and a time scrolls the track to it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The track view is the clip's width plus the width of the view, so both ends of the clip
        // can reach the centre line.
        assertEquals(ScaleUtils.calculationWidth(2000, 1f) + view.width, view.binding.audioTrackView.width)
        view.scrollToTime(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))  // the next frame drawn
        // At speed 1, 1000 ms scrolls to calculationWidth(1000, 1f), and the centre-line time
        // reads back within 20 ms.
        assertEquals(ScaleUtils.calculationWidth(1000, 1f), view.binding.customHorizontalView.scrollX)
        assertEquals(1000.0, view.centerLineTime.toDouble(), 20.0)
    }

    @Test
    fun tracksAfterAnUndecodedOneAreDrawnTheLengthShrinksAndViewsListenWhileAttached() {
        val path = File(dir.root, "b.wav").path
        // A 2 s, 8000 Hz sine that does decode.
        assertEquals(0, ProcessBuilder("sox", "-n", "-r", "8000", path, "synth", "2", "sine", "300").start().waitFor())
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val track = AudioTrackView(screen)
        val tracks = AudioTracksView(screen)
        val rows = AudioTrackViews(screen)
        val two = AudioTrackTwoView(screen)
        val op = AudioOperationTrackView(screen)
        // Each view gets the undecodable clip a before b, so drawing b cannot depend on a being
        // decoded.
        listOf<(AJAudioEntity) -> Unit>(track::addAudio, tracks::addAudio, rows::addAudio, two::addAudio, op::addAudio).forEach {
            it(AJAudioEntity("a", File(dir.root, "none.wav").path, 3000))  // never decodes
            it(AJAudioEntity("b", path, 2000))
        }
        Jobs.waitFor("the wave") { AudioWaveDataUtils.getInstance().getWaveData(path) }
        // Each view must draw at least one line. The class name labels the view that fails.
        listOf(track, tracks, rows, two, op).forEach { v -> assertTrue(v.javaClass.simpleName, Drawn().also { v.draw(it) }.lines > 0) }

        // the 3 s clip at 2x ends at 1.5 s, so the 2 s one sets the length
        listOf<(String, Float) -> Unit>(track::changeAudioSpeed, tracks::changeAudioSpeed, rows::changeAudioSpeed, two::changeAudioSpeed).forEach { it("a", 2f) }
        // Clip a runs 3000 ms; at 2x it ends at 1500, so b's 2000 sets the length.
        assertEquals(listOf(2000L, 2000L, 2000L, 2000L), listOf(track.audioDuration, tracks.audioDuration, rows.audioDuration, two.audioDuration))

        // wave news reaches a view only while it is attached, also after it is detached and attached again
        val views = listOf(track, tracks, rows, two, CombinationTrackView(screen))
        // Reads the private listeners list of the shared AudioWaveDataUtils by reflection.
        val listeners = ReflectionHelpers.getField<List<Any>>(AudioWaveDataUtils.getInstance(), "listeners")
        assertTrue(views.none { it in listeners })
        // Setting the box as content attaches the views. Replacing it detaches them, and setting
        // it again attaches them again.
        val box = LinearLayout(screen).apply { views.forEach { addView(it) } }
        screen.setContentView(box)
        screen.setContentView(View(screen))
        screen.setContentView(box)
        assertTrue(views.all { it in listeners })
    }
}

/** A canvas that counts the lines drawn on it and keeps the x of each text. */
internal class Drawn : Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) {
    /**
     * Counts only drawLine(float, float, float, float, Paint) calls; other line-drawing calls are
     * not counted.
     */
    var lines = 0
    val textX = mutableListOf<Float>()
    override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) { lines++ }
    /**
     * Only this String overload is recorded; drawText calls that take a CharSequence or a char
     * array leave textX unchanged.
     */
    override fun drawText(text: String, x: Float, y: Float, paint: Paint) { textX.add(x) }
}
