/*
 * Checks the guitar-score lists opened from the launcher's more tab. page opens entry "吉他谱 n" for
 * an index from 0 to 3. Together the four pages must show the titles of
 * QuPuDataUtils.guitarYuepuDatas in order, two per page. A score's page must show its title and
 * its image resources.
 */
package com.lansadex.module_home

import android.widget.ImageView
import com.lansadex.baseproject.Launcher
import com.lansadex.module_home.ui.QuPuInfoActivity
import com.lansadex.module_home.ui.QupuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QupuTest {

    private fun page(index: Int) = openFromLauncher("吉他谱 ${index + 1}", QupuActivity::class.java)

    @Test
    fun theFourPagesSplitTheScoresInOrderWithoutOverlap() {
        val pages = (0..3).map { i -> texts(page(i).binding.rv) }
        pages.forEach { assertEquals(2, it.size) }
        // Flattening pages 0 to 3 in order and comparing against the whole list proves no title is
        // skipped, repeated or moved to another page.
        assertEquals(QuPuDataUtils.guitarYuepuDatas.map { it.yuepuTitle }, pages.flatten())
    }

    @Test
    fun aScoreOpensItsImagesUnderItsTitle() {
        val list = page(1)
        Launcher.tap(list, "欢乐颂")
        val info = Launcher.open(list, QuPuInfoActivity::class.java)

        assertTrue("欢乐颂" in texts(info.binding.titleBar))
        val imgs = (0 until info.binding.llImgs.childCount).map {
            // createdFromResId gives the resource each ImageView's drawable was loaded from, in
            // the order the views sit in llImgs.
            shadowOf((info.binding.llImgs.getChildAt(it) as ImageView).drawable).createdFromResId
        }
        assertEquals(listOf(R.drawable.qp_page_a, R.drawable.qp_page_b), imgs)
    }
}
