/*
 * Draws a horizontally centred row of dots with a 3dp radius, spaced four radii apart centre to
 * centre. Setting count or currentPosition triggers a redraw.
 */
package com.ixlevel.lib_audioselect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of [count] dots; the dot at [currentPosition] is drawn white, the others grey.
 */
class MyCommonIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var count = 0
        set(value) {
            field = value
            invalidate()
        }
    var currentPosition = 0
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 3 * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = radius * 4
        // Centres the row, e.g. width 300px at density 2 gives radius 6 and gap 24. With count 3
        // the centres span 48px, so the first is at (300-48)/2 = 126.
        var x = (width - gap * (count - 1)) / 2f
        for (i in 0 until count) {
            // A currentPosition outside 0 until count leaves every dot grey.
            paint.color = if (i == currentPosition) Color.WHITE else Color.parseColor("#9f9f9f")
            canvas.drawCircle(x, height / 2f, radius, paint)
            x += gap
        }
    }
}
