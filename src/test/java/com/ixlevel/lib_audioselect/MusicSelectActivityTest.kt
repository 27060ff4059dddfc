/*
 * Drives the audio picker activity under Robolectric against real tones that sox writes into the
 * emulated Music folder, and checks listing, selection, preview playback and the result the picker
 * returns. Each test makes its files with music and opens the picker from a plain caller activity
 * through the builder. It then uses waitUntil to let the background scan fill the list, works the
 * rows, and checks the result code, the audio_path_list extra or the listener. PickerHost.install
 * before each test and tearDown after it reset storage, the database and the started activities.
 */
package com.ixlevel.lib_audioselect

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlevel.lib_audioselect.PickerHost.music
import com.ixlevel.lib_audioselect.PickerHost.rows
import com.ixlevel.lib_audioselect.PickerHost.waitUntil
import com.ixlevel.lib_audioselect.activity.MusicSelectActivity
import com.ixlevel.lib_audioselect.databinding.ItemBottomSelectPreviewLayoutBinding
import com.ixlevel.lib_audioselect.databinding.ItemLocalAudioInfoLayoutBinding
import com.ixlevel.lib_audioselect.entity.AudioMediaEntity
import com.ixlevel.lib_audioselect.interfaces.OnSelectResultListener
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.utils.AudioSelectorBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicSelectActivityTest {

    @Before
    fun setUp() = PickerHost.install()

    @After
    fun tearDown() = PickerHost.tearDown()

    /**
     * The builder only records the start on the caller's shadow, so the picker is then built with
     * that recorded intent and reads mode and cap from it. The request code 7 is never read back.
     */
    private fun openPicker(mode: AudioConfig.Mode, max: Int): MusicSelectActivity {
        val caller = PickerHost.start(Activity::class.java)
        AudioSelectorBuilder.with(caller).mode(mode).maxCount(max).forResult(7)
        return PickerHost.start(MusicSelectActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent)
    }

    /**
     * The picker's window holds more than one RecyclerView, so the list is picked by id; first
     * throws if none has it.
     */
    private fun localList(activity: MusicSelectActivity) =
        PickerHost.find(PickerHost.decor(activity), RecyclerView::class.java).first { it.id == R.id.rvAudioListView }

    @Test
    fun localAudioIsListedAndImportReturnsThePickedPaths() {
        // Tone lengths of 2 and 3 seconds are what show up as 00:02 and 00:03 in the rows.
        val a = music("alpha.wav", 2)
        val b = music("beta.wav", 3)
        val picker = openPicker(AudioConfig.Mode.MULTIPLE, 9)
        val list = localList(picker)
        // The scan finishes off the main thread, so the looper is idled until both rows are bound.
        waitUntil { list.adapter!!.itemCount == 2 }
        val names = rows(list).map { ItemLocalAudioInfoLayoutBinding.bind(it) }
        // Compared as sets, since the scan's row order is not part of the check.
        assertEquals(setOf("alpha.wav 00:02", "beta.wav 00:03"), names.map { "${it.tvAudioName.text} ${it.tvDuration.text}" }.toSet())
        // Each row's multi-select icon adds that track, so the count text afterwards reflects 2
        // picks.
        names.forEach { it.ivMultiple.performClick() }
        val bottom = picker.findViewById<TextView>(R.id.tvCurrentCount)
        assertEquals("已经选择 2 个素材", bottom.text.toString())
        picker.findViewById<TextView>(R.id.tvImport).performClick()
        // The picker finishes with code 200, not RESULT_OK, and puts the paths in a serializable
        // list.
        assertEquals(200, shadowOf(picker).resultCode)
        val paths = shadowOf(picker).resultIntent.getSerializableExtra("audio_path_list") as List<*>
        assertEquals(setOf(a.path, b.path), paths.toSet())
    }

    @Test
    fun previewPlaysSeeksAndItsUseReturnsTheTrack() {
        val a = music("gamma.wav", 2)
        val picker = openPicker(AudioConfig.Mode.SINGLE, 1)
        val list = localList(picker)
        waitUntil { list.adapter!!.itemCount == 1 }
        rows(list)[0].performClick()
        // Playback starts asynchronously after the row tap, so the test waits for the shared
        // player to report playing.
        waitUntil { RxAudioPlayer.getInstance().mediaPlayer?.isPlaying == true }
        val view = picker.playAudioView!!
        assertEquals("gamma.wav", view.binding.tvAudioName.text.toString())
        val seekBar = view.binding.seekBar
        val seek = shadowOf(seekBar).onSeekBarChangeListener
        // Starting a drag pauses the player, which the next assertion checks.
        seek.onStartTrackingTouch(seekBar)
        assertFalse(RxAudioPlayer.getInstance().mediaPlayer.isPlaying)
        // Worked number: every shadow player reports 2000 ms (PickerHost.install), and 50 is half
        // the bar, so the seek lands on 1000 ms and the time reads 00:01.
        seekBar.progress = 50
        seek.onProgressChanged(seekBar, 50, true)
        seek.onStopTrackingTouch(seekBar)
        assertEquals("00:01", view.binding.tvPlayTime.text.toString())
        val player = RxAudioPlayer.getInstance().mediaPlayer
        // Releasing the drag resumes playback at the pending seek.
        assertTrue(player.isPlaying)
        assertEquals(1000, shadowOf(player).pendingSeek)
        // The preview's use button returns the single track and finishes the picker.
        view.binding.tvUse.performClick()
        assertEquals(200, shadowOf(picker).resultCode)
        assertEquals(listOf(a.path), shadowOf(picker).resultIntent.getSerializableExtra("audio_path_list"))
        assertTrue(picker.isFinishing)
    }

    @Test
    fun secondPreviewKeepsPlayingAndPauseHoldsTheShownTime() {
        music("one.wav", 2)
        music("two.wav", 2)
        val picker = openPicker(AudioConfig.Mode.SINGLE, 1)
        val list = localList(picker)
        waitUntil { list.adapter!!.itemCount == 2 }
        rows(list)[0].performClick()
        waitUntil { RxAudioPlayer.getInstance().mediaPlayer?.isPlaying == true }
        // The second row is tapped while the first preview is still playing.
        rows(list)[1].performClick()
        val bar = picker.playAudioView!!.binding.seekBar
        // The first preview's dialog, fading out, leaves the second one playing.
        waitUntil { bar.progress >= 25 }
        assertTrue(RxAudioPlayer.getInstance().mediaPlayer.isPlaying)
        // While paused, the bar must not move even as time passes.
        picker.playAudioView!!.pause()
        val shown = bar.progress
        // Fifteen rounds of 20 ms real sleep let background timers run, and idle runs whatever
        // they post, so a moving bar would show here.
        repeat(15) { Thread.sleep(20); shadowOf(android.os.Looper.getMainLooper()).idle() }
        assertEquals(shown, bar.progress)
        picker.playAudioView!!.resumePlay()
        // After resumePlay the bar must advance past the frozen value.
        waitUntil { bar.progress > shown }
    }

    @Test
    fun rowUseButtonReturnsTheTrackInSingleMode() {
        val a = music("delta.wav", 1)
        val picker = openPicker(AudioConfig.Mode.SINGLE, 1)
        val list = localList(picker)
        waitUntil { list.adapter!!.itemCount == 1 }
        val row = ItemLocalAudioInfoLayoutBinding.bind(rows(list)[0])
        // In single mode a row shows the play icon and hides the multi-select icon.
        assertEquals(View.VISIBLE, row.ivPlay.visibility)
        assertEquals(View.GONE, row.ivMultiple.visibility)
        row.ivPlay.performClick()
        // The play icon returns the row's path directly, with no preview step.
        assertEquals(listOf(a.path), shadowOf(picker).resultIntent.getSerializableExtra("audio_path_list"))
    }

    @Test
    fun selectionStopsAtTheCapAndTheListenerGetsThePicks() {
        music("one.wav", 1)
        music("two.wav", 1)
        val caller = PickerHost.start(Activity::class.java)
        var result: List<AudioMediaEntity>? = null
        // The listener form is recorded as a plain start, so nextStartedActivity is read below
        // instead of the for-result record.
        AudioSelectorBuilder.with(caller).mode(AudioConfig.Mode.MULTIPLE).maxCount(1).forResult(OnSelectResultListener { result = it })
        val picker = PickerHost.start(MusicSelectActivity::class.java, shadowOf(caller).nextStartedActivity)
        val list = localList(picker)
        waitUntil { list.adapter!!.itemCount == 2 }
        val rows = rows(list).map { ItemLocalAudioInfoLayoutBinding.bind(it) }
        rows[0].ivMultiple.performClick()
        // With a cap of 1 this second pick is refused, so the count stays at 1.
        rows[1].ivMultiple.performClick()
        assertEquals("已经选择 1 个素材", picker.findViewById<TextView>(R.id.tvCurrentCount).text.toString())
        // Removing the pick from the bottom strip hides the strip and frees the cap.
        val strip = picker.findViewById<RecyclerView>(R.id.rvSelectView)
        ItemBottomSelectPreviewLayoutBinding.bind(rows(strip)[0]).ivDelete.performClick()
        assertEquals(View.GONE, picker.findViewById<View>(R.id.bottomPreview).visibility)
        // With the cap freed, the second row can now be picked.
        rows[1].ivMultiple.performClick()
        picker.findViewById<TextView>(R.id.tvImport).performClick()
        // The listener receives entities, matched here by the name the row displayed.
        assertEquals(listOf(rows[1].tvAudioName.text.toString()), result!!.map { it.mediaName })
        assertTrue(picker.isFinishing)
    }
}
