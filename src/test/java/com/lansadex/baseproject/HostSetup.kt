package com.lansadex.baseproject

import android.os.Environment
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.Utils
import com.ll.hwaudio.util.StorageUtils
import host.media.MediaStoreProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** The host parts Robolectric lacks: the MediaStore stand-in, and media files put where a device keeps them. */
object HostSetup {
    fun install() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // The external volume that Environment.isExternalStorageManager looks up (all-files access allowed).
        ShadowEnvironment.addExternalDir("sdcard")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Public folders (Music, Movies...) inside external storage, as on a device (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // The app took its folders at its start (App), before this storage was in place: it takes them again here.
        StorageUtils.EXPORT_PARENT_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).path
        StorageUtils.init(RuntimeEnvironment.getApplication())
        // FileProvider keeps the roots it resolved for the process, and this host's folders are new for each test.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // utilcode's own provider starts it with each process on a device (finishActivity needs its activity list).
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /** Copies a file into the emulated external storage: Movies for video, Music for the rest. */
    fun addMedia(file: File): File {
        val video = file.extension.lowercase() in setOf("mp4", "mkv", "3gp", "mov", "avi", "webm")
        val dir = Environment.getExternalStoragePublicDirectory(if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_MUSIC)
        return file.copyTo(File(dir.apply { mkdirs() }, file.name), overwrite = true)
    }
}
