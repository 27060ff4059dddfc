/*
 * Starts single screens, a fragment, a custom view and a dialog directly, each fed with files made
 * on the spot. Tones are made by sox in a per-test TemporaryFolder and the video by ffmpeg. Files
 * that must be found in shared storage are copied there by stored(). Before each test, HostSetup
 * is installed and every ShadowMediaPlayer source reports 2000 ms, so the players agree with the
 * two-second tones. Background work is awaited by polling with Jobs.waitFor.
 */
package com.ll.hwaudio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calnobex.tinyview.load.LoadDialog
import com.calnobex.tinyview.load.LoadState
import com.huawei.hms.audioeditor.sdk.util.FileUtil
import com.lansadex.baseproject.HostSetup
import com.lansadex.baseproject.Launcher
import com.ll.hwaudio.ui.changevoice.ChangeActivity
import com.ll.hwaudio.ui.changevoice.ChangesActivity
import com.ll.hwaudio.ui.extractaudio.HwExtractAudioActivity
import com.ll.hwaudio.ui.fileaudio.HwFileFragment
import com.ll.hwaudio.ui.film.FilmsView
import com.ll.hwaudio.ui.noisereduction.NoiseReductionActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** The screens beside a fuller twin, started with their extras on made files. */
@RunWith(RobolectricTestRunner::class)
class TwinScreensTest {
    /**
     * A new temporary folder is created for each test and removed after it.
     */
    @get:Rule
    val dir = TemporaryFolder()

    @Before
    fun host() {
        HostSetup.install()
        // MediaInfo(2000, 0) gives every data source a 2000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
    }

    /**
     * Writes a two-second, 44.1 kHz stereo 440 Hz WAV into the temporary folder and returns its
     * path. sox must exit with 0.
     */
    private fun tone(name: String): String = File(dir.root, name).path.also {
        assertEquals(0, ProcessBuilder("sox", "-n", "-r", "44100", "-c", "2", it, "synth", "2", "sine", "440").start().waitFor())
    }

    // Where the MediaStore stand-in scans (HostSetup.addMedia copies to the public dirs, outside of it under Robolectric).
    private fun stored(file: File, folder: String): File =
        file.copyTo(File(Environment.getExternalStorageDirectory(), folder + "/" + file.name), overwrite = true)

