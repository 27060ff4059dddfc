package com.lansadex.lib_base.utils

import android.os.Environment
import com.lansadex.lib_base.app.BaseApplication
import java.io.File

object FileUtils {

    /** The app's music output folder (created when missing). */
    val musicFile: File
        @JvmName("musicFolder") get() = getMusicFile()

    fun getMusicFile(): File =
        BaseApplication.application!!.getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!.apply { mkdirs() }
}
