/*
 * End-to-end Robolectric runs of the two separation screens on a two-second stereo WAV made by
 * stereoSong. The first test goes from the main screen through the tools grid and the file picker
 * into VocalSeparationActivity, picks two stems, waits for the next screen to be launched, then
 * exports the mix from DecomentActivity. The second starts AudioSeparationActivity directly,
 * checks that saving needs a name, and polls the progress dialog's text until it reports success.
 * Durations are measured with Jobs.probeMs and allow 100 ms either way.
 */
package com.ll.hwaudio

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.baseproject.HostSetup
import com.lansadex.baseproject.Launcher
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.ll.hwaudio.ui.audioseparation.AudioSeparationActivity
import com.ll.hwaudio.ui.chooseaudio.AudioFilesPickerActivity
import com.ll.hwaudio.ui.vocal.VocalSeparationActivity
import com.ll.hwaudio.util.StorageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SeparationJobTest {

    @Test
    fun chosenStemsOfAStereoSongAreSeparatedMixedAndExported() {
        val main = Jobs.start()
        val song = stereoSong()
        Launcher.tap(main, "工具")
        // Climbs from the "AI配音" label to the grid that holds it, then scrolls to position 9 so
        // later tiles, such as "音频分离", are laid out and tappable.
        var grid = Launcher.find(main.window.decorView, "AI配音")!!
        while (grid !is RecyclerView) grid = grid.parent as View
        grid.scrollToPosition(9)
        Launcher.idle()
        Launcher.tap(main, "音频分离")
        val picker = Launcher.open(main, AudioFilesPickerActivity::class.java)
        // The picker fills its list asynchronously, so the row is polled for until it exists.
        Jobs.waitFor("the list") { Launcher.find(picker.window.decorView, "duet.wav") }
        Launcher.tap(picker, "duet.wav")
        Launcher.tap(picker, "下一步")
        val sep = Launcher.open(picker, VocalSeparationActivity::class.java)
        // The picked file's path reaches the separation screen under the "VocalSeparation" extra.
        assertEquals(song.path, sep.intent.getStringExtra("VocalSeparation"))

        sep.findViewById<View>(R.id.imgchoice1).performClick() // 伴奏
        sep.findViewById<View>(R.id.imgchoice2).performClick() // 人声
        // Both stems are selected at this point. Separation then runs and the next screen is
        // launched when it finishes.
        Launcher.tap(sep, "开始分离")
        Jobs.waitFor("the mix") { shadowOf(sep).peekNextStartedActivity() }
        // Stem files in the extract cache contain an underscore; only the part after the last one
        // is compared. For example, "duet_vocals.mp3" becomes "vocals.mp3".
        val stems = File(StorageUtils.EXTRACT_TEMP_PATH).list()!!.filter { it.contains("_") }.map { it.substringAfterLast("_") }
        assertEquals(setOf("accomp.mp3", "vocals.mp3"), stems.toSet())
        // peekNextStartedActivity leaves the intent in the queue, so Launcher.open below can still
        // start the export screen from it.
        val mix = shadowOf(sep).peekNextStartedActivity().getStringExtra("file")!!
        // The mix of both stems keeps the two-second length of the source.
        assertEquals(2000.0, Jobs.probeMs(File(mix)).toDouble(), 100.0)

        val doc = Launcher.open(sep, DecomentActivity::class.java)
        val name = doc.findViewById<TextView>(R.id.filename).text.toString()
        // The name is passed as the failure message so that a wrong prefix shows the actual text.
        assertTrue(name, name.startsWith("音频分离-"))
        Launcher.tap(doc, "导出")
        // The export is looked up under the shown name plus ".mp3" and must also last about 2000
        // ms.
        val out = Jobs.exported("$name.mp3")
        assertEquals(2000.0, Jobs.probeMs(out).toDouble(), 100.0)
    }

    @Test
    fun accompanimentSeparationNeedsANameAndSavesTheStemsUnderIt() {
        Jobs.start()
        val song = stereoSong()
        val app = RuntimeEnvironment.getApplication()
        // Started directly, with the song path under "AudioSeparation" and no picker in between.
        val screen = Robolectric.buildActivity(AudioSeparationActivity::class.java,
            Intent(app, AudioSeparationActivity::class.java).putExtra("AudioSeparation", song.path)).setup().get()
        Launcher.idle()
        assertEquals("duet.wav", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        Launcher.tap(screen, "保存")
        // Saving with an empty name field is refused with this toast.
        assertEquals("请先输入名称!", Jobs.toast())

        screen.findViewById<EditText>(R.id.et_extract).setText("伴奏")
        Launcher.tap(screen, "保存")
        // Saving runs in the background; the dialog's description is polled until it begins with
        // the success text.
        Jobs.waitFor("the stems") { desc(screen)?.takeIf { it.startsWith("音源提取成功") } }
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "AudioEditor")
        // The stem is saved in Music/AudioEditor as the typed name plus "_accomp.mp3".
        assertEquals(2000.0, Jobs.probeMs(File(dir, "伴奏_accomp.mp3")).toDouble(), 100.0)
    }

    /**
     * Finds the dialog fragment tagged with the activity's localClassName and reads its tv_desc
     * text. Returns null while the fragment, its dialog or the view is missing, so callers can
     * keep polling.
     */
    private fun desc(screen: AudioSeparationActivity): String? =
        (screen.supportFragmentManager.findFragmentByTag(screen.localClassName) as DialogFragment?)
            ?.dialog?.findViewById<TextView>(R.id.tv_desc)?.text?.toString()

    /** Two seconds of stereo in the device's Music folder: 440 Hz on the left, 660 Hz on the right. */
    private fun stereoSong(): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "duet.wav")
        // sox must exit with 0. "-n" means no input, and the two sine generators with "-c 2" give
        // one tone per channel at 44.1 kHz.
        assertEquals(0, ProcessBuilder("sox", "-n", "-r", "44100", "-c", "2", file.path, "synth", "2", "sine", "440", "sine", "660")
            .start().waitFor())
        // The returned file is the path later compared with the extra handed to the separation
        // screen.
        return Jobs.registered(HostSetup.addMedia(file))
    }
}
