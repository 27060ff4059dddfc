/*
 * Builds file paths for exported audio in the public Music folder and checks whether a video
 * already has an extracted WAV in the app's own external files area. init must run before
 * checkExtractHasCache, because only init sets the temp path.
 */
package com.ll.hwaudio.util

import android.app.Application
import android.os.Environment
import com.blankj.utilcode.util.LogUtils
import java.io.File

object StorageUtils {

    var EXPORT_PARENT_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).path

    lateinit var mApplication: Application
    var EXTRACT_TEMP_PATH = ""

    fun init(application: Application) {
        mApplication = application
        application.getExternalFilesDir("Extract")?.let { EXTRACT_TEMP_PATH = it.path }
        LogUtils.d("导出根路径为：${EXPORT_PARENT_PATH}   $EXTRACT_TEMP_PATH")
    }

    fun getExportPath(audioName: String, suffix: String): String {
        return "$EXPORT_PARENT_PATH${File.separator}$audioName.$suffix"
    }

    fun getExportName(audioName: String, suffix: String): String {
        return "$audioName.$suffix"
    }

    fun checkExtractHasCache(videoPath: String): Boolean {
        val videoFile = File(videoPath)
        val videoFileName = videoFile.nameWithoutExtension
        // The cache name is the video's base name with a .wav extension, so /x/clip.mp4 maps to
        // clip.wav in the temp folder.
        return File("$EXTRACT_TEMP_PATH${File.separator}${videoFileName}.wav").exists()
    }

}
