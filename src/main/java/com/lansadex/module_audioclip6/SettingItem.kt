/*
 * Describes one row of a settings list: its icon, its feature and the trailing arrow icon.
 */
package com.lansadex.module_audioclip6

/**
 * moreIcon defaults to the next-level mipmap, so callers pass only the icon and feature.
 */
data class SettingItem(val icon: Int, val type: SettingFeature, val moreIcon: Int = R.mipmap.icon_nextlevel)
