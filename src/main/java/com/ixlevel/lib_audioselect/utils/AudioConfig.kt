package com.ixlevel.lib_audioselect.utils

import com.ixlevel.lib_audioselect.interfaces.OnSelectResultListener

/**
 * The picker's settings for one opening: single or multiple choice, the selection cap, and the
 * listener that receives the result. MusicSelectActivity puts them back to default when it closes.
 */
class AudioConfig private constructor() {

    enum class Mode { SINGLE, MULTIPLE }

    var mode = Mode.MULTIPLE
    var maxCount = DEFAULT_MAX_COUNT
    var onSelectResultListener: OnSelectResultListener? = null

    fun resumeDefault() {
        mode = Mode.MULTIPLE
        maxCount = DEFAULT_MAX_COUNT
        onSelectResultListener = null
    }

    companion object {
        private const val DEFAULT_MAX_COUNT = 9
        private val config = AudioConfig()

        @JvmStatic
        fun getInstance(): AudioConfig = config
    }
}
