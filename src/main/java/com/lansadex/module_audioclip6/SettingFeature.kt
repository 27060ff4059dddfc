/*
 * Lists the actions offered on the settings screen, and SettingFragment dispatches on each one.
 */
package com.lansadex.module_audioclip6

enum class SettingFeature {
    隐私协议,
    意见反馈,
    清理缓存,
    关于我们,
    个性化广告设置,
    我的作品,
    使用教程
}
