/*
 * Converts a one-second 440 Hz stereo 44.1 kHz sine WAV into five formats with
 * AudioProcessor.convert, expecting success and a non-empty file each time. The input is generated
 * by running sox, so the test needs that command on the path.
 */
package com.calnobex.tinyview.audio

import com.calnobex.tinyview.Processor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AudioProcessorTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun convertsToEachSuffixItKnows() {
        val wav = File(dir.root, "in.wav").path
        assertEquals(0, ProcessBuilder("sox", "-n", "-r", "44100", "-c", "2", wav, "synth", "1", "sine", "440").start().waitFor())
        for (suffix in listOf("mp3", "wav", "m4a", "aac", "flac")) {
            val out = File(dir.root, "out.$suffix")
            val result = AudioProcessor.convert(wav, out.path)
            // The suffix is the assertion message, so a failure names the format.
            assertEquals(suffix, Processor.SUCCESS, result.state)
            assertTrue(suffix, out.length() > 0)
        }
    }
}
