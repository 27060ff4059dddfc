/*
 * Sets a light bar style and root padding and titles the bar. It then appends one full-width
 * ImageView per drawable ID in the extra, in array order. A missing title shows as empty, and a
 * missing array shows no pages.
 */
package com.lansadex.module_home.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.databinding.ActivityQupuInfoBinding

/** One guitar score: its page images ("imgs") under its title ("title"). */
class QuPuInfoActivity : BaseActivity<BaseViewModel, ActivityQupuInfoBinding>(ActivityQupuInfoBinding::inflate) {

    override fun initView() {
        changeBarState { it.copy(isLight = true) }
        setRootBarPadding()
        binding.titleBar.setTitle(intent.getStringExtra("title") ?: "")
        intent.getIntArrayExtra("imgs")?.forEach { img ->
            val iv = ImageView(this)
            // Keeps the image's aspect ratio, so the WRAP_CONTENT height follows the full-width
            // scaling.
            iv.adjustViewBounds = true
            iv.setImageResource(img)
            binding.llImgs.addView(
                iv, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }
}
