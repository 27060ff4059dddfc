/*
 * A FrameLayout at least 48 dp tall holds a fixed back button at the start and a bold single-line
 * title at the centre. setTitle only changes that text.
 */
package com.lansadex.lib_base.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.lansadex.lib_base.recycler.dp

/** Title bar: a back arrow that finishes the hosting activity and a centred title. */
class TitleBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Single line, so a long title is cut rather than wrapped.
     */
    private val titleView = TextView(context).apply {
        textSize = 18f
        typeface = Typeface.DEFAULT_BOLD
        setSingleLine()
    }

    init {
        minimumHeight = 48.dp
        addView(ImageView(context).apply {
            setImageDrawable(AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material))
            scaleType = ImageView.ScaleType.CENTER
            setOnClickListener {
                // Unwraps ContextWrapper layers until an Activity turns up, since the view may get
                // a themed wrapper rather than the activity; if none is found the tap does
                // nothing.
                var c = context
                while (c !is Activity && c is ContextWrapper) c = c.baseContext
                (c as? Activity)?.finish()
            }
        }, LayoutParams(48.dp, 48.dp, Gravity.START or Gravity.CENTER_VERTICAL))
        // Centred in the whole bar, not in the space beside the button.
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }
}
