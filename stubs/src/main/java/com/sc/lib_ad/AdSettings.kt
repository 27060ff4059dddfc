// Stands in for the personalised-ads setting of the ad SDK wrapper com.sc.lib_ad: kept in the app's preferences
// (on unless turned off); the ad requests read it.
package com.sc.lib_ad

import android.content.Context

object AdSettings {
    private fun prefs(context: Context) = context.getSharedPreferences("sc_lib_ad", Context.MODE_PRIVATE)

    fun isPersonalized(context: Context) = prefs(context).getBoolean("personalized", true)

    fun setPersonalized(context: Context, on: Boolean) = prefs(context).edit().putBoolean("personalized", on).apply()
}
