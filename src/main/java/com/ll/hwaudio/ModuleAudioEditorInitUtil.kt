/*
 * Runs the audio editor module's startup once per Application. It initialises AGConnect, points
 * the OSS resource manager at a server URL chosen by build type, and then hands the Application to
 * the cache, database, storage and waveform helpers.
 */
package com.ll.hwaudio

import android.app.Application
import android.content.Context

import com.ixlevel.lib_audioselect.database.AudioMediaDataBase
import com.ixlevel.lib_audioselect.utils.CacheUtils
import com.blankj.utilcode.util.AppUtils
import com.huawei.agconnect.AGConnectInstance
import com.zenvatro.lib_audio_track.utils.AudioWaveDataUtils
import com.ll.hwaudio.util.StorageUtils
import com.shineyie.android.oss.OssResManager

object ModuleAudioEditorInitUtil {
    @JvmStatic
    fun init(context: Application) {
        AGConnectInstance.initialize(context)
        initOss(context)
        CacheUtils.init(context)
        AudioMediaDataBase.init(context)
        StorageUtils.init(context)
        AudioWaveDataUtils.getInstance().setApplication(context)
    }

    // The resource server is a setting (system property "res.server.url") served on this machine.
    val RES_SYS_RELEASE_URL: String get() = System.getProperty("res.server.url", "http://localhost:8090/other/api/v1/")
    /**
     * Debug builds resolve to the same URL as release. Both re-read the system property on every
     * access, so a changed value takes effect at the next initOss call.
     */
    val RES_SYS_DEBUG_URL get() = RES_SYS_RELEASE_URL
    fun initOss(context: Context) {
        OssResManager.init(
            context,
            if (AppUtils.isAppDebug()) RES_SYS_DEBUG_URL else RES_SYS_RELEASE_URL
        )
    }

}
