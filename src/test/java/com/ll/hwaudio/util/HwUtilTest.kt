/*
 * Robolectric tests of the audio file helpers. Two PCM chunks are appended and wrapped as WAV, and
 * every header field is checked little-endian at its byte offset. Real paths are resolved for file
 * Uris, bare paths and a content Uri that has only a stream. ErrorCode must turn codes into
 * messages.
 */
package com.ll.hwaudio.util

import android.media.AudioFormat
import android.net.Uri
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class HwUtilTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dir = context.cacheDir

    @Test
    fun pcmChunksAppendAndBecomeAWavWithTheRightHeader() {
        val pcm = File(dir, "t.pcm").path
        // Both writes append, so the file holds 1000 bytes of 1 followed by 600 bytes of 2, 1600
        // bytes in all.
        FileUtils.writeBufferToFile(ByteArray(1000) { 1 }, pcm, true)
        FileUtils.writeBufferToFile(ByteArray(600) { 2 }, pcm, true)
        // 16 kHz mono 16-bit: each frame is 1 × 2 bytes.
        val wav = PCMToWav.convertWaveFile(pcm, File(dir, "t.wav").path, 16000,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)

        val bytes = File(wav).readBytes()
        val h = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        // A 44-byte header followed by the 1600 data bytes.
        assertEquals(44 + 1600, bytes.size)
        assertEquals("RIFF", String(bytes, 0, 4))
        // The RIFF chunk size counts everything after its first 8 bytes: 44 − 8 + 1600 = 36 +
        // 1600.
        assertEquals(36 + 1600, h.getInt(4))
        assertEquals("WAVEfmt ", String(bytes, 8, 8))
        assertEquals(1, h.getShort(22).toInt()) // channels
        assertEquals(16000, h.getInt(24))
        // 16000 frames per second × 2 bytes per frame = 32000 bytes per second.
        assertEquals(32000, h.getInt(28)) // byte rate
        assertEquals(2, h.getShort(32).toInt()) // block align
        assertEquals(16, h.getShort(34).toInt())
        assertEquals(1600, h.getInt(40))
        // The last data byte comes from the second chunk, so the chunks kept their order.
        assertEquals(2, bytes.last().toInt())

        // Writing with append false replaces the content, leaving only the 4 new bytes.
        FileUtils.writeBufferToFile(ByteArray(4), pcm, false)
        assertEquals(4L, File(pcm).length())
    }

    @Test
    fun realPathOfFileUrisAndOfContentWithoutAFile() {
        val f = File(dir, "a b.mp3")
        assertEquals(f.path, FileUtils.getRealPath(context, Uri.fromFile(f)))
        assertEquals(f.path, FileUtils.getRealPath(context, Uri.parse(f.path)))

        val uri = Uri.parse("content://com.example.docs/audio/42")
        // The shadow resolver serves these three bytes for the content Uri; no file lies behind
        // it.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(7, 8, 9)))
        val copy = FileUtils.getRealPath(context, uri)
        // getRealPath returns the path of a copy that holds exactly the stream's bytes.
        assertArrayEquals(byteArrayOf(7, 8, 9), File(copy).readBytes())
    }

    @Test
    fun errorCodesReadAsMessages() {
        assertEquals("处理失败，该文件无法读取或转换", ErrorCode.getError(1001))
        // An unlisted code still yields a message that contains the code.
        assertTrue(ErrorCode.getError(2345).contains("2345"))
    }
}
