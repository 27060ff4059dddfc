package com.lansadex.lib_base.constants

object AppConfigInfo {
    /** Distribution channel of the build; some features are hidden on certain channels. */
    @JvmField
    var CHANNEL = "default"
}
