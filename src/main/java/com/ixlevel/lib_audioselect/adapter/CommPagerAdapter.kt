/*
 * Serves pages by index from a list fixed at construction, and the page count is the list's size.
 * The behavior value goes unchanged to FragmentPagerAdapter, which decides how off-screen pages
 * are handled in their lifecycle.
 */
package com.ixlevel.lib_audioselect.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages over a fixed list of fragments.
 */
class CommPagerAdapter(private val fragments: List<Fragment>, fm: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fm, behavior) {

    /**
     * Positions must stay below fragments.size.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
