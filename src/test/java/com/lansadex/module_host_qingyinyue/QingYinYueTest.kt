/*
 * Plays the light-music list through the shared MediaControllerViewModel taken from Koin, checking
 * the controller, the preview bar and the row colours. openList opens "轻音乐 1" from the more tab,
 * pauses Choreographer frames and steps the clock until the three rows are there. Every later wait
 * also steps through idleUntil on the controller's state. The @After hook resumes frames so the
 * pause does not carry into other tests.
 */
package com.lansadex.module_host_qingyinyue

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lansadex.module_home.idle
import com.lansadex.module_home.idleUntil
import com.lansadex.module_home.openFromLauncher
import com.lansadex.module_home.textView
import com.lansadex.module_media_controller.MediaControllerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Under Robolectric the player renders a tone as fast as its work loop runs (about 10 ms of the test clock from
 * playing to ended), so the clock is moved 1 ms at a time and frames do not move it on by themselves.
 */
@RunWith(RobolectricTestRunner::class)
class QingYinYueTest {
    @After
    fun frames() = ShadowChoreographer.setPaused(false)

    /**
     * This is a getter, so each read fetches the view model from Koin's global context at that
     * moment.
     */
    private val controller get() = GlobalContext.get().get<MediaControllerViewModel>().controller
    private fun icon(v: ImageView) = shadowOf(v.drawable).createdFromResId

    private fun openList(): QingYinYueActivity {
        val act = openFromLauncher("轻音乐 1", QingYinYueActivity::class.java)
        ShadowChoreographer.setPaused(true)
        idleUntil { act.binding.rv.childCount == 3 }
        return act
    }

    /**
     * The row is the parent of the TextView showing the title; textView fails if no such text is
     * on screen.
     */
    private fun row(act: QingYinYueActivity, title: String) = textView(act.binding.rv, title).parent as View

    @Test
    fun aTappedRowPlaysAndThePreviewBarShowsIt() {
        val act = openList()
        row(act, "微风").performClick()
        idleUntil { controller.isPlaying.value }

        assertTrue(controller.isPlaying.value)
        // The tapped row's title becomes the current media item's title, and the preview shows it
        // with the pause icon while playing.
        assertEquals("微风", controller.currentMediaItem.value!!.mediaMetadata.title)
        val preview = act.binding.musicControllerPreview
        assertEquals("微风", preview.tvTitle.text.toString())
        assertEquals(android.R.drawable.ic_media_pause, icon(preview.ivPlay))
    }

    @Test
    fun tappingThePlayingRowPausesItAndAnotherRowTakesOver() {
        val act = openList()
        row(act, "晨光").performClick()
        idleUntil { controller.isPlaying.value }
        row(act, "晨光").performClick()
        idleUntil { !controller.isPlaying.value }
        // The extra 50 ms lets the preview and row updates that follow the pause reach the views.
        idle(50)

        val preview = act.binding.musicControllerPreview
        assertFalse(controller.isPlaying.value)
        assertEquals("晨光", preview.tvTitle.text.toString())
        // After pausing, the preview keeps the paused item's title and shows the play icon.
        assertEquals(android.R.drawable.ic_media_play, icon(preview.ivPlay))
        val accent = ContextCompat.getColor(act, R.color.module_accent)
        // Only the paused row's title keeps the accent colour; the other two rows do not have it.
        assertEquals(listOf(true, false, false), listOf("晨光", "微风", "溪流").map {
            row(act, it).findViewById<TextView>(R.id.tvTitle).currentTextColor == accent
        })

        // Tapping another row starts that item, so the preview switches to its title and to the
        // pause icon.
        row(act, "溪流").performClick()
        idleUntil { controller.isPlaying.value }
        assertEquals("溪流", preview.tvTitle.text.toString())
        assertEquals(android.R.drawable.ic_media_pause, icon(preview.ivPlay))
    }
}
