/*
 * Room DAO for audio_media_entity, whose primary key is uri. Inserting a track with an existing
 * uri replaces that row, so a newer createTime moves it to the top of the read below. delete
 * matches the row by that key.
 */
package com.ixlevel.lib_audioselect.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity

/**
 * The online tracks the user has used ("common use"), newest first.
 */
@Dao
interface AudioMediaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: AudioMediaEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(data: List<AudioMediaEntity>)

    @Delete
    fun delete(data: AudioMediaEntity)

    /**
     * Each read runs the query again and returns a new list.
     */
    @get:Query("SELECT * FROM audio_media_entity ORDER BY  createTime DESC")
    val allCommonUseAudio: List<AudioMediaEntity>
}
