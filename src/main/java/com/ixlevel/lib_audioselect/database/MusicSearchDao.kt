package com.ixlevel.lib_audioselect.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlevel.lib_audioselect.entity.MusicSearchWord

/**
 * Search history. The word is the key, so searching a word again only moves it to the front.
 */
@Dao
interface MusicSearchDao {
    @get:Query("SELECT * FROM MusicSearchWord ORDER BY searchTime DESC")
    val allData: List<MusicSearchWord>?

    @Query("DELETE FROM MusicSearchWord")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(word: MusicSearchWord)
}
