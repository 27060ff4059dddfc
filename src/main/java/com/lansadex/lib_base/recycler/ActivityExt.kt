/*
 * Starts an activity by class from a Context or a Fragment. block configures the Intent, e.g. adds
 * extras, before it is sent.
 */
package com.lansadex.lib_base.recycler

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

fun Context.goActivity(startClass: Class<*>, block: Intent.() -> Unit = {}) {
    startActivity(Intent(this, startClass).apply(block))
}

fun Fragment.goActivity(startClass: Class<*>, block: Intent.() -> Unit = {}) {
    startActivity(Intent(requireContext(), startClass).apply(block))
}
