/*
 * Maps an online track to a file path inside the app cache's OnlineMusic folder and checks whether
 * that file exists; nothing is downloaded here. init must run first, because it sets up
 * FileDownloader and stores the Application that every path getter reads, and reading mContext
 * before that throws. Both path methods reduce the URL to a file extension, name the file after
 * the item, pass it through a folder check, and turn any failure into an empty string.
 */
package com.ixlevel.lib_audioselect.utils

import android.app.Application

import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.blankj.utilcode.util.FileUtils
import com.liulishuo.filedownloader.FileDownloader
import com.shineyie.android.oss.entity.MsAttachResItem

import java.io.File

object CacheUtils {
    lateinit var mContext: Application

    @JvmStatic
     fun init(context: Application) {
        FileDownloader.setupOnApplicationOnCreate(context)
        this.mContext = context
    }

    /** 网络歌曲缓存路径  */
    val onlineMusicCacheFolder: String
        get() {
            // Created on each read if missing; the trailing separator lets callers append a bare
            // file name.
            val path = mContext.getCacheDir().getAbsolutePath() + File.separator + "OnlineMusic" + File.separator
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            return path
        }

    /**
     * 根据网络歌曲获取音乐保存的路径
     */
    fun getOnlineMusicPathByRes(item: MsAttachResItem): String {
        var path = ""
        try {
            val url = item.attach
            // Only the extension is kept: for a/b/song.mp3?t=1 the query is cut, giving mp3, so an
            // item named Rain maps to OnlineMusic/Rain.mp3.
            path = if (url!!.contains("?")) {
                url!!.split("\\?".toRegex())[0]
            } else {
                url.substring(url.lastIndexOf("/"))
            }
            val fileExName = path.substring(path.lastIndexOf(".") + 1)
            path = resolveInCacheFolder(item.name + "." + fileExName)
        } catch (e: Exception) {
            path = ""
        }
        return path
    }
    /**
     * 根据网络歌曲获取音乐保存的路径
     */
    fun getPathByOnlineMusic(musicInfo: AudioMediaEntity): String {
        var path = ""
        try {
            val url = musicInfo.downloadUrl
            path = if (url!!.contains("?")) {
                url!!.split("\\?".toRegex())[0]
            } else {
                url.substring(url.lastIndexOf("/"))
            }
            val fileExName = path.substring(path.lastIndexOf(".") + 1)
            path = resolveInCacheFolder(musicInfo.mediaName + "." + fileExName)
        } catch (e: Exception) {
            path = ""
        }
        return path
    }

    private fun resolveInCacheFolder(fileName: String): String {
        val folder = onlineMusicCacheFolder
        val base = File(folder).canonicalFile
        val target = File(folder + fileName).canonicalFile
        // Canonical paths catch names such as ../x that would land outside the folder; the callers
        // catch the exception and return an empty string.
        if (!target.path.startsWith(base.path + File.separator)) {
            throw IllegalArgumentException("file name leaves the music cache folder")
        }
        return folder + fileName
    }

    fun checkOnLineMusicIsDownload(musicInfo: AudioMediaEntity): Boolean {
        return FileUtils.isFileExists(getPathByOnlineMusic(musicInfo))
    }

}
