/*
 * Robolectric tests of PianoActivity reached from the launcher. One test maps touch points on the
 * keyboard to SoundPool resources through the shadow pool. The other grants the recording
 * permission, answers the capture request with RESULT_OK, stops the recording, saves it under a
 * typed name and checks the copy in Movies and its MediaStore row. Leaving the screen is refused
 * while recording and allowed after saving.
 */
package com.zaltabex.module_shengyue_pqh

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lansadex.module_home.idle
import com.lansadex.module_home.idleUntil
import com.lansadex.module_home.openFromLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PianoTest {

    /**
     * Sends a down event and an up event 50 ms later at the same point straight to the view, so
     * that the keyboard's touch handling decides which key plays.
     */
    private fun tap(v: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun eachKeyPlaysItsNoteAndBlackKeysLieOverTheWhiteOnes() {
        val piano = openFromLauncher("钢琴", PianoActivity::class.java)
        val kb = piano.binding.pianokeyboard
        // The shadow of the sound manager's SoundPool records which resources were played.
        val pool = shadowOf(MySoundManager.getSoundPlayManager(null)!!.soundPool)
        // The keyboard spans eight white keys, so one key is an eighth of its width.
        val key = kb.width / 8f
        val whites = listOf(R.raw.pn_c4, R.raw.pn_d4, R.raw.pn_e4, R.raw.pn_f4, R.raw.pn_g4, R.raw.pn_a4, R.raw.pn_b4, R.raw.pn_c5)
        whites.forEachIndexed { i, note ->
            pool.clearPlayed()
            // The centre of white key i at 90% of the height, below the black keys.
            tap(kb, (i + 0.5f) * key, kb.height * 0.9f)
            assertTrue(pool.wasResourcePlayed(note))
        }
        // Between C and D: the black key C# above, the white keys below it.
        pool.clearPlayed()
        // x = key is the border between C and D. At 30% height it lands on the black C# that
        // overlaps both.
        tap(kb, key, kb.height * 0.3f)
        assertTrue(pool.wasResourcePlayed(R.raw.pn_cs4))
        assertFalse(pool.wasResourcePlayed(R.raw.pn_c4) || pool.wasResourcePlayed(R.raw.pn_d4))
        // Just left of that border and low down, the touch falls on C alone.
        tap(kb, key * 0.95f, kb.height * 0.9f)
        assertTrue(pool.wasResourcePlayed(R.raw.pn_c4))
    }

    @Test
    fun aRecordingStartedStoppedAndSavedEndsInTheGalleryUnderTheTypedName() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val piano = openFromLauncher("钢琴", PianoActivity::class.java)
        val record = piano.binding.stratRecord

        record.performClick()
        // Starting the recording asks for screen capture through an activity for result. Feeding
        // back RESULT_OK lets the recording begin.
        val capture = shadowOf(piano).nextStartedActivityForResult
        shadowOf(piano).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        assertTrue(record.isSelected)
        Thread.sleep(1100) // the elapsed time is read from the wall clock
        // Runs tasks posted for the next 1000 ms so the elapsed-time label is refreshed.
        idle(1000)
        // The label must show between one and nine seconds.
        assertTrue(piano.binding.starttime.text.matches(Regex("00:0[1-9]")))

        // Leaving is refused while recording.
        piano.onBackPressedDispatcher.onBackPressed()
        assertFalse(piano.isFinishing)
        assertEquals("请先停止录制后继续", ShadowToast.getTextOfLatestToast())

        record.performClick()
        // Stopping the recording resets the button and label, and a save dialog with a name field
        // and "保存" appears.
        idle()
        assertFalse(record.isSelected)
        assertEquals("开始录制", piano.binding.starttime.text.toString())
        val root = piano.window.decorView
        val ok = root.findViewById<TextView>(R.id.btnOk)
        assertEquals("保存", ok.text.toString())
        root.findViewById<EditText>(R.id.edit).setText("我的曲子")
        ok.performClick()
        // Saving is asynchronous; the test waits until the success toast is shown.
        idleUntil { ShadowToast.getTextOfLatestToast() == "保存成功,请前往相册查看" }

        assertEquals("保存成功,请前往相册查看", ShadowToast.getTextOfLatestToast())
        val saved = File(Environment.getExternalStorageDirectory(), "${Environment.DIRECTORY_MOVIES}/我的曲子.mp4")
        // The saved video in Movies is a same-length copy of the cached screen_record.mp4.
        assertEquals(File(piano.cacheDir, "screen_record.mp4").length(), saved.length())
        assertTrue(saved.length() > 0)
        piano.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media.DISPLAY_NAME), null, null, null
        )!!.use { assertTrue(it.moveToFirst() && it.getString(0) == "我的曲子.mp4") }
        // isFinishing is read before the back press, through also, and is still false. Once saved,
        // the back press is no longer refused and the screen finishes.
        assertFalse(piano.isFinishing.also { piano.onBackPressedDispatcher.onBackPressed() })
        assertTrue(piano.isFinishing)
    }
}
