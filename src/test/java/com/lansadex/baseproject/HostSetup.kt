package com.lansadex.baseproject

import android.os.Environment
import androidx.core.content.FileProvider
import host.media.MediaStoreProvider
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** The host parts Robolectric lacks: the MediaStore stand-in, and media files put where a device keeps them. */
object HostSetup {
    fun install() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // The external volume that Environment.isExternalStorageManager looks up (all-files access allowed).
        ShadowEnvironment.addExternalDir("sdcard")
        // One external storage holding Music, Movies... and the apps' folders, as on a device (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).parentFile!!.toPath())
        // Each test is a new process, but FileProvider keeps the last test's folders in a static cache.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** Copies a file into the emulated external storage: Movies for video, Music for the rest. */
    fun addMedia(file: File): File {
        val video = file.extension.lowercase() in setOf("mp4", "mkv", "3gp", "mov", "avi", "webm")
        val dir = Environment.getExternalStoragePublicDirectory(if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_MUSIC)
        return file.copyTo(File(dir.apply { mkdirs() }, file.name), overwrite = true)
    }
}
