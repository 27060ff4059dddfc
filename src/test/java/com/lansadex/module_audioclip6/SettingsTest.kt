/*
 * Walks through the settings tab: the cache row's size and clearing it, the page each row opens,
 * sending feedback, the privacy page's permission states and the personal-ad switch. settings
 * starts the app on that tab, and open taps a row by text and waits for the given activity. shows
 * asserts that a text appears somewhere in a page's view tree, using the text as the failure
 * message. first searches depth-first for the first view of a class.
 */
package com.lansadex.module_audioclip6

import android.Manifest
import android.app.Activity
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import com.allen.library.SuperTextView
import com.lansadex.baseproject.Launcher
import com.ll.hwaudio.Jobs
import com.lansadex.lib_permission.center.PersonalAdManagerActivity
import com.lansadex.lib_permission.center.PrivacySettingActivity
import com.lansadex.module_setting.AboutUsActivity
import com.lansadex.module_setting.FeedbackActivity
import com.lansadex.module_setting.FeedbackService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private fun settings(): Activity = Launcher.start().also { Launcher.tap(it, "设置") }

    private fun <T : Activity> open(main: Activity, row: String, page: Class<T>): T {
        Launcher.tap(main, row)
        return Launcher.open(main, page)
    }

    private fun shows(page: Activity, text: String) = assertNotNull(text, Launcher.find(page.window.decorView, text))

    @Test
    fun cacheSizeIsShownAndClearingAfterConfirmShowsTheNewSize() {
        val main = Launcher.start()
        // 3000 bytes in a subfolder of cacheDir is 3000 / 1024 = 2.93 KB, the text the cache row
        // shows on the right.
        File(main.cacheDir, "pages").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(3000))
        Launcher.tap(main, "设置")
        val row = main.findViewById<SuperTextView>(R.id.stHuanCun)
        assertEquals("2.93KB", row.rightString.toString())

        Launcher.tap(main, "清理缓存")
        Launcher.tap(main, "确定")
        // Moving the main looper's clock on by 2 s runs what the confirmed clearing posted to the
        // main thread. After that, the cache folder is empty and the row reads 0B.
        shadowOf(main.mainLooper).idleFor(Duration.ofSeconds(2))
        assertTrue(main.cacheDir.listFiles()!!.isEmpty())
        assertEquals("0B", row.rightString.toString())
    }

    @Test
    fun eachRowOpensItsPage() {
        val main = settings()
        // Here 我的作品 only has to open its activity; its behaviour is covered in MyWorksTest.
        open(main, "我的作品", MyAudioActivity::class.java)

        val doc = open(main, "使用教程", ShowDocActivity::class.java)
        shows(doc, "使用教程")
        assertEquals("https://help.example/docs/guide", shadowOf(doc.binding.webview).lastLoadedUrl)

        val about = open(main, "关于我们", AboutUsActivity::class.java)
        shows(about, "音频剪辑")
        shows(about, "版本 1.0")

        // The default -1 tells a missing extra apart from the 0 that the 意见反馈 row must pass as
        // "position".
        assertEquals(0, open(main, "意见反馈", FeedbackActivity::class.java).intent.getIntExtra("position", -1))
        open(main, "隐私设置", PrivacySettingActivity::class.java)
        open(main, "个性化广告设置", PersonalAdManagerActivity::class.java)
    }

    @Test
    fun feedbackIsSentOnlyWithText() {
        val page = open(settings(), "意见反馈", FeedbackActivity::class.java)
        // An empty submit shows a toast and writes no feedback file.
        Launcher.tap(page, "提交")
        assertEquals("请输入反馈内容", Jobs.toast())
        assertFalse(FeedbackService.file(page).exists())

        first(page.window.decorView, EditText::class.java)!!.setText("导出太慢")
        Launcher.tap(page, "提交")
        // A filled submit writes a line where the text follows a tab-separated 0, and then the
        // page finishes.
        assertTrue(FeedbackService.file(page).readText().contains("\t0\t导出太慢"))
        assertTrue(page.isFinishing)
    }

    /**
     * Checks the view itself before its children, in child order, and returns null when nothing in
     * the tree is of that class.
     */
    private fun <T : View> first(v: View, type: Class<T>): T? =
        if (type.isInstance(v)) type.cast(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it), type) } }

    @Test
    fun privacyPageShowsPermissionStatesAndLeadsToTheSystemSettings() {
        val main = settings()
        val page = open(main, "隐私设置", PrivacySettingActivity::class.java)
        // By default record-audio is not granted, while all-files access reads as granted.
        shows(page, "录音：未开启")
        shows(page, "所有文件访问：已开启")
        Launcher.tap(page, "前往系统设置")
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // The system-settings intent points at this package through a package: URI.
        assertEquals("package:" + page.packageName, intent.dataString)
        shadowOf(page.application).grantPermissions(Manifest.permission.RECORD_AUDIO)  // turned on there
        // A newly opened privacy page reads the permission again, so it now shows 已开启.
        shows(open(main, "隐私设置", PrivacySettingActivity::class.java), "录音：已开启")
    }

    @Test
    fun theAdSwitchIsReadByTheAdLibrary() {
        val main = settings()
        val page = open(main, "个性化广告设置", PersonalAdManagerActivity::class.java)
        Launcher.tap(page, "个性化广告推荐")  // on by default: now off
        Launcher.tap(main, "首页")  // the home page asks for its ad
        // The ad library logs each request under the lib_ad tag; the last entry is the one the
        // home page just made.
        val asked = ShadowLog.getLogsForTag("lib_ad").last().msg
        assertTrue(asked, asked.contains("personalised: false"))
        Launcher.tap(main, "设置")
        // Reopening the page shows the switch still off, so the choice is stored and not only held
        // by the first page.
        assertFalse(first(open(main, "个性化广告设置", PersonalAdManagerActivity::class.java).window.decorView, Switch::class.java)!!.isChecked)
    }
}
