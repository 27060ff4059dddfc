/*
 * Drives the 我的作品 screen, reached from the settings tab, over real files made by Media.make. It
 * covers playing, sharing, locating, renaming and deleting a listed file, refusing bad rename
 * targets, and the storage-permission flow. Helpers find a row by its shown title, open that row's
 * overflow menu (whose popup Jobs.popup returns) and tap an action by its text. Each test starts
 * the app afresh and checks results both on disk and in the list's views.
 */
package com.lansadex.module_audioclip6

import android.app.Activity
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.lansadex.baseproject.Launcher
import com.ll.hwaudio.Jobs
import com.ll.hwaudio.R
import com.ll.hwaudio.dialog.AudioPlayerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyWorksTest {

    /**
     * Taps 设置 and then 我的作品 on the main screen and waits for the MyAudioActivity this starts.
     */
    private fun openMyWorks(main: Activity): MyAudioActivity {
        Launcher.tap(main, "设置")
        Launcher.tap(main, "我的作品")
        return Launcher.open(main, MyAudioActivity::class.java)
    }

    private fun row(screen: MyAudioActivity, title: String): View {
        val list = screen.binding.rvFilelist
        // Only children the RecyclerView has laid out are searched, and single() fails when no row
        // or more than one row shows the title.
        return (0 until list.childCount).map { list.getChildAt(it) }.single { Launcher.find(it, title) != null }
    }

    private fun menu(screen: MyAudioActivity, title: String, action: String) {
        row(screen, title).findViewById<View>(R.id.imageView).performClick()
        // Idling lets the popup opened by the menu icon appear before its action is tapped.
        Launcher.idle()
        Launcher.tap(Jobs.popup(), action)
    }

    @Test
    fun listsMadeAudioAndPlaysSharesRenamesAndDeletesIt() {
        val main = Launcher.start()
        val audio = Media.make("take.1.mp3")
        val screen = openMyWorks(main)

        row(screen, "take.1.mp3").findViewById<View>(R.id.imageView5).performClick()  // one tap
        Launcher.idle()
        // The play icon opens an AudioPlayerDialog whose song is the tapped file, compared by
        // path.
        val player = ShadowDialog.getLatestDialog() as AudioPlayerDialog
        assertTrue(player.isShowing)
        assertEquals(audio.path, player.song.path)
        player.dismiss()

        menu(screen, "take.1.mp3", "分享")
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Sharing starts a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        menu(screen, "take.1.mp3", "文件位置")
        assertNotNull(Launcher.find(Jobs.popup(), "请前往 ${audio.path}"))

        menu(screen, "take.1.mp3", "重命名")
        val box = Jobs.popup().findViewById<EditText>(R.id.text)
        // The box is filled with the name minus its last extension, so "take.1.mp3" gives "take.1"
        // and the inner dot survives.
        assertEquals("take.1", box.text.toString())
        box.setText("song")
        Launcher.tap(Jobs.popup(), "确定")
        // The old extension is kept, so "song" becomes song.mp3 in the same folder. The old file
        // is gone and the list shows the new title.
        val renamed = File(audio.parent, "song.mp3")
        assertTrue(renamed.exists())
        assertFalse(audio.exists())
        assertNotNull(Launcher.find(screen.window.decorView, "song.mp3"))

        menu(screen, "song.mp3", "删除")
        Launcher.tap(Jobs.popup(), "确定")
        // Confirming the delete removes both the file and its row.
        assertFalse(renamed.exists())
        assertNull(Launcher.find(screen.window.decorView, "song.mp3"))
    }

    @Test
    fun renameRefusesUnchangedEmptyOrTakenNamesAndMakesNoFolderForAMissingFile() {
        val main = Launcher.start()
        val audio = Media.make("memo.mp3")
        val screen = openMyWorks(main)
        menu(screen, "memo.mp3", "重命名")
        // box holds what Jobs.renameRefusals returns and is used below as the rename dialog's text
        // box; the file must still exist after that call.
        var box = Jobs.renameRefusals()
        assertTrue(audio.exists())

        // a name another file already has leaves both files as they are
        val other = File(audio.parent, "other.mp3").apply { writeText("kept") }
        box.setText("other")
        Launcher.tap(Jobs.popup(), "确定")
        // Taking another file's name shows 名称已存在 and leaves other.mp3 with its content, which is
        // checked before the test removes it.
        assertEquals("名称已存在", Jobs.toast())
        assertEquals("kept", other.readText())
        assertTrue(audio.exists() && other.delete())
        menu(screen, "memo.mp3", "重命名")
        box = Jobs.popup().findViewById(R.id.text)

        audio.delete()  // gone since the list was read
        box.setText("other")
        Launcher.tap(Jobs.popup(), "确定")
        // Renaming a file that no longer exists creates nothing at the old path or at the new one.
        assertFalse(File(audio.path).exists())
        assertFalse(File(audio.parent, "other.mp3").exists())
    }

    @Test
    fun withoutStorageAccessItAsksOnceThenPointsToTheSettings() {
        val main = Launcher.start()
        val ops = main.getSystemService(AppOpsManager::class.java)
        // MODE_ERRORED on the all-files op makes the app see all-files access as not granted.
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, main.applicationInfo.uid, main.packageName, AppOpsManager.MODE_ERRORED)
        val first = openMyWorks(main)
        val ask = shadowOf(first).nextStartedActivity
        // The first visit sends the user to the system all-files-access page; the cancelled result
        // is then delivered back and the screen closed.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.action)
        shadowOf(first).receiveResult(ask, Activity.RESULT_CANCELED, null)
        first.finish()

        val second = openMyWorks(main)
        // The second visit starts nothing by itself and shows an alert instead. The alert's
        // positive button opens the app's details page in the system settings.
        assertNull(shadowOf(second).peekNextStartedActivity())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Launcher.idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(second).nextStartedActivity.action)
    }
}
