/*
 * A HorizontalScrollView that reports each change of scrollX to a listener as a left or right
 * move, and that can be locked against finger scrolling. When canScroll is false, both the
 * intercept and the touch handler return false. The view then neither takes touches from its
 * children nor scrolls by drag. Scrolling set from code still reaches onScrollChanged.
 */
package com.zenvatro.lib_audio_track.track

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import com.zenvatro.lib_audio_track.interfaces.OnCustomScrollChangeListener

/**
 * Scroller of the timelines: reports each horizontal move by its direction and can be locked.
 */
class CustomHorizontalView : HorizontalScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr)

    private var onCustomScrollChangeListener: OnCustomScrollChangeListener? = null
    private var canScroll = true

    fun setOnCustomScrollChangeListener(listener: OnCustomScrollChangeListener?) {
        onCustomScrollChangeListener = listener
    }

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only horizontal change is reported; a call with l equal to oldl, such as a vertical-only
        // change, reaches neither callback.
        if (l > oldl) {
            onCustomScrollChangeListener?.onLeftScroll(l, oldl)
        } else if (l < oldl) {
            onCustomScrollChangeListener?.onRightScroll(l, oldl)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        canScroll && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onTouchEvent(ev)

    interface OnScrollChangedListener {
        fun onCustomScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }
}
