/*
 * Shows a web page inside a WebView, using a title and URL taken from the launching intent. A back
 * button closes the screen. The base activity's loading indicator stays up from the moment a page
 * starts until it finishes.
 */
package com.lansadex.module_audioclip6

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_audioclip6.databinding.ActivityShowDocBinding

class ShowDocActivity : BaseActivity<BaseViewModel, ActivityShowDocBinding>(ActivityShowDocBinding::inflate) {

	private var title: String? = null
	/**
	 * Both fields are nullable because getStringExtra returns null when the extra is absent.
	 */
	private var url: String? = null

	override fun initView() {
		title = intent.getStringExtra("title")
		url = intent.getStringExtra("url")

		binding.ivBack.setOnClickListener {
			finish()
		}

		binding.title.text = title

		// When no "url" extra was passed, nothing is loaded and the WebView stays blank.
		url?.let { binding.webview.loadUrl(it) }
		binding.webview.webViewClient = object : WebViewClient() {
			override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
				super.onPageStarted(view, url, favicon)
				// Fires for each page start, including redirects and links followed inside the
				// WebView.
				showLoading("")
			}

			override fun onPageFinished(view: WebView?, url: String?) {
				super.onPageFinished(view, url)
				stopLoading()
			}
		}


	}
}
