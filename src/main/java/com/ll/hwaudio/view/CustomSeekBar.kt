/*
 * Draws a vertical slider around the view's centre: a thin track, a filled bar from the thumb down
 * to a fixed bottom, and a round thumb labelled with its value. Dragging sets the thumb's offset
 * from centre, clamped so the thumb stays inside the view. Releasing reports the value to the
 * listener. A value is the negated offset divided by a step of height / 22, so positions above
 * centre give positive values.
 */
package com.ll.hwaudio.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ll.hwaudio.R

class CustomSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val dp1 = dp2px(1)
    private val radius = dp2px(9)

    private val backgroundPaint by lazy {
        val paint = Paint()
        paint.isAntiAlias = true //抗锯齿
        paint.style = Paint.Style.FILL //填充
        paint.color = context.getColor(R.color.seekbgnor)
        paint
    }

    private val progressPaint by lazy {
        val paint = Paint()
        paint.isAntiAlias = true //抗锯齿
        paint.style = Paint.Style.FILL //填充
        paint.color = context.getColor(R.color.seekbgsel)
        paint
    }

    private val textPaint by lazy {
        val paint = Paint()
        paint.isAntiAlias = true //抗锯齿
        paint.textSize = dp2px(10)
        paint.color = context.getColor(R.color.seekbgsel)
        paint
    }

    /**
     * Built on first access, which is the first draw, after onSizeChanged has set mHeight.
     */
    private val bgRectF by lazy {
        RectF(-dp1, dp2px(-mHeight / 2), dp1, dp2px(mHeight / 2))
    }

    private val progressRectF by lazy {
        // Its top is reset from startY on every draw. Its bottom stays at the value from first
        // access.
        RectF(-dp1, startY, dp1, dp2px(mHeight / 2))
    }

    private var mWidth = 0
    private var mHeight = 0
    /**
     * Pixels per progress unit, from integer division: a height of 440 gives 20.
     */
    private var average = 0

    private var startX = 0f //只考虑y方向
    /**
     * This is the thumb's offset from the centre, and negative values are above it. startX is
     * never changed, so the thumb stays centred across the width.
     */
    private var startY = 0f //只考虑y方向

    private var onProgressChanged: ((progress: Int) -> Unit)? = null
    fun setOnProgressChanged(l: (progress: Int) -> Unit) { onProgressChanged = l }

    @SuppressLint("DrawAllocation")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        average = h / 22
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //设置坐标轴
        val save = canvas.save()
        // 将光标移动至中央
        canvas.translate(mWidth / 2f, mHeight / 2f)
        try {
            canvas.drawRoundRect(bgRectF, dp1, dp1, backgroundPaint)
            progressRectF.top = startY
            canvas.drawRoundRect(progressRectF, dp1, dp1, progressPaint)
            canvas.drawCircle(startX, startY, radius, backgroundPaint)
            canvas.drawText(getProgress().toString(), startX - radius / 2, startY + radius / 2, textPaint)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    it.y.let { y ->
                        startY = y - mHeight / 2
                        if (startY >= (mHeight / 2) - radius)
                            startY = (mHeight / 2) - radius
                        if (startY <= -(mHeight / 2) + radius)
                            startY = -(mHeight / 2) + radius
                    }
                }

                MotionEvent.ACTION_UP -> {
                    onProgressChanged?.invoke(getProgress())
                    performClick()
                }
            }
            // Any non-null event redraws, including DOWN. Returning true keeps the rest of the
            // gesture coming to this view.
            invalidate()
        }
        return true
    }

    fun setProgress(progress: Int) {
        // Does the reverse of getProgress: with a step of 20, progress 5 puts the thumb 100 px
        // above centre. It also notifies the listener.
        this.startY = (-progress * average).toFloat()
        onProgressChanged?.invoke(getProgress())
        invalidate()
    }

    private fun getProgress(): Int {
        // Truncates toward zero, so an offset of -45 with a step of 20 gives 2.
        return (-startY / average).toInt()
    }

    private fun dp2px(size: Int): Float {
        val scale = context.resources.displayMetrics.density
        // Scales by screen density and adds 0.5, so 9 at density 3 gives 27.5.
        return size * scale + 0.5f
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
