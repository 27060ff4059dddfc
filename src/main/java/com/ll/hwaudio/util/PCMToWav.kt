package com.ll.hwaudio.util

import android.media.AudioFormat
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

object PCMToWav {

    /**
     * Writes the raw PCM of inFilename to outFilename as a WAV file (44-byte RIFF header, then the
     * samples) and returns outFilename. channelConfig is an AudioFormat channel mask (MONO or
     * STEREO), audioEncoding an AudioFormat encoding (PCM_8BIT or PCM_16BIT).
     */
    @JvmStatic
    fun convertWaveFile(inFilename: String, outFilename: String, sampleRate: Int, channelConfig: Int, audioEncoding: Int): String {
        // A channel mask has one bit set per channel.
        val channels = Integer.bitCount(channelConfig)
        val bits = if (audioEncoding == AudioFormat.ENCODING_PCM_8BIT) 8 else 16
        val pcm = File(inFilename)
        val dataLength = pcm.length().toInt()
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + dataLength).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort())
            .putInt(sampleRate).putInt(sampleRate * channels * bits / 8)
            .putShort((channels * bits / 8).toShort()).putShort(bits.toShort())
            .put("data".toByteArray()).putInt(dataLength)
        FileOutputStream(outFilename).use { out ->
            out.write(header.array())
            pcm.inputStream().use { it.copyTo(out) }
        }
        return outFilename
    }
}
