/*
 * Collects audio tracks for a picker screen from two sources: a MediaStore query over external
 * audio, and a recursive scan of external storage for files matching a typed keyword. getList
 * fills songs once from the content resolver. searchFileInFlow maps each new searchTitle value to
 * a fresh scan on the IO dispatcher, dropping an older scan's result when a newer title arrives,
 * and toggles searchState around each scan. Both paths build Song objects, with dates formatted by
 * one shared SimpleDateFormat.
 */
package com.ll.hwaudio.ui.chooseaudio

import android.content.Context
import android.database.Cursor
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.lansadex.lib_base.app.BaseApplication
import com.ll.hwaudio.entity.Song
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@OptIn(ExperimentalCoroutinesApi::class)
class AudioFilePickerViewModel : ViewModel() {
    val selectedSongs = MutableStateFlow(mutableListOf<Song>())

    fun setSelectedSongs(songs: MutableList<Song>) {
        // Stores a new list holding only the songs whose isSelected is true, so later changes to
        // the caller's list are not seen here; three songs with one selected leave one entry.
        selectedSongs.value = songs.filter { it.isSelected }.toMutableList()
    }

    val searchSongs = MutableStateFlow(mutableListOf<Song>())

    fun setSearchSongs(songs: MutableList<Song>) {
        searchSongs.value = songs.filter { it.isSelected }.toMutableList()
    }

    /**
     * Set to true when a scan begins and back to false only after that scan's list has been
     * emitted.
     */
    val searchState = MutableStateFlow(true)

    val songs = MutableStateFlow(mutableListOf<Song>())
    fun getList() {
        val list = mutableListOf<Song>()
        // Rows are filtered to DURATION >= 0 and sorted newest-modified first; a row whose
        // duration is NULL fails the SQL comparison and is left out.
        val cursor: Cursor? = BaseApplication.application!!.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Audio.Media.DISPLAY_NAME,   //歌曲名称
                MediaStore.Audio.Media.DATA,           //歌曲路径
                MediaStore.Audio.Media.DURATION,       //歌曲时长
                MediaStore.Audio.Media.ARTIST,         //歌曲作者
                MediaStore.Audio.Media.SIZE,           //歌曲大小
                MediaStore.Audio.Media.DATE_MODIFIED    //修改日期
            ), //查询的列
            MediaStore.Audio.Media.DURATION + " >= ?",
            arrayOf((0).toString()),
            MediaStore.Audio.Media.DATE_MODIFIED + " DESC" //按降序排列
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Each row is parsed in its own try block, so a row whose name, artist or path
                // comes back null fails the non-null String assignment, is logged, and is skipped
                // while the other rows are kept.
                try {
                    val title: String = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))  //歌曲名称
                    val artist: String =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)) //歌曲作者
                    val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)) //歌曲大小
                    // DURATION is in milliseconds, so the Int overload is used: 185000 becomes 185
                    // seconds, formatted as "03:05".
                    val duration: String =
                        transformTime(cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))) //歌曲时长
                    val songUrl: String =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)) //歌曲路径
                    // DATE_MODIFIED is in seconds, which selects the Long overload that scales it
                    // to milliseconds.
                    val modifiedDate = transformTime(
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED))
                    )
                    list.add(Song(title, artist, size, duration, songUrl, modifiedDate))
                } catch (e: Exception) {
                    LogUtils.e("音频扫描失败:$e")
                }
            }
            cursor.close()
        }
        // Assigned even when the cursor is null, which publishes an empty list.
        songs.value = list
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val searchTitle = MutableStateFlow("")

    /**
     * Each emitted title starts a new scan from the root of external storage. An empty title
     * matches every .mp3, .wav and .flac file, because any name contains "".
     */
    fun searchFileInFlow(): Flow<List<Song>> = searchTitle.flatMapLatest { title ->
        searchState.value = true
        flow {
            val list =
                searchFile(BaseApplication.application, title, Environment.getExternalStorageDirectory())
            emit(list)
            // Runs only after emit returns, so searchState stays true until the collector has
            // received the list.
            searchState.value = false
        }
    }.flowOn(Dispatchers.IO)

    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Walks the tree depth-first and merges each subdirectory's matches into this level's list.
     */
    private fun searchFile(
        context: Context?,
        keyword: String,
        filepath: File
    ): List<Song> {
        val list = mutableListOf<Song>()
        //需要外内存读写权限
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            //得到该路径文件夹下所有的文件
            val fileArray: Array<File>? = filepath.listFiles()
            // listFiles gives null for a path it cannot list; such a path, or an empty folder,
            // adds nothing.
            if (fileArray != null && fileArray.isNotEmpty()) {
                for (file in fileArray) {
                    if (file.isDirectory) {
                        // Unreadable subdirectories are skipped entirely rather than being
                        // entered.
                        if (file.canRead()) {
                            list.addAll(searchFile(context, keyword, file))
                        }
                    } else {
                        try {
                            // Both the keyword and the extension are matched ignoring case, so the
                            // keyword "song" matches "My Song.MP3".
                            if (file.name.contains(
                                    keyword, true
                                )
                                && (file.name.endsWith(".mp3", true)
                                        || file.name.endsWith(".wav", true)
                                        || file.name.endsWith(".flac", true))
                            ) {
                                // No tag data is read here, so the artist and duration fields hold
                                // placeholder text.
                                list.add(
                                    Song(
                                        file.name,
                                        "未知",
                                        file.length(),
                                        "未知",
                                        file.absolutePath,
                                        transformTime2(file.lastModified())
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            Toast.makeText(context, "查找发生错误!", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
        return list
    }

    //转化为分钟数
    private fun transformTime(time: Int): String {
        return DateUtils.formatElapsedTime(time / 1000L)
    }

    //秒级时间戳转化为日期
    private fun transformTime(time: Long): String {
        return simpleDateFormat.format(Date(time * 1000))
    }

    /**
     * File.lastModified is already in milliseconds, so, unlike the Long transformTime, no scaling
     * is applied.
     */
    private fun transformTime2(time: Long): String {
        return simpleDateFormat.format(Date(time))
    }
}
