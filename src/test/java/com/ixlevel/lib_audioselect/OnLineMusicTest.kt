/*
 * Exercises the picker's online page against the loopback resource server that PickerHost serves,
 * using a catalogue of two categories and three tones. Setup writes that catalogue before each
 * test. Each test then switches the picker to its online page and waits for network loads to fill
 * the lists. Downloads go through started services, which the test runs by hand. Using a
 * downloaded track stores it in the common-use table, and the next opening lists it from there.
 */
package com.ixlevel.lib_audioselect

import android.app.Activity
import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.ixlevel.lib_audioselect.PickerHost.rows
import com.ixlevel.lib_audioselect.PickerHost.waitUntil
import com.ixlevel.lib_audioselect.activity.MusicSelectActivity
import com.ixlevel.lib_audioselect.activity.OnLineMusicListActivity
import com.ixlevel.lib_audioselect.database.AudioMediaDataBase
import com.ixlevel.lib_audioselect.databinding.ItemLocalAudioInfoLayoutBinding
import com.ixlevel.lib_audioselect.utils.AudioConfig
import com.ixlevel.lib_audioselect.utils.AudioSelectorBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OnLineMusicTest {

    @Before
    fun setUp() {
        PickerHost.install()
        // A negative category marks an item as recommended and its absolute value is the category,
        // so Morning is recommended in category 1 while Evening and Night sit in category 2.
        PickerHost.catalogue(mapOf(1 to "轻音乐", 2 to "钢琴"), listOf("Morning" to -1, "Evening" to 2, "Night" to 2))
    }

    @After
    fun tearDown() = PickerHost.tearDown()

    /**
     * Tapping the indicator must move the pager to page 1, the online page.
     */
    private fun openOnlinePage(): MusicSelectActivity {
        val caller = PickerHost.start(Activity::class.java)
        AudioSelectorBuilder.with(caller).mode(AudioConfig.Mode.SINGLE).forResult(5)
        val picker = PickerHost.start(MusicSelectActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent)
        picker.findViewById<View>(R.id.magicIndicator).performClick()
        assertEquals(1, picker.findViewById<ViewPager>(R.id.viewPager).currentItem)
        return picker
    }

    /**
     * The recommended list and the common-use list share the rvMusicView id; in tree order index 0
     * is recommended and 1 is common use.
     */
    private fun lists(activity: Activity) =
        PickerHost.find(PickerHost.decor(activity), RecyclerView::class.java).filter { it.id == R.id.rvMusicView }

    private fun names(list: RecyclerView) = rows(list).map { ItemLocalAudioInfoLayoutBinding.bind(it).tvAudioName.text.toString() }

    @Test
    fun recommendedTrackIsDownloadedPreviewedUsedAndThenListedAsCommonUse() {
        val picker = openOnlinePage()
        val recommended = lists(picker)[0]
        waitUntil { recommended.adapter!!.itemCount == 1 }
        assertEquals(listOf("Morning"), names(recommended))
        rows(recommended)[0].performClick()
        // Robolectric does not run the download service by itself, so each poll runs any started
        // services until playback begins.
        waitUntil { PickerHost.runStartedServices(); RxAudioPlayer.getInstance().mediaPlayer?.isPlaying == true }
        // The download is cached as cacheDir/OnlineMusic/<name>.wav.
        val cached = File(picker.cacheDir, "OnlineMusic/Morning.wav")
        assertTrue(cached.length() > 0)
        assertEquals("Morning", picker.playAudioView!!.binding.tvAudioName.text.toString())
        picker.playAudioView!!.binding.tvUse.performClick()
        assertEquals(200, shadowOf(picker).resultCode)
        assertEquals(listOf(cached.path), shadowOf(picker).resultIntent.getSerializableExtra("audio_path_list"))
        // install empties the common-use table before each test, so Morning is its only entry.
        assertEquals(listOf("Morning"), AudioMediaDataBase.getInstance().audioMediaDao.allCommonUseAudio.map { it.mediaName })
        // The next opening lists it under "common use".
        val next = openOnlinePage()
        // The use container switches the online page to the common-use list.
        next.findViewById<View>(R.id.useContainer).performClick()
        val commonUse = lists(next)[1]
        waitUntil { commonUse.adapter!!.itemCount == 1 }
        assertEquals(listOf("Morning"), names(commonUse))
    }

    @Test
    fun categoryOpensItsOwnList() {
        val picker = openOnlinePage()
        val pager = picker.findViewById<ViewPager>(R.id.topCategoryView)
        waitUntil { pager.adapter?.count == 1 }
        // Measuring and laying out the pager and grid makes the GridView create its children;
        // without that, getChildAt would return null.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 800)
        val grid = PickerHost.find(pager, GridView::class.java).first()
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 800)
        assertEquals(2, grid.adapter.count)
        // Child 1 is the second category, id 2, so its cover starts the list screen with
        // CATEGORY_ID 2.
        grid.getChildAt(1).findViewById<View>(R.id.ivCover).performClick()
        val intent = shadowOf(picker).nextStartedActivity
        assertEquals(2, intent.getIntExtra("CATEGORY_ID", 0))
        val screen = PickerHost.start(OnLineMusicListActivity::class.java, intent)
        assertEquals("钢琴", screen.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        val list = lists(screen)[0]
        waitUntil { list.adapter!!.itemCount == 2 }
        // Rows keep the catalogue's order for that category.
        assertEquals(listOf("Evening", "Night"), names(list))
        screen.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(screen.isFinishing)
    }
}
