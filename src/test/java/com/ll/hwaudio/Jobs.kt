package com.ll.hwaudio

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.lansadex.baseproject.HostSetup
import com.lansadex.baseproject.Launcher
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.luck.picture.lib.adapter.PictureImageGridAdapter
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** What the audio jobs' tests share: input files made with ffmpeg, durations the host reads from files, waits, popups. */
object Jobs {
    /** The launcher, with MediaPlayer reading each file's real duration (as a device does). */
    fun start(): Activity {
        durations()
        return Launcher.start()
    }

    /** The host alone, for a screen built straight from its intent. */
    fun host() {
        durations()
        HostSetup.install()
    }

    /** MediaPlayer reads each file's duration from the file, as on a device. */
    fun durations() = ShadowMediaPlayer.setMediaInfoProvider { ds ->
        val f = File(ReflectionHelpers.getField<String>(ds, "dataSource").removePrefix("file://"))
        if (f.isFile) ShadowMediaPlayer.MediaInfo(probeMs(f).toInt(), 0) else null
    }

    /** A tone of [seconds] made by ffmpeg, put into the device's Music folder. */
    fun tone(name: String, seconds: Double, hz: Int = 440): File =
        registered(HostSetup.addMedia(make(File(Files.createTempDirectory("in").toFile(), name), seconds, hz)))

    fun make(f: File, seconds: Double, hz: Int = 440): File = f.also {
        it.parentFile!!.mkdirs()
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=f=$hz:d=$seconds", "-ac", "2", "-y", it.path)
    }

    /** Lets MediaMetadataRetriever read the file's duration. */
    fun registered(f: File): File = f.also {
        ShadowMediaMetadataRetriever.addMetadata(it.path, MediaMetadataRetriever.METADATA_KEY_DURATION, probeMs(it).toString())
    }

    fun probe(path: String, entry: String): String = run("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", path).trim()
    fun probeMs(f: File) = Math.round(probe(f.path, "format=duration").toDouble() * 1000)
    fun codec(f: File) = probe(f.path, "stream=codec_name")

    /** Idles the main looper until [done] holds, for work on other threads (ffmpeg). */
    fun <T : Any> waitFor(what: String, done: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            Launcher.idle()
            done()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out waiting for $what")
    }

    /** The file DecomentActivity exported as [fileName], once its done popup shows. */
    fun exported(fileName: String): File = waitFor("the export of $fileName") {
        Launcher.find(popup(), "完成")?.let { File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "AudioEditor/transform/$fileName") }
    }

    /** [Launcher.open]; a finished [from] is then destroyed, as the system does. */
    fun <T : Activity> open(from: Activity, type: Class<T>): T = Launcher.open(from, type).also {
        if (from.isFinishing) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(from)
    }

    /** Picks [names] in the picker's list (waiting for it to load), then taps "下一步". */
    fun pick(picker: Activity, vararg names: String) {
        names.forEach { waitFor(it) { Launcher.find(picker.window.decorView, it) }; Launcher.tap(picker, it) }
        Launcher.tap(picker, "下一步")
    }

    /** Lets a second pass, as between a person's taps (the gallery ignores quicker ones). */
    fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The items the gallery (PictureSelector) lists, as a function to read them again. */
    fun galleryList(gallery: Activity): () -> List<LocalMedia> {
        val grid = gallery.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        return { (grid.adapter as? PictureImageGridAdapter)?.data.orEmpty() }
    }

    /** In the gallery, ticks [video]'s tile and taps its complete control. */
    fun pickVideo(gallery: Activity, video: File) {
        val grid = gallery.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        val listed = galleryList(gallery)
        // the grid's first tile may be the camera's
        val at = waitFor("$video in the gallery") { listed().indexOfFirst { it.realPath == video.path }.takeIf { it >= 0 } } + grid.adapter!!.itemCount - listed().size
        later()
        grid.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        later()
        gallery.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        later()
    }

    /** In the rename popup, 确定 is refused on the unchanged name, then on an empty one, each with its toast; returns the name box. */
    fun renameRefusals(): EditText {
        val box = popup().findViewById<EditText>(R.id.text)
        Launcher.tap(popup(), "确定")
        assertEquals("您还未修改", toast())
        box.setText("")
        Launcher.tap(popup(), "确定")
        assertEquals("名称不可为空！", toast())
        return box
    }

    /** The text of the toast shown last (plain, or a custom view holding a text, as utilcode's ToastUtils shows). */
    fun toast(): String? = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let(::text)

    private fun text(v: View): String? =
        if (v is TextView) v.text.toString() else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it)) } }

    /** The content view of the popup window shown last. */
    fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView

    private fun run(vararg cmd: String): String {
        val p = ProcessBuilder(*cmd).redirectErrorStream(true).start()
        val out = p.inputStream.bufferedReader().readText()
        check(p.waitFor() == 0) { out }
        return out
    }
}
