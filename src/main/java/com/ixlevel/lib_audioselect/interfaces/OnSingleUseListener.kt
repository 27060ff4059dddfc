package com.ixlevel.lib_audioselect.interfaces

import com.ixlevel.lib_audioselect.entity.AudioMediaEntity

/**
 * Hands one chosen track back to the picker screen.
 */
interface OnSingleUseListener {
    fun onSingleCallBack(audioMediaEntity: AudioMediaEntity)
}
