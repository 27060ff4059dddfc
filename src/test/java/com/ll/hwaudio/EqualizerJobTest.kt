/*
 * Drives the equalizer screen the way a user reaches it: from the home tile through the audio
 * picker, with a sox-made file of mixed sine tones. Each test changes the bands, saves, and
 * compares the saved file with the source one tone at a time. Each gain is the dB ratio of the
 * Goertzel amplitudes at one frequency, so bands left alone should read near 0 dB.
 */
package com.ll.hwaudio

import com.lansadex.baseproject.Launcher
import com.ll.hwaudio.ui.equalizer.EqualizerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EqualizerJobTest {

    /**
     * Takes 20·log10 of the output amplitude over the source amplitude at f. Twice the amplitude
     * gives about +6.0 dB, and the same amplitude gives 0.
     */
    private fun gain(src: File, out: File, f: Double) = JobKit.db(JobKit.level(JobKit.pcm(out), f) / JobKit.level(JobKit.pcm(src), f))

    private fun src(eq: EqualizerActivity) = File(eq.intent.getStringExtra("EqualizerType")!!)

    @Test
    fun aBandDraggedToTheTopIsRaisedInTheSavedFile() {
        // The file holds two 1.5 s sines at 125 Hz and 4 kHz, scaled by 0.2, so a +9 dB boost
        // (about ×2.8 in amplitude) still leaves that tone well under full scale.
        val eq = JobKit.throughPicker("均衡器", EqualizerActivity::class.java, "eq.wav", "synth", "1.5", "sine", "125", "synth", "1.5", "sine", "mix", "4000", "vol", "0.2")
        // the 8th of the ten bands is 4 kHz; dragged to its top on the default screen it gives +9 dB
        JobKit.drag(eq, eq.findViewById<com.ll.hwaudio.view.CustomSeekBar>(R.id.customSeekBar8), 0f, 0f)
        eq.findViewById<android.widget.EditText>(R.id.et_extract).setText("eq_4k")
        Launcher.tap(eq, "保存")
        val out = JobKit.savedFile()
        assertEquals(9.0, gain(src(eq), out, 4000.0), 1.5)
        assertEquals(0.0, gain(src(eq), out, 125.0), 1.0)
    }

    @Test
    fun aPresetSetsTheTenBands() {
        val eq = JobKit.throughPicker("均衡器", EqualizerActivity::class.java, "eq.wav", "synth", "1.5", "sine", "31", "synth", "1.5", "sine", "mix", "1000", "synth", "1.5", "sine", "mix", "16000", "vol", "0.2")
        // rock: 31 Hz +5, 1 kHz -1, 16 kHz +5 (the neighbouring bands add a little)
        Launcher.tap(eq, "摇滚")
        eq.findViewById<android.widget.EditText>(R.id.et_extract).setText("eq_rock")
        Launcher.tap(eq, "保存")
        val out = JobKit.savedFile()
        assertTrue(gain(src(eq), out, 31.0) in 4.0..7.0)
        assertTrue(gain(src(eq), out, 1000.0) in -2.0..0.0)
        assertTrue(gain(src(eq), out, 16000.0) in 4.0..7.0)
        // "none" puts every band back to 0: the next file is the source again
        Launcher.tap(eq, "无")
        eq.findViewById<android.widget.EditText>(R.id.et_extract).setText("eq_none")
        Launcher.tap(eq, "保存")
        // savedFile() could still read the first save's text, so this waits until the shown path
        // names eq_none.
        val flat = File(Jobs.waitFor("second save") { JobKit.text("成功保存至")?.takeIf { "eq_none" in it } }.removePrefix("成功保存至 "))
        listOf(31.0, 1000.0, 16000.0).forEach { assertEquals(0.0, gain(src(eq), flat, it), 0.3) }
    }
}
