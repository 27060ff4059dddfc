/*
 * Runs one trim from the main screen through the picker into FilmActivity on a three-second tone.
 * It moves the start forward one step and the end back one step, then exports the kept second as
 * WAV from DecomentActivity. The file format and length are checked with Jobs.codec and
 * Jobs.probeMs, and tapping "完成" must finish both screens.
 */
package com.ll.hwaudio

import android.view.View
import android.widget.TextView
import com.lansadex.baseproject.Launcher
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.ll.hwaudio.ui.chooseaudio.AudioFilesPickerActivity
import com.ll.hwaudio.ui.film.FilmActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrimJobTest {

    @Test
    fun trimKeepsTheChosenRangeAndExportsIt() {
        val main = Jobs.start()
        Jobs.tone("long.wav", 3.0)
        Launcher.tap(main, "剪辑")
        val picker = Jobs.open(main, AudioFilesPickerActivity::class.java)
        Jobs.pick(picker, "long.wav")
        val film = Jobs.open(picker, FilmActivity::class.java)
        // The start moves from 0 to 1000 ms and, below, the end moves from 3000 to 2000 ms. Idling
        // after each click lets the view update before the next.
        film.findViewById<View>(R.id.ivSeekAdd).performClick()
        Launcher.idle()
        film.findViewById<View>(R.id.ivSeekReductionEnd).performClick()
        Launcher.idle()
        assertEquals(Pair(1000L, 2000L), Pair(film.binding.flimView.getStart(), film.binding.flimView.getEnd()))
        assertEquals("00:01", film.findViewById<TextView>(R.id.tvAudioTimeCenter).text.toString())

        Launcher.tap(film, "下一步")
        // The cut runs in the background; the test waits until the export screen has been
        // launched.
        Jobs.waitFor("the cut") { shadowOf(film).peekNextStartedActivity() }
        val export = Jobs.open(film, DecomentActivity::class.java)
        val name = export.findViewById<TextView>(R.id.filename).text.toString()
        assertTrue(name, name.startsWith("音频剪辑-"))
        Launcher.tap(export, "WAV")
        Launcher.tap(export, "导出")
        val out = Jobs.exported("$name.wav")
        // Choosing "WAV" yields 16-bit little-endian PCM.
        assertEquals("pcm_s16le", Jobs.codec(out))
        // The kept range of 2000 − 1000 = 1000 ms, allowing 60 ms either way.
        assertEquals(1000.0, Jobs.probeMs(out).toDouble(), 60.0)

        Launcher.tap(Jobs.popup(), "完成")
        // "完成" in the finish popup closes the export screen and the trim screen.
        assertTrue(export.isFinishing && film.isFinishing)
    }
}
