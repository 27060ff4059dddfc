/*
 * Queries the external audio collection sorted by date added, newest first, and turns each row
 * into a local AudioMediaEntity. Rows with a null path, or whose file no longer exists, are
 * skipped.
 */
package com.ixlevel.lib_audioselect.utils

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import java.io.File

/**
 * Reads the device's audio from the MediaStore, newest first. Rows whose file is gone are left out.
 */
object MediaLoadManager {

    @JvmStatic
    fun loadAllMediaData(context: Context, mode: AudioConfig.Mode): List<AudioMediaEntity> {
        val list = ArrayList<AudioMediaEntity>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION
        )
        // A null cursor gives an empty list, and use closes the cursor even if a row throws.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Audio.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indices follow the projection order: 0 _ID, 1 DATA, 2 DISPLAY_NAME, 3
                // MIME_TYPE, 4 SIZE, 5 DURATION.
                val path = cursor.getString(1) ?: continue
                if (!File(path).exists()) continue
                // The content uri comes from the row id, e.g. id 42 gives EXTERNAL_CONTENT_URI
                // plus /42. The path fills both the second and third constructor arguments.
                val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
                list.add(
                    AudioMediaEntity(
                        uri.toString(), path, path, cursor.getString(3) ?: "", cursor.getLong(4),
                        cursor.getLong(5), cursor.getString(2) ?: File(path).name, AudioMediaEntity.TYPE_LOCAL
                    )
                )
            }
        }
        return list
    }
}
