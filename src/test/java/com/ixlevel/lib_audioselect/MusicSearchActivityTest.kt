/*
 * Drives the music search screen under Robolectric through the PickerHost helper. setUp provides
 * two local files and an online catalogue of three tracks in one category. openSearch starts a
 * caller, asks AudioSelectorBuilder for a picker, opens it, taps its search icon, and starts the
 * search screen from the picker's next intent. The tests cover matching and paging, preview
 * playback and closing, and the search history stored in the database. Results, playback and
 * database writes are awaited with waitUntil rather than read at once.
 */
package com.ixlevel.lib_audioselect

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.ixlevel.lib_audioselect.PickerHost.rows
import com.ixlevel.lib_audioselect.PickerHost.waitUntil
import com.ixlevel.lib_audioselect.activity.MusicSearchActivity
import com.ixlevel.lib_audioselect.activity.MusicSelectActivity
import com.ixlevel.lib_audioselect.database.AudioMediaDataBase
import com.ixlevel.lib_audioselect.databinding.ItemLocalAudioInfoLayoutBinding
import com.ixlevel.lib_audioselect.databinding.ItemMusicSearchHistoryLayoutBinding
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.utils.AudioSelectorBuilder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicSearchActivityTest {

    @Before
    fun setUp() {
        PickerHost.install()
        // Only rain_local.wav of the two local files contains "rain", so that word has one local
        // match.
        PickerHost.music("rain_local.wav", 1)
        PickerHost.music("sun.wav", 1)
        // Two of the three catalogue names contain "Rain". Together with the local file, searching
        // "rain" gives three rows.
        PickerHost.catalogue(mapOf(1 to "自然"), listOf("Rain One" to 1, "Rain Two" to 1, "Wind" to 1))
    }

    @After
    fun tearDown() = PickerHost.tearDown()

    private fun openSearch(mode: AudioConfig.Mode = AudioConfig.Mode.MULTIPLE): MusicSearchActivity {
        val caller = PickerHost.start(Activity::class.java)
        // forResult(3) asks for a result from caller. Robolectric does not start the next activity
        // itself, so the intent is taken from the shadow and started by hand.
        AudioSelectorBuilder.with(caller).mode(mode).forResult(3)
        val picker = PickerHost.start(MusicSelectActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent)
        picker.findViewById<View>(R.id.ivSearch).performClick()
        return PickerHost.start(MusicSearchActivity::class.java, shadowOf(picker).nextStartedActivity)
    }

    private fun search(screen: MusicSearchActivity, word: String) {
        // Puts the word in the input field and submits it as the keyboard's done key would.
        screen.findViewById<EditText>(R.id.etInputContent).apply { setText(word) }.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * Reads the shown track names from a result list through the local-audio row binding.
     */
    private fun names(list: RecyclerView) = rows(list).map { ItemLocalAudioInfoLayoutBinding.bind(it).tvAudioName.text.toString() }

    private fun history(screen: MusicSearchActivity) =
        rows(screen.findViewById(R.id.rvSearchHistoryView)).map { ItemMusicSearchHistoryLayoutBinding.bind(it).tvContent.text.toString() }

    @Test
    fun wordFindsLocalAndOnlineTracksAndLoadMorePagesOn() {
        val screen = openSearch()
        search(screen, "rain")
        val results = screen.findViewById<RecyclerView>(R.id.rvSearchNetListView)
        // One local match and two online ones.
        waitUntil { results.adapter!!.itemCount == 3 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.clSearchContainer).visibility)
        // Local matches first, then the server's first page (30 tracks a page).
        assertEquals(listOf("rain_local.wav", "Rain One", "Rain Two"), names(results))
        // Pulling up (the footer) loads the next page; past the last page nothing is added.
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // The layout's last child is taken to be the footer.
        refresh.getChildAt(refresh.childCount - 1).performClick()
        // Sleeps 20 ms and then idles the main looper, 25 times, giving a page load about half a
        // second to land. A count still at 3 means nothing was appended.
        repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(3, results.adapter!!.itemCount)
    }

    @Test
    fun previewStopsWhenTheWordIsClearedAndItsUseClosesTheScreen() {
        val screen = openSearch(AudioConfig.Mode.SINGLE)
        val results = screen.findViewById<RecyclerView>(R.id.rvSearchNetListView)
        search(screen, "rain")
        waitUntil { results.adapter!!.itemCount == 3 }
        PickerHost.pause()
        // Row 0 is the local file, and tapping it starts its preview in the shared RxAudioPlayer.
        rows(results)[0].performClick()
        waitUntil { RxAudioPlayer.getInstance().mediaPlayer?.isPlaying == true }
        screen.findViewById<View>(R.id.ivClearContent).performClick()
        // Checked without waiting: clearing the word must stop the preview right away.
        assertFalse(RxAudioPlayer.getInstance().mediaPlayer?.isPlaying == true)
        search(screen, "rain")
        waitUntil { results.adapter!!.itemCount == 3 }
        PickerHost.pause()
        rows(results)[0].performClick()
        waitUntil { RxAudioPlayer.getInstance().mediaPlayer?.isPlaying == true }
        // In SINGLE mode, using the previewed track must end the search screen.
        screen.playAudioView!!.binding.tvUse.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun searchHistoryIsKeptInRoomNewestFirstAndCanBeDeleted() {
        val screen = openSearch()
        search(screen, "rain")
        // The history list only fills after the search is stored, so it is awaited.
        waitUntil { history(screen) == listOf("rain") }
        PickerHost.pause()
        search(screen, "sun")
        waitUntil { history(screen) == listOf("sun", "rain") }
        screen.findViewById<View>(R.id.ivClearContent).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.searchHistoryContainer).visibility)
        // Searching a word again from its chip moves it to the front without a second entry.
        PickerHost.pause()
        // Row 1 holds "rain", because the list is newest first.
        ItemMusicSearchHistoryLayoutBinding.bind(rows(screen.findViewById(R.id.rvSearchHistoryView))[1]).tvContent.performClick()
        waitUntil { history(screen) == listOf("rain", "sun") }
        assertEquals("rain", screen.findViewById<EditText>(R.id.etInputContent).text.toString())
        // A new search screen reads the history back from the database.
        val again = PickerHost.start(MusicSearchActivity::class.java)
        waitUntil { history(again) == listOf("rain", "sun") }
        // The list empties and the delete icon hides at once; removal from the database is awaited
        // separately below.
        again.findViewById<View>(R.id.ivDelete).performClick()
        assertEquals(emptyList<String>(), history(again))
        assertEquals(View.GONE, again.findViewById<View>(R.id.ivDelete).visibility)
        waitUntil { AudioMediaDataBase.getInstance().musicSearchDao.allData!!.isEmpty() }
    }
}
