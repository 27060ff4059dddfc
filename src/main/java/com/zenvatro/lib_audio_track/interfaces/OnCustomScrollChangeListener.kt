package com.zenvatro.lib_audio_track.interfaces

/**
 * Horizontal scroll of a CustomHorizontalView: onLeftScroll when the content moves left (scrollX
 * grows, later times come under the centre line), onRightScroll when it moves back.
 */
interface OnCustomScrollChangeListener {
    fun onLeftScroll(left: Int, oldLeft: Int)
    fun onRightScroll(left: Int, oldLeft: Int)
}
