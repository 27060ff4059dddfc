/*
 * Loads the device's audio files from MediaStore into a list of Song items published as a
 * StateFlow, and holds a second flow for the songs the user marked as selected. getList runs the
 * query on the calling thread and sorts the rows newest-modified first. Duration and modification
 * time are turned into display strings, and any row that throws is logged and skipped.
 * setSelectedSongs fills the selection by filtering a given list on isSelected.
 */
package com.ll.hwaudio.ui.fileaudio

import android.provider.MediaStore
import android.text.format.DateUtils

import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.LogUtils
import com.lansadex.lib_base.app.BaseApplication
import com.ll.hwaudio.entity.Song

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.flow.MutableStateFlow

class HwFileViewModel : ViewModel() {
    /**
     * Non-null asserted, so creating the view model throws if BaseApplication.application is still
     * null.
     */
    val application: BaseApplication = BaseApplication.application!!

    private val selectedSongsFlow = MutableStateFlow<MutableList<Song>>(mutableListOf())
    val songs = MutableStateFlow<MutableList<Song>>(mutableListOf())
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Returns the same mutable flow object, so callers can also write to it.
     */
    val selectedSongs: MutableStateFlow<MutableList<Song>> get() = selectedSongsFlow

    /**
     * Builds a new list holding only the songs whose isSelected is true; the passed list is left
     * unchanged.
     */
    fun setSelectedSongs(songs: List<Song>) {
        selectedSongsFlow.value = songs.filter { it.isSelected }.toMutableList()
    }

    fun getList() {
        val localList = mutableListOf<Song>()
        // A duration of 0 or more keeps every row with a non-negative duration.
        val selection = MediaStore.Audio.Media.DURATION + " >= ?"
        val selectionArgs = arrayOf("0")
        val sortOrder = MediaStore.Audio.Media.DATE_MODIFIED + " DESC"
        // If the query returns a null cursor, the loop is skipped and an empty list is published.
        val cursor = application.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATE_MODIFIED
            )
            , selection, selectionArgs, sortOrder
        )
        cursor?.let {
            while (it.moveToNext()) {
                // Each row is read on its own, so one failing row does not stop the scan.
                try {
                    val name =
                        it.getString(it.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))
                    val artist =
                        it.getString(it.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                    val size =
                        it.getLong(it.getColumnIndex(MediaStore.Audio.Media.SIZE))
                    val time =
                        it.getInt(it.getColumnIndex(MediaStore.Audio.Media.DURATION))
                            .transformTime()
                    val path =
                        it.getString(it.getColumnIndex(MediaStore.Audio.Media.DATA))
                    val date =
                        it.getLong(
                            it.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
                        ).transformTime()
                    localList.add(Song(name, artist, size, time, path, date))
                } catch (e: Exception) {
                    LogUtils.e("音频扫描失败:$e")
                }
            }
            it.close()
        }
        // Replaces the whole list in one assignment, after the cursor is closed.
        songs.value = localList
    }

    /**
     * MediaStore duration is in milliseconds; 185000 becomes 185 seconds, formatted as "03:05".
     */
    private fun Int.transformTime(): String {
        return DateUtils.formatElapsedTime(this.toLong() / 1000)
    }

    /**
     * DATE_MODIFIED is in seconds since the epoch, so it is multiplied by 1000 for Date. The Long
     * receiver picks this overload, and the Int receiver picks the duration one.
     */
    private fun Long.transformTime(): String {
        return simpleDateFormat.format(Date(this * 1000))
    }
}
