/*
 * Mutable holder for one audio clip's source, length, speed and tone, plus its in, out and trim
 * points.
 */
package com.ll.hwaudio.entity

data class AudioClip(
    var id: Long = 0,
    var uri: String = "",
    var path: String = "",
    var duration: Long = 0,
    var speed: Float = 1f,
    var tone: Float = 1f,
    var mediaName: String = "",
    var inPoint: Long = 0,
    var outPoint: Long = 0,
    var trimIn: Long = 0,
    var trimOut: Long = 0
)
