/*
 * Robolectric tests of SpeedActivity: how bar progress maps to the shown speed and tone, the track
 * time label, an export scaled by both, and closing on an unreadable file. Screens are reached
 * through JobKit.throughPicker with a two-second 440 Hz tone. slide turns a 0-100 progress into an
 * x position inside the bar's left and right padding and drags the thumb there. The exported file
 * is found through the media-scanner broadcast, then checked for its length and its detected
 * pitch.
 */
package com.ll.hwaudio

import android.content.Intent
import android.widget.SeekBar
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.lansadex.baseproject.Launcher
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.ll.hwaudio.ui.speed.SpeedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SpeedJobTest {

    /** Drags the bar's thumb to the place of [progress] (0-100). */
    private fun slide(bar: SeekBar, progress: Int) =
        JobKit.drag(bar.context as android.app.Activity, bar, bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * progress / 100f, bar.height / 2f)

    @Test
    fun theBarsSetSpeedAndToneInTheirSteps() {
        val speed = JobKit.throughPicker("变速", SpeedActivity::class.java, "sp.wav", "synth", "2", "sine", "440")
        // 1x and tone 1.0 at the start: speed 0.1-10 and tone 0.1-5 over 0-100
        assertEquals(10, speed.binding.sbSpeedBar.progress)
        assertEquals(20, speed.binding.sbAudioTone.progress)
        assertEquals("1.0x", speed.binding.tvSpeedValue.text.toString())
        assertEquals("00:00/00:02", speed.binding.tvAudioTime.text.toString())
        // +1 s twice scrolls the track to its end; the centre line's time is shown
        speed.binding.ivSeekAdd.performClick()
        speed.binding.ivSeekAdd.performClick()
        // Advancing the main looper by one second lets the track scroll settle before the time
        // label is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("00:02/00:02", speed.binding.tvAudioTime.text.toString())
        slide(speed.binding.sbSpeedBar, 25)
        // Progress 25 gives 25 / 10 = 2.5x.
        assertEquals("2.5x", speed.binding.tvSpeedValue.text.toString())
        slide(speed.binding.sbSpeedBar, 0)
        assertEquals("0.1x", speed.binding.tvSpeedValue.text.toString())
        slide(speed.binding.sbAudioTone, 30)
        // Progress 30 gives 30 / 20 = 1.5.
        assertEquals("1.5", speed.binding.tvToneValue.text.toString())
        slide(speed.binding.sbAudioTone, 0)
        assertEquals("0.1", speed.binding.tvToneValue.text.toString())
    }

    @Test
    fun theExportIsScaledBySpeedAndPitchedByTone() {
        val speed = JobKit.throughPicker("变速", SpeedActivity::class.java, "sp.wav", "synth", "2", "sine", "440")
        // Progress 20 gives speed 2.0 and progress 30 gives tone 1.5; both are asserted on the
        // export intent below.
        slide(speed.binding.sbSpeedBar, 20)
        slide(speed.binding.sbAudioTone, 30)
        // preview plays the source through RxAudioPlayer
        speed.binding.ivPlay.performClick()
        // Waits until the preview player exists and reports that it is playing.
        Jobs.waitFor("preview") { RxAudioPlayer.getInstance().mediaPlayer?.takeIf { it.isPlaying } }
        Launcher.tap(speed, "导出")
        // Tapping "导出" releases the preview player before the export screen opens.
        assertTrue(RxAudioPlayer.getInstance().mediaPlayer == null)

        val export = Launcher.open(speed, DecomentActivity::class.java)
        assertEquals(2.0f, export.intent.getFloatExtra("currentSpeed", 0f))
        assertEquals(1.5f, export.intent.getFloatExtra("currentTone", 0f))
        export.binding.btnAction.performClick()
        // The written file is taken from the first ACTION_MEDIA_SCANNER_SCAN_FILE broadcast, using
        // its data Uri's path.
        val out = Jobs.waitFor("export") {
            shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
                .firstOrNull { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }?.data?.path?.let(::File)
        }
        // 2000 ms played at 2.0x gives about 1000 ms, allowing 60 ms either way.
        assertEquals(1000.0, Jobs.probeMs(out).toDouble(), 60.0)
        // A 440 Hz source raised by tone 1.5 gives 440 × 1.5 = 660 Hz, allowing 20 Hz either way.
        assertEquals(660.0, JobKit.pitch(JobKit.pcm(out)), 20.0)
    }

    @Test
    fun aFileThatCannotBeReadClosesTheScreenWithAMessage() {
        Jobs.host()
        val app = RuntimeEnvironment.getApplication()
        // gone.wav is never written, so parsing fails during setup and the screen finishes with
        // the asserted toast.
        val speed = Robolectric.buildActivity(SpeedActivity::class.java, Intent(app, SpeedActivity::class.java)
            .putExtra("Speed", File(app.cacheDir, "gone.wav").path)).setup().get()
        assertTrue(speed.isFinishing)
        assertEquals("音频解析失败", Jobs.toast())
    }
}
