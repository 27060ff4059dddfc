package com.ll.hwaudio

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansadex.baseproject.HostSetup
import com.lansadex.baseproject.Launcher
import com.ll.hwaudio.ui.chooseaudio.AudioFilesPickerActivity
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.log10
import kotlin.math.sqrt

/** Shared steps of the job tests: made input files, the way from a home tile to a screen, waits and audio measures. */
object JobKit {
    /** A file made by sox (args after the output name), put into external Music; MediaPlayer gets its duration from ffprobe. */
    fun media(name: String, vararg sox: String): File {
        val tmp = File(System.getProperty("java.io.tmpdir"), "jobkit-${System.nanoTime()}").apply { mkdirs() }
        run("sox", "-n", "-r", "44100", "-c", "1", "-b", "16", File(tmp, name).path, *sox)
        Jobs.durations()
        return HostSetup.addMedia(File(tmp, name))
    }

    /** From the launcher: taps the home tile, picks the file (made by [media] with name and sox args) in the picker, taps next; returns the activity the picker started. */
    fun <T : Activity> throughPicker(tile: String, type: Class<T>, name: String, vararg sox: String): T {
        val main = Launcher.start()
        val file = media(name, *sox)
        Launcher.tap(main, tile)
        val picker = Launcher.open(main, AudioFilesPickerActivity::class.java)
        Jobs.pick(picker, file.name)
        Jobs.waitFor("${type.simpleName} started") { org.robolectric.Shadows.shadowOf(picker).peekNextStartedActivity() }
        return Jobs.open(picker, type)
    }

    /** Root views of every window on screen (activities, dialogs, popups), newest first. */
    fun windows(): List<View> =
        ReflectionHelpers.getField<List<View>>(ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews").reversed()

    /** The shown text view, in any window, whose text starts with [prefix]. */
    fun text(prefix: String): String? = windows().firstNotNullOfOrNull { find(it) { t -> t.startsWith(prefix) } }?.text?.toString()

    /** Taps the view showing [text] in the newest window that has one (a dialog's or popup's button). */
    fun tap(text: String) {
        windows().firstNotNullOfOrNull { find(it) { t -> t == text } }!!.performClick()
        Launcher.idle()
    }

    private fun find(v: View, match: (String) -> Boolean): TextView? = when {
        !v.isShown -> null
        v is TextView && match(v.text.toString()) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), match) }
        else -> null
    }

    /** Drags a view from its middle to (x, y) in it as a finger does: through the activity's window. */
    fun drag(activity: Activity, v: View, x: Float, y: Float) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        for ((action, px, py) in listOf(Triple(MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f), Triple(MotionEvent.ACTION_MOVE, x, y), Triple(MotionEvent.ACTION_UP, x, y)))
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + px, at[1] + py, 0))
        Launcher.idle()
    }

    /** Path in the progress dialog's "成功保存至 <path>" once the job has finished. */
    fun savedFile(): File = File(Jobs.waitFor("the job's result") { text("成功保存至") }.removePrefix("成功保存至 "))

    /** The file decoded to mono 44.1 kHz samples (-1..1). */
    fun pcm(f: File): DoubleArray {
        val b = ByteBuffer.wrap(runBytes("ffmpeg", "-v", "error", "-i", f.path, "-f", "s16le", "-ac", "1", "-ar", "44100", "-")).order(ByteOrder.LITTLE_ENDIAN)
        return DoubleArray(b.remaining() / 2) { b.short / 32768.0 }
    }

    /** Amplitude of the frequency f in the samples (Goertzel). */
    fun level(x: DoubleArray, f: Double): Double {
        val c = 2 * cos(2 * PI * f / 44100)
        var s1 = 0.0; var s2 = 0.0
        for (v in x) { val s = v + c * s1 - s2; s2 = s1; s1 = s }
        return 2 * sqrt(maxOf(0.0, s1 * s1 + s2 * s2 - c * s1 * s2)) / x.size
    }

    /** Dominant frequency of a tone, from its zero crossings. */
    fun pitch(x: DoubleArray): Double = (1 until x.size).count { (x[it - 1] < 0) != (x[it] < 0) } / 2.0 / (x.size / 44100.0)

    /** Level of the hiss (RMS of the second difference: a low tone hardly shows in it, white noise does). */
    fun hiss(x: DoubleArray): Double = sqrt((2 until x.size).sumOf { val d = x[it] - 2 * x[it - 1] + x[it - 2]; d * d } / x.size)

    fun db(ratio: Double) = 20 * log10(ratio)

    private fun run(vararg cmd: String) = String(runBytes(*cmd))

    private fun runBytes(vararg cmd: String): ByteArray {
        val p = ProcessBuilder(*cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start()
        val out = ByteArrayOutputStream().also { p.inputStream.copyTo(it) }
        check(p.waitFor() == 0) { "${cmd.joinToString(" ")} failed" }
        return out.toByteArray()
    }
}
