package com.lansadex.module_audioclip6

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansadex.baseproject.HostSetup
import com.lansadex.baseproject.Launcher
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

/** Made media files, waiting for background work, and the popups the screens show. */
object Media {
    /** A 2 s tone (or, for .mp4, a 2 s video with that tone) made with ffmpeg and put in external storage. */
    fun make(name: String): File {
        val out = File(Files.createTempDirectory("media").toFile(), name)
        val video = if (name.endsWith(".mp4")) listOf("-f", "lavfi", "-i", "color=c=blue:s=64x64:d=2", "-c:v", "mpeg4", "-shortest") else listOf()
        val cmd = listOf("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=2") + video + out.path
        check(ProcessBuilder(cmd).inheritIO().start().waitFor() == 0) { "ffmpeg failed" }
        return HostSetup.addMedia(out)
    }

    /** Duration in ms as ffprobe reads it. */
    fun durationMs(path: String): Int {
        val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start()
        return (p.inputStream.bufferedReader().readText().trim().toDouble() * 1000).toInt()
    }

    /** Idles the main looper until [done] holds (background work such as ffmpeg), up to 60 s. */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Launcher.idle()
            Thread.sleep(50)
        }
        Launcher.idle()
    }

    fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /** Taps the view showing [text] under [root] (or its nearest clickable parent). */
    fun tap(root: View, text: String) {
        var view = Launcher.find(root, text) ?: error("no \"$text\" shown")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        Launcher.idle()
    }

    /** The text of the latest toast (plain, or a custom view holding a text, as utilcode's ToastUtils shows). */
    fun toast(): String? = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let(::text)

    private fun text(v: View): String? =
        if (v is TextView) v.text.toString() else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it)) } }
}
