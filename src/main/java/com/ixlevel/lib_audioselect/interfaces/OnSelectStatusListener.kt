package com.ixlevel.lib_audioselect.interfaces

/**
 * Told after the shared selection changed, so the bottom strip can redraw.
 */
interface OnSelectStatusListener {
    fun refreshBottomData()
}
