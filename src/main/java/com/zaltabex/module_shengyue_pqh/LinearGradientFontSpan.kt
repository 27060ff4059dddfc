/*
 * Fills a span's text with a horizontal gradient. getSize reports the text's normal width and
 * metrics, so layout is unchanged. draw sets a gradient shader spanning exactly that width, draws
 * the text, then clears the shader. The companion builds such a span over a whole string from
 * colour strings.
 */
package com.zaltabex.module_shengyue_pqh

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/** Draws its text filled with a left-to-right gradient of [colors]. */
class LinearGradientFontSpan(private val colors: IntArray) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) paint.getFontMetricsInt(fm)
        return paint.measureText(text, start, end).roundToInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val width = paint.measureText(text, start, end)
        // The gradient runs from the text's left edge x to x plus its width, so the first colour
        // sits at the first glyph and the last at the end. Null positions spread the colours
        // evenly, and CLAMP holds the end colours beyond that range.
        paint.shader = LinearGradient(x, 0f, x + width, 0f, colors, null, Shader.TileMode.CLAMP)
        canvas.drawText(text!!, start, end, x, y.toFloat(), paint)
        // The paint is shared with other text on the line, so clearing the shader keeps the
        // gradient out of later drawing.
        paint.shader = null
    }

    companion object {
        fun getRadiusGradientSpan(text: String, colors: Array<String>): CharSequence {
            // Color.parseColor throws IllegalArgumentException on an unrecognised string, and
            // LinearGradient needs at least two colours.
            val span = LinearGradientFontSpan(colors.map { Color.parseColor(it) }.toIntArray())
            return SpannableString(text).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }
}
