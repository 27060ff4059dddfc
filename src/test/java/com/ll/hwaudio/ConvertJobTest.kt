/*
 * Runs format conversion from the main screen: a 2 s tone is picked, renamed on the export page,
 * exported as FLAC and then looked up through the popup shown after export. The output is checked
 * by its codec and by its probed length of 2000 ms, within 50 ms.
 */
package com.ll.hwaudio

import android.os.Environment
import android.widget.EditText
import android.widget.TextView
import com.lansadex.baseproject.Launcher
import com.lansadex.module_audioclip6.MyAudioActivity
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.ll.hwaudio.ui.chooseaudio.AudioFilesPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConvertJobTest {

    @Test
    fun convertTurnsThePickedFileIntoTheChosenFormatUnderItsNewName() {
        val main = Jobs.start()
        Jobs.tone("tone.wav", 2.0)
        Launcher.tap(main, "转换")
        val picker = Jobs.open(main, AudioFilesPickerActivity::class.java)
        Jobs.pick(picker, "tone.wav")
        val export = Jobs.open(picker, DecomentActivity::class.java)
        assertEquals("格式转换", export.findViewById<TextView>(R.id.title_bar).text.toString())

        // bianji opens the rename popup; idling lets it show before its text box is filled.
        export.findViewById<android.view.View>(R.id.bianji).performClick()
        Launcher.idle()
        Jobs.popup().findViewById<EditText>(R.id.text).setText("converted")
        Launcher.tap(Jobs.popup(), "确定")
        Launcher.tap(export, "FLAC")
        Launcher.tap(export, "导出")

        // The export keeps the typed name and takes the extension of the chosen format.
        val out = Jobs.exported("converted.flac")
        assertEquals("flac", Jobs.codec(out))
        assertEquals(2000.0, Jobs.probeMs(out).toDouble(), 50.0)

        Launcher.tap(Jobs.popup(), "去查看")
        // After 去查看 the intent is read from the application's shadow rather than from the export
        // page's.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MyAudioActivity::class.java.name, next.component!!.className)
    }
}
