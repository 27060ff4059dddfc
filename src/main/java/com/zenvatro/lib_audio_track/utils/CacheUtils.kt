package com.zenvatro.lib_audio_track.utils

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache

/**
 * Memory cache of decoded frame images, keyed by file path, holding at most an eighth of the
 * app's memory class (4 MB until setApplication).
 */
class CacheUtils private constructor() {
    private var cache = newCache(4 * 1024 * 1024)

    fun setApplication(context: Context) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val size = am.memoryClass * 1024 * 1024 / 8
        if (size != cache.maxSize()) cache = newCache(size)
    }

    fun loadImageToCache(path: String) {
        BitmapFactory.decodeFile(path)?.let { cache.put(path, it) }
    }

    fun getCache(path: String): Bitmap? = cache.get(path)

    private fun newCache(bytes: Int) = object : LruCache<String, Bitmap>(bytes) {
        override fun sizeOf(key: String, value: Bitmap) = value.byteCount
    }

    companion object {
        private val cacheUtils by lazy { CacheUtils() }

        @JvmStatic
        fun getInstance() = cacheUtils
    }
}
