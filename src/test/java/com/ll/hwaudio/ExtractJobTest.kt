/*
 * Exercises the extract screen end to end. One test imports a video through the gallery, extracts
 * its audio into the export screen and exports an mp3 that is then listed in the history. The
 * others cover each history-row action (play, share, file location, rename, delete) and the names
 * rename refuses. The history lives in DaoUtils' extract store, which the tests read back through
 * records and seed directly with ExtractDbEntity rows. setUp empties that store and makes
 * MediaPlayer read real file lengths, so both must happen before any screen opens.
 */
package com.ll.hwaudio

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.google.android.exoplayer2.Player
import com.lansadex.baseproject.Launcher
import com.lansadex.lib_data.old.database.DaoUtils
import com.lansadex.lib_data.old.entity.db.ExtractDbEntity
import com.lansadex.module_audioclip6.Media
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.ll.hwaudio.ui.extractaudio.ExtractAudioActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExtractJobTest {
    /**
     * This is a getter, so each use queries the store again and sees what the last action wrote.
     */
    private val records get() = DaoUtils.getExtractManager().queryAll(ExtractDbEntity::class.java)

    @Before
    fun setUp() {
        // The device's MediaPlayer reads the length from the file.
        Jobs.durations()
        // The history store outlives one test's app in this process.
        DaoUtils.getExtractManager().deleteAll(ExtractDbEntity::class.java)
    }

    private fun openExtract(main: android.app.Activity): ExtractAudioActivity {
        Launcher.tap(main, "提取")
        return Launcher.open(main, ExtractAudioActivity::class.java)
    }

    @Test
    fun aVideosAudioIsExtractedExportedAndStaysInTheHistory() {
        val main = Launcher.start()
        val video = Media.make("clip.mp4")
        val film = Media.make("film.mkv")
        // Granted before the gallery opens, so it can list the two videos.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val extract = openExtract(main)
        assertNotNull(Launcher.find(extract.window.decorView, "暂无提取记录"))

        ShadowSystemClock.advanceBy(Duration.ofMinutes(10))  // a device has been up a while (the gallery ignores taps near boot)
        Launcher.tap(extract, "导入视频")
        val gallery = Launcher.open(extract, PictureSelectorSupporterActivity::class.java)
        // It lists the two videos, and its album row counts them.
        val listed = Jobs.galleryList(gallery)
        Jobs.waitFor("both videos") { listed().takeIf { it.size == 2 } }
        gallery.findViewById<View>(com.luck.picture.lib.R.id.ps_rl_album_click).performClick()
        // Leaves a second of idle time between the album tap and the row tap, since the gallery
        // ignores quicker taps.
        Jobs.later()
        // The newest window is the album list, and its row label counts the two videos.
        Launcher.tap(JobKit.windows().first(), "Movies (2)")
        assertEquals(setOf(video.path, film.path), listed().map { it.realPath }.toSet())
        Jobs.pickVideo(gallery, video)
        // Extraction runs off the main thread; its end shows up as the next started activity.
        Jobs.waitFor("extraction") { shadowOf(extract).peekNextStartedActivity() }
        val export = Launcher.open(extract, DecomentActivity::class.java)
        // The extract screen finishes as it hands over to the export screen.
        assertTrue(extract.isFinishing)

        export.binding.btnAction.performClick()
        Jobs.waitFor("export") { records.firstOrNull() }
        // single() also fails if one export wrote a duplicate record.
        val record = records.single()
        assertTrue(record.title.endsWith(".mp3"))
        assertTrue(Jobs.probeMs(File(record.path)) in 1800L..2300L)
        // The stored duration and the file's probed length fall in the same window, which ties the
        // record to the file.
        assertTrue(record.duration.toInt() in 1800..2300)

        // The screen is reopened twice, and each time it lists the record from the store and shows
        // no empty text.
        repeat(2) {
            val again = openExtract(main)
            assertNotNull(Launcher.find(again.window.decorView, record.title))
            assertNull(Launcher.find(again.window.decorView, "暂无提取记录"))
            again.finish()
        }
    }

    @Test
    fun eachHistoryRowActionActsOnTheFileAndTheRecord() {
        val main = Launcher.start()
        val audio = Media.make("tone.mp3")
        // Seeds a record directly (path, duration, title, date) instead of running an extraction.
        DaoUtils.getExtractManager().insertData(ExtractDbEntity(null, audio.path, "2000", audio.name, "2024-05-01"))
        val screen = openExtract(main)
        val row = screen.binding.recycView.getChildAt(0)
        assertEquals("tone.mp3", row.findViewById<TextView>(R.id.textView6).text.toString())
        // Play and share are both expected to use this FileProvider uri, whose authority is the
        // package name plus .fileProvider.
        val uri = FileProvider.getUriForFile(screen, screen.packageName + ".fileProvider", audio)

        // Play, twice: the shared player is stopped, not released, when the popup closes (a tap outside it, then the back key).
        repeat(2) { i ->
            row.findViewById<android.view.View>(R.id.imageView5).performClick()
            Launcher.idle()
            assertNotNull(Launcher.find(Jobs.popup(), "tone.mp3"))
            assertEquals(uri, screen.player.currentMediaItem!!.playbackProperties!!.uri)
            assertTrue(screen.player.playWhenReady)
            if (i == 0) Jobs.popup().findViewById<android.view.View>(R.id.ll_container).performClick()
            else shadowOf(main.application).latestPopupWindow.dismiss()
            // Either way of closing leaves the player idle, so the second round can play again.
            assertEquals(Player.STATE_IDLE, screen.player.playbackState)
        }

        // Looks up row 0 anew on each call, so after a rename the row now shown is the one tapped.
        fun menu(action: String) {
            screen.binding.recycView.getChildAt(0).findViewById<android.view.View>(R.id.imageView).performClick()
            Launcher.idle()
            Launcher.tap(Jobs.popup(), action)
        }
        menu("分享")
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent as EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("audio/*", send.type)
        assertEquals(uri, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        menu("文件位置")
        assertNotNull(Launcher.find(Jobs.popup(), "请前往 ${audio.path}"))

        var file = audio
        for (name in listOf("bell", "ring")) {  // the same row twice
            menu("重命名")
            Jobs.popup().findViewById<EditText>(R.id.text).setText(name)
            Launcher.tap(Jobs.popup(), "确定")
            // The new name keeps the folder and the .mp3 extension.
            val renamed = File(file.parent, "$name.mp3")
            assertFalse(file.exists())
            assertTrue(renamed.exists())
            assertEquals(renamed.path, records.single().path)
            assertEquals("$name.mp3", records.single().title)
            assertNotNull(Launcher.find(screen.window.decorView, "$name.mp3"))
            // Carries the current file into the next round and into the delete below.
            file = renamed
        }

        // The device's media scanner has the file.
        val inStore = { main.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_data = ?", arrayOf(file.path), null)!!.use { it.count } }
        // Exactly one MediaStore row has this path before the delete.
        assertEquals(1, inStore())
        menu("删除")
        Launcher.tap(Jobs.popup(), "确定")
        assertFalse(file.exists())
        // The delete removes the file, its MediaStore row and the record, and the empty-history
        // text returns.
        assertEquals(0, inStore())
        assertTrue(records.isEmpty())
        assertNotNull(Launcher.find(screen.window.decorView, "暂无提取记录"))
    }

    @Test
    fun renameRefusesAnUnchangedOrEmptyNameAnotherFilesNameOrAMissingFile() {
        val main = Launcher.start()
        val audio = Media.make("keep.mp3")
        DaoUtils.getExtractManager().insertData(ExtractDbEntity(null, audio.path, "2000", audio.name, "2024-05-01"))
        val screen = openExtract(main)
        screen.binding.recycView.getChildAt(0).findViewById<android.view.View>(R.id.imageView).performClick()
        Launcher.idle()
        Launcher.tap(Jobs.popup(), "重命名")
        // The box starts with the title minus its extension.
        assertEquals("keep", Jobs.popup().findViewById<EditText>(R.id.text).text.toString())
        val box = Jobs.renameRefusals()
        // Made after the popup opened, so the name bell collides with an existing file.
        val other = Media.make("bell.mp3")
        for (name in listOf("bell", "ring")) {  // bell.mp3 is another file; then keep.mp3 is gone
            box.setText(name)
            Launcher.tap(Jobs.popup(), "确定")
            assertEquals("重命名失败", Jobs.toast())
            // Neither refusal touched the other file or created ring.mp3.
            assertTrue(other.exists() && !File(other.parent, "ring.mp3").exists())
            assertEquals("keep.mp3", records.single().title)
            // After the bell round, keep.mp3 is removed, so the ring round meets a missing file;
            // assertTrue checks that the delete worked.
            if (name == "bell") assertTrue(audio.delete())
        }
    }
}
