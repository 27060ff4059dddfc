/*
 * Writes debug, warning and error messages to android.util.Log under one fixed tag.
 */
package com.lansadex.lib_base.utils

import android.util.Log

object LoggerUtils {
    private const val TAG = "LoggerUtils"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun w(msg: String) {
        Log.w(TAG, msg)
    }

    fun e(t: Throwable?, msg: String) {
        Log.e(TAG, msg, t)
    }
}