    /**
     * Builds the activity with a single string extra, runs it through setup and drains pending
     * work.
     */
    private fun <T : Activity> start(type: Class<T>, key: String, value: String): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value)).setup().get()
            .also { Launcher.idle() }

    /**
     * Reads tv_desc from the view of the dialog fragment tagged with localClassName. Gives "" when
     * any part is missing, so "" means that no dialog is shown.
     */
    private fun dialogText(activity: FragmentActivity): String =
        ((activity.supportFragmentManager.findFragmentByTag(activity.localClassName) as? DialogFragment)?.view
            ?.findViewById<TextView>(R.id.tv_desc)?.text ?: "").toString()

    @Test
    fun changesActivityShowsTheFileOnItsTrack() {
        val activity = start(ChangesActivity::class.java, "ChangeVoiceType", tone("a.wav"))
        assertEquals(1, activity.audioClipList.size)
        assertEquals("00:00/00:02", activity.findViewById<TextView>(R.id.tvAudioTime).text.toString())
    }

    @Test
    fun changeActivitySavesTheChangedPcmOfTheFile() {
        start(ChangeActivity::class.java, "ChangeVoiceType", tone("a.wav"))
        val saved = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "cachePcm")
        // Two seconds × 44100 frames × 4 bytes per frame (two channels of 16-bit samples) = 352800
        // bytes.
        val pcmBytes = 2 * 44100 * 4L
        // Polls until the save folder holds exactly one file of that full length, so a file still
        // being written is not read.
        Jobs.waitFor("the saved pcm") { saved.listFiles()?.singleOrNull()?.takeIf { it.length() == pcmBytes } }
        val made = File(RuntimeEnvironment.getApplication().externalCacheDir, "pcm").listFiles()!!.single()
        assertEquals(pcmBytes, made.length())
        // The made PCM and the saved PCM are the same length but differ in content, so the voice
        // change was applied.
        assertFalse(made.readBytes().contentEquals(saved.listFiles()!!.single().readBytes()))
    }

    @Test
    fun hwExtractAudioActivityWritesTheAudioOfThePickedVideo() {
        val video = File(dir.root, "clip.mp4")
        // A one-second 64x64 blue video with a 440 Hz track; "-shortest" ends it with the shorter
        // input.
        assertEquals(0, ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=blue:s=64x64:d=1", "-f", "lavfi",
            "-i", "sine=f=440:d=1", "-shortest", "-y", video.path).start().waitFor())
        // Copied into Movies so that the gallery query finds the video.
        val stored = stored(video, Environment.DIRECTORY_MOVIES)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        // The gallery ignores a request within 600 ms of its last one (its double-click guard): this host's clock starts
        // again with each test while the guard keeps the time of an earlier test's request; a device has been up longer.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        Jobs.later()
        val activity = Robolectric.buildActivity(HwExtractAudioActivity::class.java).setup().get()
        // The gallery screen launched by the activity is opened, and the stored video is chosen in
        // it.
        Jobs.pickVideo(Launcher.open(activity, PictureSelectorSupporterActivity::class.java), stored)
        activity.findViewById<EditText>(R.id.et_extract).setText("voice")
        Launcher.tap(activity, "提取")
        val out = File(FileUtil.getAudioExtractStorageDirectory(app), "voice.mp3")
        // Extraction runs in the background and writes name + ".mp3" into the SDK's audio extract
        // directory. The file is polled for until it is not empty.
        Jobs.waitFor("the extracted audio") { out.takeIf { it.length() > 0 } }
    }

    @Test
    fun noiseReductionActivitySavesTheReducedFileUnderItsName() {
        val activity = start(NoiseReductionActivity::class.java, "noiseType", tone("noisy.wav"))
        assertEquals("noisy.wav", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        Launcher.tap(activity, "保存")
        // Saving with an empty name shows no progress dialog.
        assertEquals("", dialogText(activity))
        activity.findViewById<EditText>(R.id.et_extract).setText("clean")
        Launcher.tap(activity, "保存")
        Jobs.waitFor("the reduced file") { dialogText(activity).takeIf { it.startsWith("成功保存至") } }
        // Only the prefix "clean." is matched, so the extension is not fixed by the test.
        val out = File(FileUtil.getAudioExtractStorageDirectory(activity)).listFiles()!!.single { it.name.startsWith("clean.") }
        assertTrue(out.length() > 0)
    }

    @Test
    fun hwFileFragmentListsTheStoredAudio() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        stored(File(tone("song.wav")), Environment.DIRECTORY_MUSIC)
        // A bare FragmentActivity hosts the fragment, and commitNow attaches it synchronously.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HwFileFragment()).commitNow()
        Jobs.waitFor("the row") { Launcher.find(activity.window.decorView, "song.wav") }
        // The row also shows the two-second length as "00:02".
        assertNotNull(Launcher.find(activity.window.decorView, "00:02"))
    }

    @Test
    fun filmsViewPutsTheFileOnItsTrackAndPlacesThePosition() {
        val view = FilmsView(RuntimeEnvironment.getApplication())
        // Adds the file at position 500 ms with a duration of 2000 ms, which the asserts read back
        // from the track and the clip container.
        view.addAudios(tone("a.wav"), 500, 2000)
        Launcher.idle()
        assertEquals(2000L, view.binding.audioTrackView.audioDuration)
        assertEquals(500L, view.binding.audioClipContainer.position)
        assertEquals(2000, view.binding.audioClipContainer.duration)
    }

    @Test
    fun loadDialogShowsProgressThenCompletionAndSurvivesRecreation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val dialog = LoadDialog(controller.get().supportFragmentManager, "load")
        // A started load shows the dialog and makes it non-cancelable until completion.
        dialog.updateState(LoadState.Start("处理中"))
        Launcher.idle()
        assertTrue(dialog.dialog!!.isShowing)
        assertFalse(dialog.isCancelable)
        dialog.updateState(LoadState.Loading(40, "40%"))
        // Completion replaces the message, shows the complete image and makes the dialog
        // cancelable again.
        dialog.updateState(LoadState.Complete("完成"))
        assertEquals("完成", dialog.requireView().findViewById<TextView>(com.calnobex.tinyview.R.id.messageText).text.toString())
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<ImageView>(com.calnobex.tinyview.R.id.completeImage).visibility)
        assertTrue(dialog.isCancelable)
        // After the activity is recreated, the fragment manager still holds the dialog under its
        // "load" tag.
        controller.recreate()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("load"))
    }
}
