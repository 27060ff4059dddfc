/*
 * Draws a one-octave keyboard and plays a note when a finger lands on a key. Notes are semitone
 * offsets 0 to 12. WHITE lists the eight white keys in drawing order, BLACK lists the five black
 * keys, and BLACK_AFTER places each black key on the border after one white key. A touch maps to a
 * note through noteAt, is stored per pointer in down, and is played through the SoundPlayManager
 * if one is set. onDraw greys every key whose note is in down.
 */
package com.zaltabex.module_shengyue_pqh.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import com.zaltabex.module_shengyue_pqh.sound.SoundPlayManager

/** One octave and a key (C4-C5): 8 white keys, 5 black; a key plays its note when pressed. */
class PianoKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var soundPlayManager: SoundPlayManager? = null
    private val down = SparseIntArray() // pointer id -> note
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setSoundPlayManager(manager: SoundPlayManager?) {
        soundPlayManager = manager
    }

    private fun whiteWidth() = width / WHITE.size.toFloat()

    private fun blackRect(i: Int): RectF {
        val w = whiteWidth()
        // A black key straddles the border to the right of white key BLACK_AFTER[i]. For example,
        // with width 800 each white key is 100 px, so black key 2 (note 6, after white key 3)
        // spans x 370 to 430 over the top 60% of the height.
        val x = (BLACK_AFTER[i] + 1) * w
        return RectF(x - w * 0.3f, 0f, x + w * 0.3f, height * 0.6f)
    }

    // Black keys lie over the white ones, so they are tried first.
    private fun noteAt(x: Float, y: Float): Int {
        for (i in BLACK.indices) if (blackRect(i).contains(x, y)) return BLACK[i]
        // Outside the black keys, x alone picks the white key. coerceIn keeps touches at or past
        // the edges on the first or last key; for example, x 800 gives index 8, which is clamped
        // to 7 (note 12).
        return WHITE[(x / whiteWidth()).toInt().coerceIn(0, WHITE.size - 1)]
    }

    /**
     * A note stays lit while any pointer still maps to it, so two fingers on one key keep it grey
     * until both lift.
     */
    private fun isDown(note: Int) = down.indexOfValue(note) >= 0

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val i = event.actionIndex
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                val note = noteAt(event.getX(i), event.getY(i))
                // The note is fixed when the finger lands. ACTION_MOVE falls into the else branch,
                // so sliding onto another key neither plays it nor lights it.
                down.put(event.getPointerId(i), note)
                soundPlayManager?.play(note)
            }
            MotionEvent.ACTION_POINTER_UP -> down.delete(event.getPointerId(i))
            // The last finger up, or a cancel, releases every key at once.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> down.clear()
            else -> return true
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val w = whiteWidth()
        WHITE.forEachIndexed { i, note ->
            paint.style = Paint.Style.FILL
            paint.color = if (isDown(note)) Color.LTGRAY else Color.WHITE
            canvas.drawRect(i * w, 0f, (i + 1) * w, height.toFloat(), paint)
            paint.style = Paint.Style.STROKE
            paint.color = Color.DKGRAY
            canvas.drawRect(i * w, 0f, (i + 1) * w, height.toFloat(), paint)
        }
        // Black keys are drawn after all white ones so they cover the white keys' borders, the
        // same order in which noteAt tests them.
        paint.style = Paint.Style.FILL
        BLACK.forEachIndexed { i, note ->
            paint.color = if (isDown(note)) Color.DKGRAY else Color.BLACK
            canvas.drawRect(blackRect(i), paint)
        }
    }

    companion object {
        private val WHITE = intArrayOf(0, 2, 4, 5, 7, 9, 11, 12)
        private val BLACK = intArrayOf(1, 3, 6, 8, 10)
        private val BLACK_AFTER = intArrayOf(0, 1, 3, 4, 5) // white key each black key follows
    }
}
