/*
 * Checks that the extract cache is matched by a video's base name and that export paths are built
 * under EXPORT_PARENT_PATH. StorageUtils.init is called with the application before any path is
 * used.
 */
package com.ll.hwaudio.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StorageUtilsTest {

    @Test
    fun extractCacheIsFoundByTheVideoNameAndExportGoesToMusic() {
        StorageUtils.init(RuntimeEnvironment.getApplication())
        File(StorageUtils.EXTRACT_TEMP_PATH).mkdirs()
        // The cache entry is named after the video's base name with ".wav".
        File(StorageUtils.EXTRACT_TEMP_PATH, "clip.wav").writeText("x")

        // Only the base name counts: clip.mp4 in any folder matches clip.wav in the cache, while
        // other.mp4 does not.
        assertTrue(StorageUtils.checkExtractHasCache("/sdcard/Movies/clip.mp4"))
        assertFalse(StorageUtils.checkExtractHasCache("/sdcard/Movies/other.mp4"))
        // An export path is the parent path, then "/", then name + "." + extension.
        assertEquals("${StorageUtils.EXPORT_PARENT_PATH}/a.mp3", StorageUtils.getExportPath("a", "mp3"))
    }
}
