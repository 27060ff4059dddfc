/*
 * Exercises the audio picker that the home tiles open. It covers the empty-selection tip, the cap
 * of five picks, the file search that finds and copies a file kept outside the media library, the
 * search screen with its saved history, and the system document picker. Each test makes one-second
 * tones with Jobs.tone and opens the picker from a tile. Results from the search or document
 * screen are handed back with receiveResult. The shown selection count is read from tv_songs, and
 * two tests destroy their picker through ended() once done.
 */
package com.ll.hwaudio

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.ixlevel.lib_audioselect.database.AudioMediaDataBase
import com.ixlevel.lib_audioselect.entity.MusicSearchWord
import com.lansadex.baseproject.Launcher
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.ll.hwaudio.ui.chooseaudio.AudioFilesPickerActivity
import com.ll.hwaudio.ui.chooseaudio.SerachActivity
import com.ll.hwaudio.ui.splice.SpliceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * A 1000dp-tall screen gives the list room to lay out more of its rows, so they can be found by
 * text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class PickerTest {

    /**
     * The tones are made after the launcher starts and before the tile is tapped.
     */
    private fun picker(tile: String, vararg tones: String): AudioFilesPickerActivity {
        val main = Jobs.start()
        tones.forEach { Jobs.tone(it, 1.0) }
        Launcher.tap(main, tile)
        return Jobs.open(main, AudioFilesPickerActivity::class.java)
    }

    private fun count(picker: Activity) = picker.findViewById<TextView>(R.id.tv_songs).text.toString()

    @Test
    fun anEmptySelectionShowsItsTipAndSeveralStopAtFive() {
        val picker = picker("合并", "f1.wav", "f2.wav", "f3.wav", "f4.wav", "f5.wav", "f6.wav")
        Jobs.waitFor("the list") { Launcher.find(picker.window.decorView, "f6.wav") }
        Launcher.tap(picker, "下一步")
        assertNotNull(Launcher.find(picker.window.decorView, "您还未选择音频"))
        // No screen was started for the empty selection.
        assertNull(shadowOf(picker).nextStartedActivity)

        (1..6).forEach { Launcher.tap(picker, "f$it.wav") }
        // The sixth tap is refused with a toast, and the count stays at 5.
        assertEquals("最多选择5个", Jobs.toast())
        assertEquals("5", count(picker))
        // Unticking f1 frees a place, so f6 is now taken, leaving f2 to f6.
        Launcher.tap(picker, "f1.wav")
        Launcher.tap(picker, "f6.wav")
        Launcher.tap(picker, "下一步")
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(SpliceActivity::class.java.name, next.component!!.className)
        // Sorted because only the set of names is checked, not their order.
        assertEquals(listOf("f2.wav", "f3.wav", "f4.wav", "f5.wav", "f6.wav"), next.getStringArrayListExtra("Splice")!!.map { File(it).name }.sorted())
        ended(picker)
    }

    /** The picker ended, as the system does with a finished or left one: its selection count is shared by the next. */
    private fun ended(picker: Activity) = InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(picker)

    @Test
    fun theFileSearchFindsFilesOutsideTheLibraryAndAddsThemAndAPickInTheReloadedListCountsOnce() {
        val picker = picker("合并", "known.wav")
        // Written under Android/media/recorder and not put into the library, so the list does not
        // show it.
        val hidden = File(Environment.getExternalStorageDirectory(), "Android/media/recorder/hidden_take.mp3")
        Jobs.make(hidden, 1.0)
        Jobs.waitFor("the list") { Launcher.find(picker.window.decorView, "known.wav") }
        assertNull(Launcher.find(picker.window.decorView, "hidden_take.mp3"))

        // Typing into this box, with no submit, brings up the search popup.
        picker.findViewById<EditText>(R.id.edit_Search).setText("take")
        Jobs.waitFor("the search") { Launcher.find(Jobs.popup(), "hidden_take.mp3") }
        Launcher.tap(Jobs.popup(), "hidden_take.mp3")
        Launcher.tap(Jobs.popup(), "添加到列表")
        assertEquals("添加成功", Jobs.toast())
        val added = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "hidden_take.mp3")
        // Adding means copying into the public Music folder, and equal length stands for an equal
        // copy.
        assertEquals(hidden.length(), added.length())
        Jobs.waitFor("the added file in the list") { Launcher.find(picker.window.decorView, "hidden_take.mp3") }

        picker.findViewById<View>(R.id.ivFind).performClick()
        val request = shadowOf(picker).peekNextStartedActivityForResult()
        val search = Jobs.open(picker, SerachActivity::class.java)
        // The search runs on the editor's done action.
        search.findViewById<EditText>(R.id.etInputContent).apply { setText("known") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Launcher.idle()
        Launcher.tap(search, "known.wav")
        shadowOf(picker).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        Launcher.idle()
        // Only known.wav was picked, and the reloaded list counts it once.
        assertEquals("1", count(picker))
        ended(picker)
    }

    @Test
    fun theSearchScreenPicksFromTheLibraryAndKeepsItsHistory() {
        val picker = picker("转换", "rain.wav", "sun.wav")
        // Seeds a history word straight into the search database.
        AudioMediaDataBase.getInstance().musicSearchDao.insert(MusicSearchWord("rain", System.currentTimeMillis()))
        picker.findViewById<View>(R.id.ivFind).performClick()
        val request = shadowOf(picker).peekNextStartedActivityForResult()
        val search = Jobs.open(picker, SerachActivity::class.java)
        val box = search.findViewById<EditText>(R.id.etInputContent)
        box.setText("sun")
        box.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Launcher.idle()
        assertNotNull(Launcher.find(search.window.decorView, "sun.wav"))
        assertNull(Launcher.find(search.window.decorView, "rain.wav"))

        // Clearing the box shows the saved history words.
        search.findViewById<View>(R.id.ivClearContent).performClick()
        Jobs.waitFor("the history") { Launcher.find(search.window.decorView, "rain") }
        // Tapping a history word searches it again, which lists rain.wav.
        Launcher.tap(search, "rain")
        Launcher.tap(search, "rain.wav")
        shadowOf(picker).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        Launcher.idle()
        assertEquals("1", count(picker))
        Launcher.tap(picker, "下一步")
        val export = Jobs.open(picker, DecomentActivity::class.java)
        // From the 转换 tile, the picker goes straight to the export screen, which receives the path
        // as file.
        assertEquals("rain.wav", File(export.intent.getStringExtra("file")!!).name)
    }

    @Test
    fun theSystemFilePickerHandsItsFileToTheJob() {
        val picker = picker("转换", "doc.wav")
        picker.findViewById<View>(R.id.tv_cantfind).performClick()
        val request = shadowOf(picker).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        // Reads the id and path of the first audio row in MediaStore, as a document picker would
        // return it.
        val row = picker.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf("_id", "_data"), null, null, null)!!
            .use { it.moveToFirst(); Pair(it.getLong(0), it.getString(1)) }
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().setData(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("${row.first}").build()))
        val export = Jobs.open(picker, DecomentActivity::class.java)
        // The content uri built from that id is resolved back to its _data path for the job.
        assertEquals(row.second, export.intent.getStringExtra("file"))
    }
}
