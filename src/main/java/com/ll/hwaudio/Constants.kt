/*
 * Provides shared UI helpers for the audio editor: a list of voice-change presets, data-binding
 * adapters that load icons through Coil or open a playback dialog on click, and a Context
 * extension that publishes a recorded file to shared storage. The adapters run whenever the layout
 * value named in their annotation changes, and they keep no state between calls. On Android 10 and
 * later, the storage helper copies the file's bytes into a new MediaStore entry. On every version
 * it then asks the media scanner to index the source path.
 */
package com.ll.hwaudio

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import coil.Coil
import coil.request.ImageRequest

import com.huawei.hms.audioeditor.sdk.ChangeVoiceOption
import com.ll.hwaudio.dialog.AudioPlayerDialog
import com.ll.hwaudio.entity.Song

import java.io.File

/**
 * Each entry pairs an SDK voice type with a display label and an icon resource id. The list is
 * mutable, so callers can change the presets at runtime.
 */
val changeSounds: MutableList<Triple<ChangeVoiceOption.VoiceType, String, Int>> = mutableListOf(
    Triple(ChangeVoiceOption.VoiceType.CUTE, "萝莉音", R.mipmap.icon_littlegirl),
    Triple(ChangeVoiceOption.VoiceType.SEASONED, "大叔类型", R.mipmap.icon_uncle),
    Triple(ChangeVoiceOption.VoiceType.FEMALE, "女声", R.mipmap.icon_girl),
    Triple(ChangeVoiceOption.VoiceType.MALE, "男声", R.mipmap.icon_goy),
    Triple(ChangeVoiceOption.VoiceType.MONSTER, "怪物", R.mipmap.icon_monster)
)

@BindingAdapter("hwLoadImg")
fun hwLoadImg(v: ImageView, img: Int) {
    // The request is queued on Coil's app-wide loader and returns at once. The image reaches the
    // view later and replaces whatever it showed.
    Coil.imageLoader(v.context).enqueue(
        ImageRequest.Builder(v.context)
            .data(img)
            .target(v)
            .build()
    )
}

@BindingAdapter("selectFile")
fun loadSelectFile(v: ImageView, selected: Boolean) {
    val icon =
        if (selected) R.mipmap.icon_choose_02
        else R.mipmap.icon_choose_01
    Coil.imageLoader(v.context).enqueue(
        ImageRequest.Builder(v.context)
            .data(icon)
            .target(v)
            .build()
    )
}

@BindingAdapter("selectMyFile")
fun loadSelectMyFile(v: ImageView, song: Song) {
    v.setImageResource(R.mipmap.icon_draftmore)
    v.setOnClickListener {
    }
}

/**
 * Each click builds and shows a new AudioPlayerDialog for the song bound when the adapter last
 * ran.
 */
@BindingAdapter("playSong")
fun playSong(v: TextView, song: Song) {
    v.setOnClickListener { AudioPlayerDialog(song, v.context).show() }
}

/**
 * Gives an ImageView the same click behaviour as playSong. It has no BindingAdapter annotation, so
 * it runs only when called directly.
 */
fun playsSong(v: ImageView, song: Song) {
    v.setOnClickListener { AudioPlayerDialog(song, v.context).show() }
}

/**
 *  处理录制后的音频存储
 */
fun Context.MoveFileToAudio(path: String) {
    // Below Q, no MediaStore entry is created and only the scan at the end runs, so the file stays
    // at its own path.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val fileName = path.substringAfterLast("/")
        val values = ContentValues()
        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)//文件名
        values.put(MediaStore.Video.Media.MIME_TYPE, "audio/*") //文件类型
        values.put(MediaStore.Video.Media.TITLE, fileName)//音频的标题
        values.put(MediaStore.Video.VideoColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC)
        //设置文件状态为 1 表示等待数据写入，0表示写入结束
        values.put(MediaStore.Video.Media.IS_PENDING, 1)

        //把音频文件信息添加到媒体库中，同时获取Uri
        val uri =
            contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
        //获取到源文件的文件路径，读入文件流，并把文件流保存到获取到的uri地址下。
        if (uri != null) {
            // The whole source file is read into memory in one call. If openOutputStream returns
            // null, nothing is written.
            contentResolver.openOutputStream(uri)?.use {
                it.write(File(path).readBytes())
                it.close()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Clearing the values makes the update change only the pending flag, leaving the
                // inserted name, type and path as they are.
                values.clear()
                //0表示音频文件写入完成
                values.put(MediaStore.Video.Media.IS_PENDING, 0)
                applicationContext.contentResolver.update(uri, values, null, null)
            }
        }
    }
    //通知媒体库更新
    MediaScannerConnection.scanFile(this, arrayOf(path), arrayOf("audio/*"), null)
}
