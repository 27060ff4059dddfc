package com.lansadex.baseproject

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.kongzue.dialogx.DialogX
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_data.old.database.DaoUtils
import com.lansadex.lib_permission.center.PersonalAdManagerActivity
import com.lansadex.lib_permission.center.PrivacySettingActivity
import com.lansadex.module_audioclip6.MyAudioActivity
import com.lansadex.module_setting.AboutUsActivity
import com.lansadex.module_setting.FeedbackActivity
import com.lansadex.module_media_controller.mediaControllerModule
import com.ll.hwaudio.ModuleAudioEditorInitUtil
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** The app: makes the init calls the modules rely on and registers the ARouter pages. */
class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        ModuleAudioEditorInitUtil.init(this)
        DaoUtils.init(this)
        DialogX.init(this)
        ARouter.init(this)
        routerHost()
        routes.forEach { (path, page) ->
            ARouter.getInstance().addRouteGroup { atlas ->
                atlas[path] = RouteMeta.build(RouteType.ACTIVITY, page, path, path.split("/")[1], null, -1, Int.MIN_VALUE)
            }
        }
        // The host (Robolectric) makes a new Application per test in one process: drop the previous one's Koin.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(mediaControllerModule)
        }
    }

    /**
     * What ARouter's scan of the APK's dex files does on a device, and finds nothing on this host: its own services
     * (navigation needs the interceptor service) join the routes; and ARouter, whose state outlives an Application
     * on this host, serves this one.
     */
    private fun routerHost() {
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, this)
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        router.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
    }

    companion object {
        /** The ARouter paths the screens navigate to, each with its page. */
        val routes = mapOf<String, Class<*>>(
            "/common1/route/MyAudioActivity" to MyAudioActivity::class.java,
            "/setting/route/ABOUT_US_PAGE" to AboutUsActivity::class.java,
            "/setting/route/FEEDBACK_PAGE" to FeedbackActivity::class.java,
            "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY" to PrivacySettingActivity::class.java,
            "/PermissionCenter/route/PERSONAL_AD_MANAGER_ACTIVITY" to PersonalAdManagerActivity::class.java,
        )
    }
}
