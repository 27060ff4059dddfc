/*
 * Tests the AI dubbing screen end to end: choosing a speaker, previewing spoken text, changing
 * speed, and exporting through DecomentActivity. It also covers the toasts for missing input or a
 * failing speech engine. speech waits for the activity's audioPath to name a new file. samples,
 * seconds and rms read that 16 kHz wav so its length and loudness can be checked, and exported
 * files are found and probed with Jobs helpers.
 */
package com.ll.hwaudio

import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerControlView
import com.lansadex.baseproject.Launcher
import com.ll.hwaudio.ui.ai.AiVoiceActivity
import com.ll.hwaudio.ui.ai.DecomentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sqrt

@RunWith(RobolectricTestRunner::class)
class AiDubbingJobTest {

    @Test
    fun typedTextIsSpokenPreviewedAndExportedAsAiDubbing() {
        val ai = openAiDubbing()
        chooseSpeaker(ai, "英语", "English female")
        // The chosen speaker's name replaces the choicetv text.
        assertEquals("English female", ai.findViewById<TextView>(R.id.choicetv).text.toString())
        val text = ai.findViewById<EditText>(R.id.edit_text)

        text.setText("Hello.")
        Launcher.tap(ai, "试听")
        val short = speech(ai)
        // The preview popup's player must be loaded with the wav just made, compared by file name.
        val player = Jobs.popup().findViewById<PlayerControlView>(R.id.pcv_player).player!!
        assertEquals(File(short).name, player.currentMediaItem!!.playbackProperties!!.uri.lastPathSegment)

        text.setText("Hello. This sentence is a good deal longer than the first one was.")
        ai.findViewById<View>(R.id.btnAction).performClick()
        // btnAction speaks the new text again; passing short makes the wait last until a different
        // file appears.
        val long = speech(ai, short)
        // Progress 150 maps to 0.50 + 150 / 100 = 2.00x, following the mapping checked in the
        // other test.
        ai.findViewById<SeekBar>(R.id.speedSeek).progress = 150
        ai.findViewById<View>(R.id.btnAction).performClick()
        val fast = speech(ai, long)
        listOf(short, long, fast).forEach { assertTrue("$it is silent", rms(it) > 300) }
        // The longer text must give more than twice the seconds, and the faster speed less than
        // three quarters of the normal-speed length. Each wav's RMS above 300 rules out silence.
        assertTrue(seconds(long) > 2 * seconds(short))
        assertTrue(seconds(fast) < 0.75 * seconds(long))
        // Speaking through btnAction leaves no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val exported = seconds(fast)

        // The previewed speech is exported as it is, under the screen's name.
        Launcher.tap(ai, "导出")
        val doc = Launcher.open(ai, DecomentActivity::class.java)
        val name = doc.findViewById<TextView>(R.id.filename).text.toString()
        // The export page names the file with the prefix Ai配音-.
        assertTrue(name, name.startsWith("Ai配音-"))
        Launcher.tap(doc, "导出")
        val out = Jobs.exported("$name.mp3")
        // The mp3's probed length must be within 0.15 s of the previewed wav, which shows the
        // export reuses it rather than speaking it again.
        assertEquals(exported, Jobs.probeMs(out) / 1000.0, 0.15) // mp3 frames at 16 kHz pad the end

        // A changed text is spoken for its export; exporting it again opens that same speech.
        text.setText("Bye.")
        Launcher.tap(ai, "导出")
        // The changed text takes time to speak, so the started activity is awaited; its "file"
        // extra is the new speech.
        val bye = Jobs.waitFor("the new export") { shadowOf(ai).nextStartedActivity }.getStringExtra("file")
        Launcher.tap(ai, "导出")
        // Exporting unchanged text starts the page with the same file, so no second synthesis
        // runs.
        assertEquals(bye, shadowOf(ai).nextStartedActivity.getStringExtra("file"))
    }

