/*
 * Boolean settings are read and written by key, and the given default comes back for a key never
 * saved.
 */
package com.lansadex.lib_base.utils

import android.content.Context
import com.lansadex.lib_base.app.BaseApplication

/** Key-value settings, kept in the application's SharedPreferences. */
object MMKVUtils {

    /**
     * Looked up on every access; the !! throws if the application instance is not set yet.
     */
    private val prefs
        get() = BaseApplication.application!!.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun get(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun save(key: String, value: Boolean) {
        // apply() commits in memory at once and writes to disk in the background.
        prefs.edit().putBoolean(key, value).apply()
    }
}
