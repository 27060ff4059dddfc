/*
 * Builds its list in code rather than from a layout: four guitar-score entries, two light-music
 * entries and a piano entry. Each entry is a padded TextView whose tap runs its opener.
 */
package com.lansadex.baseproject

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lansadex.module_home.ui.QupuActivity
import com.lansadex.module_host_qingyinyue.QingYinYueActivity
import com.zaltabex.module_shengyue_pqh.PianoActivity

/** The "more" tab: one entry per page of the guitar scores and the light-music lists, and the piano. */
class MoreFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Each entry pairs a title with a lambda. it is the zero-based page index passed to start,
        // while the title shows it plus one, e.g. it 2 opens page 2 titled with 3. The piano pair
        // is appended as a single element.
        val entries = (0..3).map { "吉他谱 ${it + 1}" to { QupuActivity.start(context, "吉他谱 ${it + 1}", it) } } +
            (0..1).map { "轻音乐 ${it + 1}" to { QingYinYueActivity.start(context, "轻音乐 ${it + 1}", it) } } +
            ("钢琴" to { startActivity(Intent(context, PianoActivity::class.java)) })
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        entries.forEach { (title, open) ->
            list.addView(TextView(context).apply {
                text = title
                textSize = 16f
                // Padding values are raw pixels, not dp.
                setPadding(48, 36, 48, 36)
                setOnClickListener { open() }
            })
        }
        // The ScrollView lets the list scroll once the entries outgrow the screen.
        return ScrollView(context).apply { addView(list) }
    }
}
