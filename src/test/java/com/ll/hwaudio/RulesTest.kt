/*
 * Robolectric tests of the input rules on three screens: the trim bounds of FilmActivity, the
 * file-count limits of SpliceActivity and renaming in DecomentActivity. Each test first calls
 * Jobs.host(), then builds its screen through screen(), which drains pending work before any
 * assertion. Results are read from view state, from the toast reported by Jobs.toast() and from
 * the activities the shadow records as started.
 */
package com.ll.hwaudio

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lansadex.baseproject.Launcher
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.ll.hwaudio.ui.film.FilmActivity
import com.ll.hwaudio.ui.splice.SpliceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    /**
     * Retargets the given intent at type, runs the activity through create, start and resume, then
     * calls Launcher.idle() so that posted layout and loading work has run before the caller
     * inspects the screen.
     */
    private fun <T : android.app.Activity> screen(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get().also { Launcher.idle() }

    @Test
    fun theTrimRangeStaysInsideTheFileAndKeepsOneSecond() {
        Jobs.host()
        val film = screen(FilmActivity::class.java, Intent().putExtra("Film", Jobs.tone("two.wav", 2.0).path))
        // Start and end of the selection in milliseconds, read fresh on every call.
        val range = { Pair(film.binding.flimView.getStart(), film.binding.flimView.getEnd()) }
        val tap = { id: Int -> film.findViewById<View>(id).performClick(); Launcher.idle() }
        // With the start already at 0, moving it back is refused, and with the end at 2000, moving
        // it forward is refused. The range therefore stays (0, 2000).
        tap(R.id.ivSeekReduction)
        tap(R.id.ivSeekAddEnd)
        assertEquals(Pair(0L, 2000L), range())
        // The first +1 s moves the start to 1000. The second would reach 2000 with nothing left
        // between start and end, so the start stays at 1000.
        tap(R.id.ivSeekAdd)
        tap(R.id.ivSeekAdd)
        // Pulling the end back to 1000 would leave 0 ms after the 1000 ms start, so the end stays
        // at 2000.
        tap(R.id.ivSeekReductionEnd)
        assertEquals(Pair(1000L, 2000L), range())
    }

    @Test
    fun mergeNeedsTwoFilesAndHoldsFive() {
        Jobs.host()
        val file = Jobs.tone("part.wav", 1.0).path
        // A single path under "Splice": tapping "下一步" must be refused with the toast asserted
        // below.
        val one = screen(SpliceActivity::class.java, Intent().putExtra("Splice", arrayListOf(file)))
        Launcher.tap(one, "下一步")
        assertEquals("最低需要两个音频", Jobs.toast())
        val two = screen(SpliceActivity::class.java, Intent().putExtra("Splice", arrayListOf(file, file)))
        // Deleting one of exactly two entries is refused, so the second slot stays visible.
        two.binding.spliceView1.binding.ivDel.performClick()
        assertEquals("最低要有两个音频", Jobs.toast())
        assertEquals(View.VISIBLE, two.binding.spliceView2.visibility)
        // Five copies of the same path fill the screen. Adding another is refused with a toast,
        // and no picker activity is started.
        val five = screen(SpliceActivity::class.java, Intent().putExtra("Splice", ArrayList(List(5) { file })))
        Launcher.tap(five, "添加音频")
        assertEquals("最多选择5个", Jobs.toast())
        assertNull(shadowOf(five).nextStartedActivity)
    }

    @Test
    fun renamingRefusesAnUnchangedOrEmptyName() {
        Jobs.host()
        // The screen is started on a one-second tone with "音频剪辑" passed as the name extra.
        val export = screen(DecomentActivity::class.java, Intent().putExtra("file", Jobs.tone("x.wav", 1.0).path).putExtra("name", "音频剪辑"))
        val filename = export.findViewById<TextView>(R.id.filename)
        val before = filename.text.toString()
        // "bianji" opens the rename popup; idling lets it attach before Jobs.renameRefusals()
        // hands back its edit box.
        export.findViewById<View>(R.id.bianji).performClick()
        Launcher.idle()
        val box = Jobs.renameRefusals()
        // After the helper returns, the shown name still equals the text read before the popup
        // opened.
        assertEquals(before, filename.text.toString())
        box.setText("my take")
        // A changed, non-empty name confirmed with "确定" replaces the shown filename, and the popup
        // is dismissed afterwards.
        Launcher.tap(Jobs.popup(), "确定")
        assertEquals("my take", filename.text.toString())
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }
}
