/*
 * Lower and upper bounds for audio speed and tone values.
 */
package com.ll.hwaudio.config

object Config {
    const val CONFIG_AUDIO_MIN_SPEED = 0.1f
    const val CONFIG_AUDIO_MAX_SPEED = 10f
    const val CONFIG_AUDIO_MIN_TONE = 0.1f
    const val CONFIG_AUDIO_MAX_TONE = 5f

}
