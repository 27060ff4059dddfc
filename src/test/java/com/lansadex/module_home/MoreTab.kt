package com.lansadex.module_home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.lansadex.baseproject.Launcher
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app, opens the launcher's "more" tab, taps the entry [title] and returns the screen it starts. */
fun <T : Activity> openFromLauncher(title: String, cls: Class<T>): T {
    val main = Launcher.start()
    Launcher.tap(main, "更多")
    Launcher.tap(main, title)
    return Launcher.open(main, cls)
}

fun views(root: View): Sequence<View> = sequence {
    yield(root)
    if (root is ViewGroup) root.children.forEach { yieldAll(views(it)) }
}

fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }.toList()

fun textView(root: View, text: String) = views(root).filterIsInstance<TextView>().first { it.text.toString() == text }

/** Runs the main looper, moving the clock on by [ms]. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/**
 * Moves the clock on 1 ms at a time (background threads, such as the player's, work between steps) until [done],
 * for at most 10 s of real time; then runs what the last step posted to the main thread.
 */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    do {
        idle(1)
        Thread.sleep(2)
    } while (!done() && System.currentTimeMillis() < end)
    idle()
}
