/*
 * Drives the main screen through Launcher by the texts it shows: the bottom tabs and their pages,
 * home tiles opening their screens, and the all-files-access gate before a tile opens. Taps go
 * through the nearest clickable parent and idle the looper afterwards.
 */
package com.lansadex.baseproject

import com.ll.hwaudio.ui.chooseaudio.AudioFilesPickerActivity
import com.ll.hwaudio.ui.extractaudio.ExtractAudioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun startsOnHomeWithItsTabsAndEachTabShowsItsPage() {
        val main = Launcher.start()
        // Each label's text is passed as the assertion message, so a failure names the missing
        // one.
        listOf("首页", "工具", "更多", "设置", "剪辑", "转换").forEach { assertNotNull(it, Launcher.find(main.window.decorView, it)) }
        Launcher.tap(main, "工具")
        assertNotNull(Launcher.find(main.window.decorView, "AI配音"))
        Launcher.tap(main, "更多")
        assertNotNull(Launcher.find(main.window.decorView, "钢琴"))
        Launcher.tap(main, "设置")
        listOf("我的作品", "清理缓存", "使用教程", "关于我们").forEach { assertNotNull(it, Launcher.find(main.window.decorView, it)) }
    }

    @Test
    fun homeTilesOpenTheirScreensOnceStorageAccessIsGranted() {
        val main = Launcher.start()
        Launcher.tap(main, "合并")
        // Only the recorded intent is checked; the target screen is not built.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AudioFilesPickerActivity::class.java.name, intent.component!!.className)
        Launcher.tap(main, "提取")
        assertEquals(ExtractAudioActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutAllFilesAccessATileAsksOnTheSettingsScreenAndOpensNothing() {
        val main = Launcher.start()
        val ops = main.getSystemService(android.app.AppOpsManager::class.java)
        // MODE_ERRORED on this app op makes the app lack all-files access.
        ops.setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, main.applicationInfo.uid, main.packageName, android.app.AppOpsManager.MODE_ERRORED)
        Launcher.tap(main, "转换")
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(main).nextStartedActivity.action)
        // Null here proves the tile started nothing beyond the settings screen.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
