/*
 * Shared mutable speed and tone values for audio export. Both start at 1 and are set together.
 */
package com.ll.hwaudio.config

object ExportParameter {
    /**
     * 音频导出变速
     */
    var exportAudioSpeed = 1f

    /**
     * 音频导出变调
     */
    var exportAudioTone = 1f

    /**
     * 设置变速
     */
    fun addFunSpeedParameter(speed: Float, tone: Float) {
        exportAudioSpeed = speed
        exportAudioTone = tone

    }
}
