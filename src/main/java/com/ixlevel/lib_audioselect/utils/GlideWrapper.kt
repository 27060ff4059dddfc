package com.ixlevel.lib_audioselect.utils

import com.bumptech.glide.load.model.GlideUrl

/**
 * A banner url for Glide whose cache key leaves out the query, so a re-signed url hits the cache.
 */
class GlideWrapper(private val url: String) {
    fun getUrl(): GlideUrl = object : GlideUrl(url) {
        override fun getCacheKey(): String = url.substringBefore('?')
    }
}
