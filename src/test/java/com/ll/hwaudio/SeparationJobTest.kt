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
    fun accompanimentSeparationNeedsANameAndSavesTheStemsUnderIt() {
        Launcher.start()
        val song = HostSetup.addMedia(stereoSong())
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(AudioSeparationActivity::class.java,
            Intent(app, AudioSeparationActivity::class.java).putExtra("AudioSeparation", song.path)).setup().get()
        Launcher.idle()
        assertEquals("duet.wav", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        Launcher.tap(screen, "保存")
        assertEquals("请先输入名称!", lastToast())

        screen.findViewById<EditText>(R.id.et_extract).setText("伴奏")
        Launcher.tap(screen, "保存")
        waitFor { desc(screen)?.startsWith("音源提取成功") == true }
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "AudioEditor")
        assertEquals(2.0, seconds(File(dir, "伴奏_accomp.mp3").path), 0.2)
    }

    private fun desc(screen: AudioSeparationActivity): String? =
        (screen.supportFragmentManager.findFragmentByTag(screen.localClassName) as DialogFragment?)
            ?.dialog?.findViewById<TextView>(R.id.tv_desc)?.text?.toString()

    /** Two seconds of stereo: 440 Hz on the left, 660 Hz on the right. */
    private fun stereoSong(): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "duet.wav")
        assertEquals(0, ProcessBuilder("sox", "-n", "-r", "44100", "-c", "2", file.path, "synth", "2", "sine", "440", "sine", "660")
            .start().waitFor())
        return file
    }

    private fun seconds(path: String): Double {
        val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start()
        return p.inputStream.bufferedReader().readText().trim().toDouble()
    }
}
