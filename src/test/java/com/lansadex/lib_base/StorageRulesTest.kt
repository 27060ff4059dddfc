/*
 * Covers several storage helpers and the extraction-history table: the cache size text before and
 * after clearing, a boolean flag kept through MMKVUtils, and the millisecond-to-time format. It
 * also runs insert, update, query and delete through the DAO manager. The class runs under
 * BaseApplication, so the helpers see that application.
 */
package com.lansadex.lib_base

import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_base.utils.TimeUtils
import com.lansadex.lib_data.old.database.DaoUtils
import com.lansadex.lib_data.old.entity.db.ExtractDbEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class StorageRulesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun clearingTheCacheEmptiesBothCacheFolders() {
        // 3 * 1024 bytes in a nested folder of cacheDir plus 512 bytes in externalCacheDir make
        // 3584 bytes. That is 3.5 KB, shown as "3.50KB", so both folders and the subfolder are
        // counted.
        File(app.cacheDir, "a/b.bin").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(3 * 1024))
        File(app.externalCacheDir, "c.bin").writeBytes(ByteArray(512))
        assertEquals("3.50KB", CacheDataManager.getTotalCacheSize(app).getOrThrow())

        CacheDataManager.clearAllCache(app)
        assertEquals("0B", CacheDataManager.getTotalCacheSize(app).getOrThrow())
        // Clearing removes the contents but leaves the cache folder itself in place.
        assertTrue(app.cacheDir.exists())
    }

    @Test
    fun aRefusedPermissionFlagIsKept() {
        // Nothing has saved the key yet, so the default true comes back; after saving false, the
        // same default no longer wins.
        assertTrue(MMKVUtils.get("HWFILEFRAGMENTPERMISSION", true))
        MMKVUtils.save("HWFILEFRAGMENTPERMISSION", false)
        assertFalse(MMKVUtils.get("HWFILEFRAGMENTPERMISSION", true))
    }

    @Test
    fun ffmpegTimeIsHoursMinutesSecondsMillis() {
        assertEquals("00:00:05.000", TimeUtils.msecToTime(5000))
        // 3723004 ms is 1 h (3600000) + 2 min (120000) + 3 s (3000) + 4 ms, giving 01:02:03.004
        // with fixed-width fields.
        assertEquals("01:02:03.004", TimeUtils.msecToTime(3723004))
    }

    @Test
    fun extractionHistoryIsStoredRenamedAndDeleted() {
        // init has to run before getExtractManager hands out a manager.
        DaoUtils.init(app)
        val manager = DaoUtils.getExtractManager()
        val info = ExtractDbEntity().apply {
            path = "/music/clip.aac"; duration = "1500"; title = "clip.aac"; dateModified = "2024-01-02"
        }
        assertTrue(manager.insertData(info))
        // single() fails if the insert produced no row or more than one.
        val stored = manager.queryAll(ExtractDbEntity::class.java).single()
        assertEquals("/music/clip.aac", stored.path)
        assertEquals("1500", stored.duration)

        stored.title = "song"
        stored.path = "/music/song.aac"
        assertTrue(manager.updateData(stored))
        // The query finds the row by its new path, so updateData wrote both changed fields.
        val renamed = manager.query(ExtractDbEntity::class.java, "WHERE PATH = ?", "/music/song.aac")
        assertEquals(listOf("song"), renamed.map { it.title })

        assertTrue(manager.delete(stored))
        assertTrue(manager.queryAll(ExtractDbEntity::class.java).isEmpty())
    }
}
