package com.ll.hwaudio.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

object FileUtils {

    /**
     * Makes sure the dubbing folder <external storage>/aiDubbing exists and returns its path.
     */
    @JvmStatic
    fun initFile(context: Context): String {
        val dir = File(Environment.getExternalStorageDirectory(), "aiDubbing")
        if (!dir.exists()) dir.mkdirs()
        return dir.path
    }

    /**
     * Writes buffer to path, after what is already there when append is true. Missing parent
     * folders are created.
     */
    @JvmStatic
    fun writeBufferToFile(buffer: ByteArray, path: String, append: Boolean) {
        val file = File(path)
        file.parentFile?.mkdirs()
        FileOutputStream(file, append).use { it.write(buffer) }
    }

    /**
     * The file path behind uri: a file uri or bare path as it is, a storage or media document by
     * its place on the device, a content uri by its MediaStore data column. A content uri with no
     * file behind it is copied into the cache folder and the copy's path is returned.
     */
    @JvmStatic
    fun getRealPath(context: Context, uri: Uri): String {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path!!
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val parts = DocumentsContract.getDocumentId(uri).split(":", limit = 2)
            if (uri.authority == "com.android.externalstorage.documents" && parts[0].equals("primary", true)) {
                return Environment.getExternalStorageDirectory().path + File.separator + parts.getOrElse(1) { "" }
            }
            if (uri.authority == "com.android.providers.media.documents" && parts.size == 2) {
                val table = when (parts[0]) {
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                queryColumn(context, table, MediaStore.MediaColumns.DATA, "_id=?", arrayOf(parts[1]))?.let { return it }
            }
        } else {
            queryColumn(context, uri, MediaStore.MediaColumns.DATA, null, null)?.let { return it }
        }
        val name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME, null, null)
            ?: uri.lastPathSegment ?: System.currentTimeMillis().toString()
        val copy = File(context.externalCacheDir ?: context.cacheDir, name)
        context.contentResolver.openInputStream(uri)!!.use { input ->
            FileOutputStream(copy).use { input.copyTo(it) }
        }
        return copy.path
    }

    private fun queryColumn(context: Context, uri: Uri, column: String, selection: String?, args: Array<String>?): String? =
        try {
            context.contentResolver.query(uri, arrayOf(column), selection, args, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            // Providers without the column refuse the query.
            null
        }
}
