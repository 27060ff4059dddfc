/*
 * Covers the merge flow from start to finish. Tones are picked for the splice screen, and a third
 * is added through a second picker whose result is handed back by hand. One row is then deleted
 * and another trimmed, and the joined file is exported as mp3 and its length checked. A second
 * test puts the splice list's adapter in a bare activity to show a row for a file with no duration
 * tag.
 */
package com.ll.hwaudio

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.baseproject.Launcher
import com.ll.hwaudio.adapter.SpliceAdapter
import com.ll.hwaudio.ui.ai.DecomentActivity
import com.ll.hwaudio.ui.chooseaudio.AudioFilesPickerActivity
import com.ll.hwaudio.ui.splice.SpliceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MergeJobTest {

    @Test
    fun mergeJoinsTheChosenRangesOfTheFilesKept() {
        val main = Jobs.start()
        Jobs.tone("one.wav", 2.0)
        Jobs.tone("two.wav", 2.0, 660)
        Jobs.tone("three.wav", 1.0, 880)
        Launcher.tap(main, "合并")
        val picker = Jobs.open(main, AudioFilesPickerActivity::class.java)
        Jobs.pick(picker, "one.wav", "two.wav")
        val splice = Jobs.open(picker, SpliceActivity::class.java)

        Launcher.tap(splice, "添加音频")
        // Peeked, not taken, so its intent can be passed back below together with the second
        // picker's result.
        val request = shadowOf(splice).peekNextStartedActivityForResult()
        val more = Jobs.open(splice, AudioFilesPickerActivity::class.java)
        Jobs.pick(more, "three.wav")
        shadowOf(splice).receiveResult(request.intent, shadowOf(more).resultCode, shadowOf(more).resultIntent)
        Launcher.idle()
        // Rebuilt on each call: only the visible splice views, keyed by the file name they show.
        val views = { listOf(splice.binding.spliceView1, splice.binding.spliceView2, splice.binding.spliceView3)
            .filter { it.visibility == View.VISIBLE }.associateBy { it.binding.textname.text.toString() } }
        assertEquals(setOf("one.wav", "two.wav", "three.wav"), views().keys)

        views()["two.wav"]!!.binding.ivDel.performClick()
        Launcher.idle()
        assertEquals(setOf("one.wav", "three.wav"), views().keys)
        val one = views()["one.wav"]!!
        one.binding.ivSeekAdd.performClick()
        Launcher.idle()
        // After one tap, the kept range of the 2 s one.wav is 1000 to 2000 ms.
        assertEquals(Pair(1000L, 2000L), Pair(one.start, one.end))

        Launcher.tap(splice, "下一步")
        Jobs.waitFor("the joined file") { shadowOf(splice).peekNextStartedActivity() }
        val export = Jobs.open(splice, DecomentActivity::class.java)
        val name = export.findViewById<TextView>(R.id.filename).text.toString()
        Launcher.tap(export, "导出")
        // Expected length: the 1000 ms kept from one.wav plus the 1 s three.wav gives 2000 ms,
        // since two.wav was deleted.
        val out = Jobs.exported("$name.mp3")
        assertEquals("mp3", Jobs.codec(out))
        // Joined by stream copy, each mp3 piece keeps its encoder delay and padding (some tens of ms).
        assertEquals(2000.0, Jobs.probeMs(out).toDouble(), 150.0)
    }

    @Test
    fun aRowOfTheMergeListShowsAFileWithoutADurationTag() {
        Jobs.host()
        // A plain FragmentActivity serves as host, with no app screen around the adapter.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // not registered with the host's MediaMetadataRetriever, so it reads no duration tag
        val file = Jobs.make(File(activity.getExternalFilesDir(null), "untagged.wav"), 1.0)
        // The adapter takes file paths, and the row must still bind and show the name.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = SpliceAdapter(activity, listOf(file.path)) }
        activity.setContentView(list)
        Launcher.idle()
        assertNotNull(Launcher.find(list, "untagged.wav"))
    }
}
