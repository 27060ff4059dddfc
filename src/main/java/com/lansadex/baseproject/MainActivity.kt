/*
 * Builds the tab bar from the children of tab_row, whose order maps by index onto tabs. Each tap
 * swaps a newly made fragment into container and marks that child selected.
 */
package com.lansadex.baseproject

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.lansadex.module_audioclip6.HomeFragment1
import com.lansadex.module_audioclip6.HomeFragment2
import com.lansadex.module_audioclip6.SettingFragment2

/** Launcher: home (HomeFragment2), tools (HomeFragment1), more (MoreFragment) and settings (SettingFragment2) tabs. */
class MainActivity : AppCompatActivity() {
    /**
     * These are factories, so each show call creates a new fragment instance. Their order must
     * match the child order of tab_row.
     */
    private val tabs = listOf<() -> Fragment>(::HomeFragment2, ::HomeFragment1, ::MoreFragment, ::SettingFragment2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<LinearLayout>(R.id.tab_row).children.forEachIndexed { i, tab -> tab.setOnClickListener { show(i) } }
        // After recreation the fragment manager restores the shown fragment itself, so only a
        // fresh start shows tab 0.
        if (savedInstanceState == null) show(0)
    }

    private fun show(index: Int) {
        supportFragmentManager.beginTransaction().replace(R.id.container, tabs[index]()).commit()
        // Marks only the tapped child as selected, e.g. index 2 selects the third child and clears
        // the others.
        findViewById<LinearLayout>(R.id.tab_row).children.forEachIndexed { i, tab -> tab.isSelected = i == index }
    }
}
