/*
 * Checks that the settings list adapter binds each item's title into its row and reports the
 * tapped row's item to its click listener. The test hosts a RecyclerView in a ShowDocActivity
 * window and gives the adapter two items. It then measures and lays out the list by hand, so the
 * view holders exist before any assertion. The listener records each clicked item's type in order.
 */
package com.lansadex.lib_base

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.module_audioclip6.R
import com.lansadex.module_audioclip6.SettingFeature
import com.lansadex.module_audioclip6.SettingItem
import com.lansadex.module_audioclip6.SettingItemAdapter
import com.lansadex.module_audioclip6.ShowDocActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingItemAdapterTest {

    @Test
    fun rowsShowTheDataAndATapGivesThatRowsItem() {
        val activity = Robolectric.buildActivity(ShowDocActivity::class.java).setup().get()
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(FrameLayout(activity).apply { addView(rv, 480, 800) })
        val adapter = SettingItemAdapter()
        rv.adapter = adapter
        val clicked = mutableListOf<SettingFeature>()
        adapter.setOnClickListener { clicked += it.type }
        adapter.setNewData(listOf(SettingItem(R.mipmap.icon_wdzp_wd, SettingFeature.我的作品), SettingItem(R.mipmap.icon_qlhc_wd, SettingFeature.清理缓存)))
        // Scrolling to the last row and then measuring and laying out at 480 by 800 binds the
        // holder for position 1. Without the layout pass, findViewHolderForAdapterPosition would
        // return null and the !! below would throw.
        rv.scrollToPosition(1)
        rv.measure(480, 800)
        rv.layout(0, 0, 480, 800)

        assertEquals(2, adapter.itemCount)
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("清理缓存", row.findViewById<TextView>(R.id.item_title).text.toString())
        row.performClick()
        // The recorded list must hold exactly one entry, so the single tap calls the listener once
        // and with the second item.
        assertEquals(listOf(SettingFeature.清理缓存), clicked)
    }
}
