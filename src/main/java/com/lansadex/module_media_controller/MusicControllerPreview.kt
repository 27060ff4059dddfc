/*
 * A horizontal bar whose title and play icon follow a MediaController's current item and play
 * state. Observation starts once a controller is set and the view is attached, whichever happens
 * last, and stops on detach. Both flows are combined, so a change in either redraws the title, the
 * icon and the button's enabled state.
 */
package com.lansadex.module_media_controller

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** Bar showing the controller's current item and play state; its button pauses or resumes. */
class MusicControllerPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val tvTitle = TextView(context)
    val ivPlay = ImageView(context)
    private var controller: MediaController? = null
    private var scope: CoroutineScope? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        // 12 dp converted to pixels for the screen density; for example, 36 px at density 3.
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        tvTitle.isSingleLine = true
        addView(tvTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(ivPlay)
        ivPlay.setOnClickListener { controller?.playOrPause() }
        // Starts in the idle look, with the placeholder title, the play icon and a disabled
        // button, until the first combined value arrives.
        show(null, false)
    }

    fun setController(controller: MediaController) {
        this.controller = controller
        if (isAttachedToWindow) observe()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observe()
    }

    override fun onDetachedFromWindow() {
        scope?.cancel()
        scope = null
        super.onDetachedFromWindow()
    }

    private fun observe() {
        val c = controller ?: return
        // Cancels any earlier collection, so calling observe twice, as setController does while
        // attached, leaves only one collector running.
        scope?.cancel()
        scope = MainScope().apply {
            launch { c.currentMediaItem.combine(c.isPlaying) { item, playing -> show(item, playing) }.collect() }
        }
    }

    private fun show(item: MediaItem?, playing: Boolean) {
        tvTitle.text = item?.mediaMetadata?.title ?: "未在播放"
        ivPlay.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        // With no current item the button is disabled, so its clicks are ignored.
        ivPlay.isEnabled = item != null
    }
}
