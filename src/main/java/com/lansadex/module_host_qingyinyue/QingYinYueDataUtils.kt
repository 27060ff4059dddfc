/*
 * Builds playable MediaItems for bundled raw audio, grouped into two fixed lists of three tracks
 * each.
 */
package com.lansadex.module_host_qingyinyue

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.upstream.RawResourceDataSource

object QingYinYueDataUtils {
    private val lists = listOf(
        listOf("晨光" to R.raw.qyy_1, "微风" to R.raw.qyy_2, "溪流" to R.raw.qyy_3),
        listOf("星空" to R.raw.qyy_4, "月色" to R.raw.qyy_5, "安眠" to R.raw.qyy_6),
    )

    /**
     * index must be 0 or 1, or lists[index] throws. The id is "qingyinyue_" plus the raw resource
     * id, so each track gets a distinct, stable id that the adapter compares.
     */
    fun getMusicList(index: Int): List<MediaItem> = lists[index].map { (title, res) ->
        MediaItem.Builder()
            .setMediaId("qingyinyue_$res")
            .setUri(RawResourceDataSource.buildRawResourceUri(res))
            .setMediaMetadata(MediaMetadata.Builder().setTitle(title).build())
            .build()
    }
}
