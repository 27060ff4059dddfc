package com.ixlevel.lib_audioselect.interfaces

import com.ixlevel.lib_audioselect.entity.AudioMediaEntity

/**
 * The caller's result when the picker was opened with a listener rather than for an intent result.
 */
fun interface OnSelectResultListener {
    fun onResult(list: List<AudioMediaEntity>)
}
