/*
 * A builder that collects a media type, single or multiple mode and a result listener, then on
 * build passes them to PictureSelectorUtils.select and wraps each picked URI string in a
 * SelectResult. Without setters it picks one video and ignores the result.
 */
package com.lansadex.lib_base.utils

import android.app.Activity

object PicSelector {

    /** One picked item; uriPath is its content (or file) URI as a string. */
    class SelectResult(val uriPath: String)

    class Build(private val activity: Activity) {
        private var type = PictureSelectorUtils.SelectType.Video
        private var single = true
        private var listener: (SelectResult) -> Unit = {}

        fun selectType(type: PictureSelectorUtils.SelectType) = apply { this.type = type }

        fun isSingleMode(single: Boolean) = apply { this.single = single }

        fun setResultListener(listener: (SelectResult) -> Unit) = apply { this.listener = listener }

        fun build() = PictureSelectorUtils.select(activity, type, single) { listener(SelectResult(it)) }
    }
}
