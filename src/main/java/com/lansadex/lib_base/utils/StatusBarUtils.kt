/*
 * Applies a status-bar style to an activity through ImmersionBar: the bar is made transparent, its
 * icon colour follows BarState.isLight, and it is shown or hidden.
 */
package com.lansadex.lib_base.utils

import android.app.Activity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

object StatusBarUtils {

    /** isLight: a light bar, drawn with dark icons. */
    data class BarState(val isLight: Boolean = false, val statusBarShow: BarShowState = BarShowState.FLAG_SHOW_BAR)

    /**
     * Names must match BarHide constants, because initBar converts by name; a renamed entry makes
     * valueOf throw.
     */
    enum class BarShowState { FLAG_SHOW_BAR, FLAG_HIDE_BAR }

    fun initBar(activity: Activity, state: BarState) {
        ImmersionBar.with(activity)
            .transparentStatusBar()
            .statusBarDarkFont(state.isLight)
            .hideBar(BarHide.valueOf(state.statusBarShow.name))
            .init()
    }
}
