package com.lansadex.baseproject

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Drives the app as a user does: from the launcher, by the texts on screen. */
object Launcher {
    fun start(): Activity {
        HostSetup.install()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the visible view showing [text] (or its nearest clickable parent). */
    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** Taps the visible view under [root] (a popup's content, say) showing [text], or its nearest clickable parent. */
    fun tap(root: View, text: String) {
        var view: View = find(root, text) ?: error("no \"$text\" on screen")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }

    fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The next activity the given one started, created and shown as the system would. */
    fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("nothing started")
        check(intent.component?.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }
}
