package com.zaltabex.module_shengyue_pqh

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

/** Shows the stop icon and the elapsed time (mm:ss) on the record button, each second, until cancelled. */
suspend fun startRecordTimer(startTime: Long, activity: PianoActivity) {
    activity.binding.imgBofng.setImageResource(R.drawable.aa_icon_zanting)
    while (true) {
        val s = (System.currentTimeMillis() - startTime) / 1000
        activity.binding.starttime.text = String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
        delay(1000)
    }
}

/** Copies the recording at [path] into the gallery's Movies as [name]; [callback] gets the result and the new entry. */
suspend fun saveRecording(context: Context, path: String, name: String, callback: (Boolean, Uri) -> Unit) {
    val uri = withContext(Dispatchers.IO) {
        runCatching {
            val input = File(path).inputStream()
            val values = ContentValues()
            values.put(MediaStore.Video.Media.DISPLAY_NAME, name)
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
            input.use { resolver.openOutputStream(uri)!!.use { out -> it.copyTo(out) } }
            uri
        }.getOrNull()
    }
    callback(uri != null, uri ?: Uri.EMPTY)
}
