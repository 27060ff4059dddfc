/*
 * Adds touch editing to the range display. A press picks the boundary to drag, each move sets that
 * boundary to the time under the finger through the parent's clamping setters, and the new range
 * is reported. moveTo and the overridden setters both end in notifyRange, and only the touch path
 * passes true.
 */
package com.calnobex.tinyview.audio

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.calnobex.tinyview.R
import kotlin.math.abs

/**
 * The range picker: a touch drags whichever of start / end is nearer to the finger. rangeChange
 * gets (start, end, current, isFingerPress) in ms, current being the position kept inside the
 * range: with isFingerPress on every move, without it on release and on setStart/EndPosition.
 */
class AudioClipContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AudioClipsContainer(context, attrs, defStyleAttr) {

    private var rangeChange: ((start: Int, end: Int, current: Int, isFingerPress: Boolean) -> Unit)? = null
    private var dragEnd = false

    /**
     * Widens the current boundaries to Long and builds a new Pair on every read.
     */
    val range: Pair<Long, Long>
        get() = Pair(mStart.toLong(), mEnd.toLong())

    fun setRangeChange(rangeChange: (start: Int, end: Int, current: Int, isFingerPress: Boolean) -> Unit) {
        this.rangeChange = rangeChange
    }

    /**
     * Replaces the base class's mark ids, so placeMarks moves these three children, in start, end,
     * position order.
     */
    override fun markIds() = intArrayOf(R.id.audio_start_view, R.id.audio_end_view, R.id.audio_position_view)

    /**
     * super clamps and re-places the marks first, so the callback sees the clamped value.
     */
    override fun setStartPosition(start: Int) {
        super.setStartPosition(start)
        notifyRange(false)
    }

    override fun setEndPosition(end: Int) {
        super.setEndPosition(end)
        notifyRange(false)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no duration, an x position can't be turned into a time, so returning false lets the
        // gesture go elsewhere.
        if (mDuration <= 0) return false
        val inner = (width - paddingLeft - paddingRight).toFloat()
        // Example: width 1000 with padding 50 on each side gives inner 900. A finger at x=500 on a
        // 60000 ms clip gives (450/900)*60000 = 30000. At x=20 the result is -2000, which
        // setStartPosition clamps to 0.
        val time = ((event.x - paddingLeft) / inner * mDuration).toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // End is chosen only when it is strictly nearer. A tie, as when start equals end,
                // drags start.
                dragEnd = abs(event.x - xOf(mEnd.toLong())) < abs(event.x - xOf(mStart.toLong()))
                // Keeps a scrolling parent from taking over the gesture in the middle of a drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                moveTo(time)
            }
            MotionEvent.ACTION_MOVE -> moveTo(time)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> notifyRange(false)
        }
        // Returning true claims the gesture, so the MOVE and UP events that follow arrive here.
        return true
    }

    private fun moveTo(time: Int) {
        // Calls super directly so the overrides' notifyRange(false) doesn't fire on every move.
        // The single notify below reports it as a finger press instead.
        if (dragEnd) super.setEndPosition(time) else super.setStartPosition(time)
        notifyRange(true)
    }

    private fun notifyRange(isFingerPress: Boolean) {
        // The setters keep mStart at or below mEnd, so the bounds passed to coerceIn are ordered.
        // Example: start 1000, end 5000, position 7000 reports current 5000.
        rangeChange?.invoke(mStart, mEnd, mPosition.coerceIn(mStart.toLong(), mEnd.toLong()).toInt(), isFingerPress)
    }
}
