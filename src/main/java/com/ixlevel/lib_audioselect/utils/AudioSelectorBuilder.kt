package com.ixlevel.lib_audioselect.utils

import android.app.Activity
import android.content.Intent
import com.ixlevel.lib_audioselect.activity.MusicSelectActivity
import com.ixlevel.lib_audioselect.interfaces.OnSelectResultListener

/**
 * The caller's way into the picker. Opened for a result, or by a plain intent naming
 * MusicSelectActivity, the picker answers with the "audio_path_list" extra and result code 200;
 * opened with a listener, it answers through AudioConfig.onSelectResultListener.
 */
class AudioSelectorBuilder private constructor(private val activity: Activity) {

    fun mode(mode: AudioConfig.Mode) = apply { AudioConfig.getInstance().mode = mode }

    fun maxCount(maxCount: Int) = apply { AudioConfig.getInstance().maxCount = maxCount }

    fun forResult(requestCode: Int) {
        fromIntent = true
        activity.startActivityForResult(Intent(activity, MusicSelectActivity::class.java), requestCode)
    }

    fun forResult(listener: OnSelectResultListener) {
        fromIntent = false
        AudioConfig.getInstance().onSelectResultListener = listener
        activity.startActivity(Intent(activity, MusicSelectActivity::class.java))
    }

    companion object {
        private var fromIntent = true

        @JvmStatic
        fun with(activity: Activity) = AudioSelectorBuilder(activity)

        @JvmStatic
        fun isFromIntent(): Boolean = fromIntent

        /** Called when the picker closes: the next opening answers by intent unless told otherwise. */
        @JvmStatic
        fun destroy() {
            fromIntent = true
        }
    }
}
