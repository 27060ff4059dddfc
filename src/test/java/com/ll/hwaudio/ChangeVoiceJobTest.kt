/*
 * Runs the voice changer on a file picked through JobKit.throughPicker, which opens 变声 and picks a
 * generated source by name. Saving needs a name first. A finished job writes name.wav, whose pitch
 * JobKit measures, and loads it into the player. Cancelling ends in 已取消, and a deleted source ends
 * in the read-failure message.
 */
package com.ll.hwaudio

import android.net.Uri
import com.lansadex.baseproject.Launcher
import com.ll.hwaudio.ui.changevoice.ChangeVoiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChangeVoiceJobTest {

    @Test
    fun aPickedFileComesOutInTheChosenVoice() {
        val cv = JobKit.throughPicker("变声", ChangeVoiceActivity::class.java, "cv.wav", "synth", "1.5", "sine", "440")
        assertTrue(Launcher.find(cv.window.decorView, "cv.wav") != null)
        Launcher.tap(cv, "保存")
        // Saving with an empty name only shows the toast.
        assertEquals("请先输入名称!", Jobs.toast())

        Launcher.tap(cv, "男声")
        cv.binding.etExtract.setText("cv_male")
        Launcher.tap(cv, "保存")
        val out = JobKit.savedFile()
        // The saved result keeps the typed name with a .wav extension.
        assertEquals("cv_male.wav", out.name)
        // the male voice lowers the pitch to 0.7 of the source's 440 Hz
        assertEquals(308.0, JobKit.pitch(JobKit.pcm(out)), 15.0)
        // and the player now previews the result
        assertEquals(Uri.fromFile(out), cv.binding.pcvPlayer.player!!.currentMediaItem!!.playbackProperties!!.uri)
    }

    @Test
    fun cancelStopsTheRunningVoiceChange() {
        val cv = JobKit.throughPicker("变声", ChangeVoiceActivity::class.java, "long.wav", "synth", "10", "sine", "440")
        cv.binding.etExtract.setText("cv_cancelled")
        Launcher.tap(cv, "保存")
        // The progress dialog must be up before 取消 is tapped, or there would be no running job to
        // stop.
        Jobs.waitFor("progress dialog") { JobKit.text("正在处理") }
        JobKit.tap("取消")
        Jobs.waitFor("cancel") { JobKit.text("已取消") }
        // A cancelled job leaves no file under the typed name in the extract storage folder.
        assertFalse(File(com.huawei.hms.audioeditor.sdk.util.FileUtil.getAudioExtractStorageDirectory(cv), "cv_cancelled.wav").exists())
    }

    @Test
    fun aFileThatCannotBeReadEndsInTheErrorMessage() {
        val cv = JobKit.throughPicker("变声", ChangeVoiceActivity::class.java, "gone.wav", "synth", "1", "sine", "440")
        // The intent's ChangeVoiceType extra holds the source path; deleting that file makes the
        // job fail to read it.
        File(cv.intent.getStringExtra("ChangeVoiceType")!!).delete()
        cv.binding.etExtract.setText("cv_gone")
        Launcher.tap(cv, "保存")
        Jobs.waitFor("the failure") { JobKit.text("处理失败，该文件无法读取或转换") }
    }
}
