/*
 * Defines the Room database over the audio media and search word tables and hands out one lazily
 * built instance per process. init must store the Application before the first getInstance call,
 * because the builder reads that field.
 */
package com.ixlevel.lib_audioselect.database

import android.app.Application

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.entity.MusicSearchWord

@Database(
    entities = [AudioMediaEntity::class, MusicSearchWord::class],
    version = 1, exportSchema = false
)
abstract class AudioMediaDataBase : RoomDatabase() {

    abstract val audioMediaDao: AudioMediaDao
    abstract val musicSearchDao: MusicSearchDao

    companion object {

        /**
         * Reading this before init runs throws UninitializedPropertyAccessException.
         */
        private lateinit var application: Application

        @JvmStatic
        fun init(context: Application) {
            application = context
        }

        @Volatile
        private var database: AudioMediaDataBase? = null

        @JvmStatic
        fun getInstance(): AudioMediaDataBase {
                // This unlocked check skips locking once the instance exists. @Volatile makes the
                // instance written inside the lock visible to other threads.
                if (database == null) {
                    // The database is built under the class lock, once: a thread that waited for
                    // the lock finds it set. Main-thread queries are allowed.
                    synchronized(AudioMediaDataBase::class) {
                        //异步读写，创建数据库时同步等待
                        if (database == null) database = Room.databaseBuilder(
                            application, AudioMediaDataBase::class.java, "audiocommonuse"
                        )
                            .allowMainThreadQueries()
                            .build()
                    }
                }

                // This cannot be null here, because the block above assigns it whenever it was
                // missing.
                return database!!
            }
    }


}
