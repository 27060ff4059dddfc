package com.ll.hwaudio

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowToast

/** The latest toast's text, also for toasts drawn in a view of their own (utilcode's). */
fun lastToast(): String? {
    fun text(v: View?): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
        else -> null
    }
    return ShadowToast.getTextOfLatestToast() ?: text(ShadowToast.getLatestToast()?.view)
}
