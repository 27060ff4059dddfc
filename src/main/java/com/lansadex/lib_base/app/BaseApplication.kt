/*
 * Stores the running Application in a static field during onCreate so code without a Context can
 * reach it. The field is null before that.
 */
package com.lansadex.lib_base.app

import android.app.Application

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
    }

    companion object {
        @JvmField
        var application: BaseApplication? = null

        @JvmStatic
        fun getApplication(): BaseApplication? = application
    }
}
