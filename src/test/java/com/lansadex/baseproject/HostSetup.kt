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
        // FileProvider keeps its roots per authority for the process; this test's storage is elsewhere.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // The external volume that Environment.isExternalStorageManager looks up (all-files access allowed).
        ShadowEnvironment.addExternalDir("sdcard")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Public folders (Music, Movies...) inside external storage, as on a device (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // FileProvider keeps the roots it resolved for the process, and this host's folders are new for each test.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Copies a file into the emulated external storage: Movies for video, Music for the rest. */
    fun addMedia(file: File): File {
        val video = file.extension.lowercase() in setOf("mp4", "mkv", "3gp", "mov", "avi", "webm")
        val dir = Environment.getExternalStoragePublicDirectory(if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_MUSIC)
        return file.copyTo(File(dir.apply { mkdirs() }, file.name), overwrite = true)
    }
}
