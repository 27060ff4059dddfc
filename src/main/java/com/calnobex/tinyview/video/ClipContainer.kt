package com.calnobex.tinyview.video

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Returns (position, offset into the first visible item, total scroll). It assumes every item is
 * as wide as the first visible one. For example, position 3, width 100 and left -40 give (3, 40,
 * 340).
 */
fun RecyclerView.getScollXDistance(): Triple<Int, Int, Int> {
    val layoutManager = layoutManager as LinearLayoutManager
    val position = layoutManager.findFirstVisibleItemPosition()
    val firstVisiableChildView = layoutManager.findViewByPosition(position)
    return if (firstVisiableChildView != null) {
        val itemWidth = firstVisiableChildView.width
        Triple(position, -firstVisiableChildView.left, position * itemWidth - firstVisiableChildView.left)
    } else {
        Triple(position, 0, 0)
    }
}
