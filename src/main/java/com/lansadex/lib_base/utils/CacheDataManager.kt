/*
 * Sums and deletes the files under the app's cache folders. The external folder is left out when
 * it is null.
 */
package com.lansadex.lib_base.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/** The app's cache: its internal and external cache folders. */
object CacheDataManager {

    /**
     * Any exception thrown while walking the folders comes back as a failed Result instead of
     * being thrown.
     */
    fun getTotalCacheSize(context: Context): Result<String> = runCatching {
        formatSize(cacheDirs(context).sumOf { sizeOf(it) })
    }

    fun clearAllCache(context: Context) {
        // Deletes the contents of each folder but keeps the folder itself.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    private fun formatSize(size: Long): String {
        if (size < 1024) return "${size}B"
        val units = arrayOf("KB", "MB", "GB")
        var value = size / 1024.0
        var i = 0
        // Divides by 1024 until the value is under 1024 or the unit reaches GB, e.g. 5,242,880
        // bytes gives 5120 KB, then 5.00MB.
        while (value >= 1024 && i < units.lastIndex) {
            value /= 1024
            i++
        }
        return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[i]
    }
}
