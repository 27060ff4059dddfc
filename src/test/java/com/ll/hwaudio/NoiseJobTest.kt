/*
 * Checks noise reduction through the picker's popup. A sox file of a 440 Hz tone in white noise
 * must come out with its hiss more than 6 dB lower and the tone within 1 dB, then play and export
 * to a 2 s mp3. The other two tests cover failures. An unreadable file ends the popup with a
 * toast, and a NoiseActivity whose denoised path has no file finishes at once with a message.
 */
package com.ll.hwaudio

import android.content.Intent
import com.lansadex.baseproject.HostSetup
import com.lansadex.baseproject.Launcher
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.ll.hwaudio.ui.chooseaudio.AudioFilesPickerActivity
import com.ll.hwaudio.ui.noisereduction.NoiseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class NoiseJobTest {

    @Test
    fun aNoisyFileComesOutWithALowerNoiseFloor() {
        // a 440 Hz tone in white noise; the picker's noise popup denoises it before NoiseActivity opens
        val noise = JobKit.throughPicker("降噪", NoiseActivity::class.java, "noisy.wav", "synth", "2", "whitenoise", "vol", "0.2", "synth", "2", "sine", "mix", "440", "vol", "0.5")
        // the picker's popup followed the job to its end
        assertTrue(Launcher.find(Jobs.popup(), "100%") != null)
        // The screen's intent carries the source path as noiseType and the denoised file as
        // noiseTypes.
        val src = JobKit.pcm(File(noise.intent.getStringExtra("noiseType")!!))
        val out = File(noise.intent.getStringExtra("noiseTypes")!!)
        assertTrue(Launcher.find(noise.window.decorView, out.name) != null)
        // This is the shown length of the 2 s input.
        assertTrue(Launcher.find(noise.window.decorView, "00:02") != null)
        val denoised = JobKit.pcm(out)
        // Below -6 dB means the hiss measure fell to under half, since 20·log10(0.5) ≈ -6.0.
        assertTrue(JobKit.db(JobKit.hiss(denoised) / JobKit.hiss(src)) < -6)
        assertEquals(0.0, JobKit.db(JobKit.level(denoised, 440.0) / JobKit.level(src, 440.0)), 1.0)

        Launcher.tap(noise, "播放")
        assertTrue(noise.player.playWhenReady)
        Launcher.tap(noise, "导出")
        val export = Launcher.open(noise, DecomentActivity::class.java)
        // Export receives the denoised file's path, not the source's.
        assertEquals(out.path, export.intent.getStringExtra("file"))
        val name = export.binding.filename.text.toString()
        assertTrue(name.startsWith("音频降噪-"))
        Launcher.tap(export, "导出")
        assertEquals(2000.0, Jobs.probeMs(Jobs.exported("$name.mp3")).toDouble(), 60.0)
    }

    @Test
    fun aFileThatCannotBeReducedClosesThePopupWithItsError() {
        val main = Jobs.start()
        // A text file with an .mp3 name, added to the media so the picker lists it.
        HostSetup.addMedia(File(Files.createTempDirectory("in").toFile(), "damaged.mp3").apply { writeText("not audio") })
        Launcher.tap(main, "降噪")
        Jobs.pick(Jobs.open(main, AudioFilesPickerActivity::class.java), "damaged.mp3")
        Jobs.waitFor("the error") { Jobs.toast()?.takeIf { it == "处理失败，该文件无法读取或转换" } }
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }

    @Test
    fun withoutADenoisedFileTheScreenClosesWithAMessage() {
        Jobs.host()
        val app = RuntimeEnvironment.getApplication()
        // Built straight from an intent with a real source tone and a denoised path in the cache
        // folder, where no file is ever written.
        val noise = Robolectric.buildActivity(NoiseActivity::class.java, Intent(app, NoiseActivity::class.java)
            .putExtra("noiseType", Jobs.tone("n.wav", 1.0).path).putExtra("noiseTypes", File(app.cacheDir, "gone.wav").path)).setup().get()
        assertTrue(noise.isFinishing)
        assertEquals("音频解析失败", Jobs.toast())
    }
}
