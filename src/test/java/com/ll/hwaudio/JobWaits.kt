package com.ll.hwaudio

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Waits (running the main looper on) until background work meets [condition], for up to a minute. */
fun waitFor(state: () -> Any? = { null }, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out: ${state()}" }
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** The content of the popup shown last. */
fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

/** The latest toast's text, also for toasts drawn in a view of their own. */
fun lastToast(): String? {
    fun text(v: View?): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
        else -> null
    }
    return ShadowToast.getTextOfLatestToast() ?: text(ShadowToast.getLatestToast()?.view)
}
