package com.zenvatro.lib_audio_track.track

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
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
        assertEquals(0, ProcessBuilder("sox", "-n", "-r", "44100", path, "synth", "1", "sine", "440", "vol", "0.5", "pad", "0", "1").start().waitFor())
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TrackOperationContainerView(screen)
        screen.setContentView(view)
        AudioWaveDataUtils.MAX_SHOW_HEIGHT = 1000
        var told: List<Float>? = null
        AudioWaveDataUtils.getInstance().addListener(AudioWaveDataListener { p, data -> if (p == path) told = data })

        view.addAudio("1", 0, 2000, 0, 2000, path, "tone", 2000, 1f)
        val until = System.currentTimeMillis() + 20_000
        while (told == null && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val wave = AudioWaveDataUtils.getInstance().getWaveData(path)!!
        assertEquals(told, wave)
        assertEquals(40, wave.size)
        (1..18).forEach { assertEquals("frame $it", 500f, wave[it], 25f) }
        (22..39).forEach { assertEquals("frame $it", 0f, wave[it], 1f) }
        assertTrue(AudioWaveDataUtils.getInstance().getWaveData(File(dir.root, "none.wav").path) == null)

        // laid out in its scroller: as wide as the clip plus the screen, and a time scrolls the track to it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(ScaleUtils.calculationWidth(2000, 1f) + view.width, view.binding.audioTrackView.width)
        view.scrollToTime(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))  // the next frame drawn
        assertEquals(ScaleUtils.calculationWidth(1000, 1f), view.binding.customHorizontalView.scrollX)
        assertEquals(1000.0, view.centerLineTime.toDouble(), 20.0)
    }
}
