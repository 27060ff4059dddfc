/*
 * Immutable record of one audio file's name, suffix, size, duration and time.
 */
package com.calnobex.tinyview.audio

data class AudioInfo(
        val name: String,
        val suffix: String,
        val size: Long,
        val duration: Long,
        val time: Long
)
