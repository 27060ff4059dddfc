/*
 * View helpers that drop clicks QuickClickUtils.isFastClick reports as too quick, and toggle
 * visibility.
 */
package com.ixlevel.lib_audioselect.extension

import android.view.View

import com.ixlevel.lib_audioselect.utils.QuickClickUtils

//点击不抖
fun View.setOnFastClickListener(listener: View.() -> Unit) {
    setOnClickListener {
        if (!QuickClickUtils.isFastClick()) {
            listener()
        }
    }
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}
