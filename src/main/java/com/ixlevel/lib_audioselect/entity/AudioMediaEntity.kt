package com.ixlevel.lib_audioselect.entity

import android.text.TextUtils

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * uri is the primary key, so each stored row has a distinct uri. The table and its 12 columns are
 * those of AudioMediaDao_Impl; the download state is not stored.
 */
@Entity(tableName = "audio_media_entity")
data class AudioMediaEntity constructor(
    @PrimaryKey
    var uri: String = "",//在线音乐为链接地址
    var path: String = "",
    var realPath: String = "",
    var mimeType: String = "",
    var size: Long = 0L,
    var duration: Long = 0L,
    var mediaName: String = "",
    var type: Int = TYPE_LOCAL// 0.本地音乐 1.在线音乐
) {

    /**
     * Properties declared in the body are left out of copy() and the component functions.
     */
    var createTime = 0L //添加到数据库的时间

    //在线音乐专用字段
    /**下载进度*/
    @Ignore
    var downloadProgress = 0
    /**是否正在下载*/
    @Ignore @get:JvmName("isDownloading")
    var isDownload = false
    fun isDownload() = isDownload
    /**在线音乐的id*/
    var onLineId = 0
    /**在线音乐下载链接*/
    var downloadUrl = ""
    /**在线音乐的封面*/
    var coverUrl = ""

    fun isOnLine(): Boolean {
        return type == TYPE_ONLINE
    }
    val isOnLine: Boolean @JvmName("isOnLineType") get() = isOnLine()

    override fun equals(other: Any?): Boolean {
        // Entities with the same uri are equal whatever their other fields; otherwise only the
        // same instance is.
        if (other is AudioMediaEntity && TextUtils.equals(uri, other.uri)) {
            return true
        }
        return super.equals(other)
    }

    // Follows equals: equal entities share a uri, so they hash alike.
    override fun hashCode(): Int = uri.hashCode()

    companion object {
        const val TYPE_LOCAL = 0
        const val TYPE_ONLINE = 1
    }
}
