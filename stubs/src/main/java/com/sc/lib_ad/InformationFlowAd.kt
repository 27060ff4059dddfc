// Stands in for the ad SDK wrapper com.sc.lib_ad (not served): information-flow ad calls in every
// form the app uses. It shows no ad: the container is emptied and hidden, and the request (with the
// personalised-ads setting) is logged.
@file:JvmName("InformationFlowAd")

package com.sc.lib_ad

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

fun loadInformationFlowAd(activity: Activity, container: ViewGroup) {
    Log.i("lib_ad", "information-flow ad request, personalised: ${AdSettings.isPersonalized(activity)}; none shown")
    container.removeAllViews()
    container.visibility = View.GONE
}

fun destroyInformationFlowAd(activity: Activity) {
}

@JvmName("loadInActivity")
fun Activity.loadInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(this, container)

@JvmName("destroyInActivity")
fun Activity.destroyInformationFlowAd() = destroyInformationFlowAd(this)

fun Fragment.loadInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(requireActivity(), container)

fun Fragment.destroyInformationFlowAd() = destroyInformationFlowAd(requireActivity())