    @Test
    fun missingSpeakerOrTextAndEngineErrorsShowTheirToastsAndTheSpeedBarReadsAsAMultiplier() {
        val ai = openAiDubbing()
        Launcher.tap(ai, "试听")
        // Preview with no speaker chosen is refused first; export with a speaker but no text is
        // refused next.
        assertEquals("请选择配音人物", Jobs.toast())
        chooseSpeaker(ai, "粤语", "粤语 女声")
        Launcher.tap(ai, "导出")
        assertEquals("请输入配音内容", Jobs.toast())

        val text = ai.findViewById<EditText>(R.id.edit_text)
        text.setText("早晨")
        // The counter shows the text length over a limit of 500; "早晨" is 2 characters.
        assertEquals("2/500", ai.findViewById<TextView>(R.id.text_num).text.toString())
        Launcher.tap(ai, "清空")
        assertEquals("", text.text.toString())
        val seek = ai.findViewById<SeekBar>(R.id.speedSeek)
        val speed = ai.findViewById<TextView>(R.id.speedTv)
        // The speed reads 0.50 + progress / 100 with two decimals: 0 gives 0.50x, 50 gives 1.00x
        // and 125 gives 1.75x.
        mapOf(0 to "0.50x", 50 to "1.00x", 125 to "1.75x").forEach { (progress, shown) ->
            seek.progress = progress
            assertEquals(shown, speed.text.toString())
        }

        // Pointing espeak.path at a missing program makes synthesis fail. The finally block clears
        // the property so later synthesis and other tests use the normal engine.
        System.setProperty("espeak.path", "/nonexistent/espeak-ng")
        try {
            text.setText("早晨")
            val error = ai.getString(R.string.text_to_audio_error)
            for (button in listOf("试听", "导出")) {
                // Counting toasts before the tap makes the wait need a new toast, not the one
                // shown for the previous button.
                val shown = ShadowToast.shownToastCount()
                Launcher.tap(ai, button)
                Jobs.waitFor("the error toast of $button") { Jobs.toast()?.takeIf { it == error && ShadowToast.shownToastCount() > shown } }
                assertFalse(ShadowDialog.getLatestDialog().isShowing)
            }
        } finally {
            System.clearProperty("espeak.path")
        }
        // Once the engine works again, the same text is spoken anew.
        Launcher.tap(ai, "试听")
        // With the property cleared, the same text yields a wav again.
        speech(ai)
    }

    private fun openAiDubbing(): AiVoiceActivity {
        val main = Jobs.start()
        Launcher.tap(main, "工具")
        Launcher.tap(main, "AI配音")
        return Launcher.open(main, AiVoiceActivity::class.java)
    }

    private fun chooseSpeaker(ai: AiVoiceActivity, tab: String, speaker: String) {
        // The speaker popup is opened by tapping whatever text choicetv shows at that moment.
        Launcher.tap(ai, ai.findViewById<TextView>(R.id.choicetv).text.toString())
        val pop = Jobs.popup()
        Launcher.tap(pop, tab)
        Launcher.tap(pop, speaker)
        // img_right confirms the choice; idling lets the popup close and the label update.
        pop.findViewById<View>(R.id.img_right).performClick()
        Launcher.idle()
    }

    /** Waits for the preview of a new synthesis and returns its wav. */
    private fun speech(ai: AiVoiceActivity, previous: String = ""): String =
        Jobs.waitFor("the preview") { ai.audioPath.takeIf { it.isNotEmpty() && it != previous } }

    private fun samples(wav: String): ShortArray {
        val bytes = File(wav).readBytes()
        // The first 44 bytes are read as a little-endian wav header, in which offset 24 holds the
        // sample rate; it must be 16000.
        val header = ByteBuffer.wrap(bytes, 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(16000, header.getInt(24))
        // Everything after the header is taken as 16-bit little-endian samples.
        val data = ByteBuffer.wrap(bytes, 44, bytes.size - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        return ShortArray(data.remaining()).also { data.get(it) }
    }

    /**
     * Dividing the sample count by 16000 gives seconds, so 32000 samples are 2.0 s.
     */
    private fun seconds(wav: String) = samples(wav).size / 16000.0

    /**
     * Root mean square of the samples; squaring as doubles keeps large samples from overflowing.
     */
    private fun rms(wav: String) = samples(wav).let { s -> sqrt(s.sumOf { it.toDouble() * it } / s.size) }
}
