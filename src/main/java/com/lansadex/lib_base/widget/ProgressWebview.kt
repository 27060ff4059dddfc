/*
 * A WebChromeClient set in init drives the bar from the page's load progress.
 */
package com.lansadex.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.lansadex.lib_base.recycler.dp

/** A WebView with a thin load-progress bar along its top edge, hidden once the page is loaded. */
class ProgressWebview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        // WebView lays out children with absolute params: full width, 3 dp tall, at x 0 and y 0.
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, 3.dp, 0, 0))
        // The bar depends on this client, so setting another webChromeClient later stops the bar
        // from updating.
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // At 100 the bar leaves the layout; any lower value shows it again, so the next
                // load brings it back.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
    }
}
