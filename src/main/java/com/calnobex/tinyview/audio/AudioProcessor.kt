/*
 * Builds ffmpeg argument arrays for trimming, re-encoding, speed change, format conversion and
 * concatenation, and runs each through FFmpeg.execute. The return code becomes a Processor:
 * success carries outPath, 255 gives cancel with outPath, and any other code gives failure text.
 * Start and end are milliseconds turned into ffmpeg timestamps by the shared timeFormat.
 */
package com.calnobex.tinyview.audio

import android.util.Log
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.calnobex.tinyview.Processor
import com.calnobex.tinyview.tools.suffix
import java.text.SimpleDateFormat
import java.util.TimeZone

object AudioProcessor {


    /**
     * The GMT+0 zone keeps the local offset out of the formatted millisecond count, so 75500
     * becomes 00:01:15.500.
     */
    private val timeFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("HH:mm:ss.SSS").apply {
            timeZone = TimeZone.getTimeZone("GMT+0")
        }
    }

    fun extraction(path: String, start: Long, end: Long, outPath: String): Processor {
        // -t takes a length, not an end: start 2000 and end 5000 give -t 00:00:03.000. -map a
        // keeps only the audio streams.
        val command = arrayOf("-y", "-i", path, "-ss", timeFormat.format(start), "-t", timeFormat.format((end - start)), "-q:a", "0", "-map", "a", outPath)

        return when (FFmpeg.execute(command)) {
            Config.RETURN_CODE_SUCCESS -> Processor.success(outPath)
            255 -> Processor.cancel(outPath)
            else -> Processor.failure("ffmpeg error")
        }
    }

    fun clip(path: String, start: Long, end: Long, outPath: String): Processor {
        // Same window as extraction, but -acodec copy cuts without re-encoding.
        val command = arrayOf("-y", "-i", path, "-ss", timeFormat.format(start), "-t", timeFormat.format((end - start)), "-acodec", "copy", outPath)

        return when (FFmpeg.execute(command)) {
            Config.RETURN_CODE_SUCCESS -> Processor.success(outPath)
            255 -> Processor.cancel(outPath)
            else -> Processor.failure("ffmpeg error")
        }
    }

    fun speed(path: String, speed: Float, outPath: String): Processor {
        // The speed value goes into the filter as given, so 1.5 gives atempo=1.5.
        val command = arrayOf("-y", "-i", path, "-filter_complex", "atempo=$speed", outPath)

        return when (FFmpeg.execute(command)) {
            Config.RETURN_CODE_SUCCESS -> Processor.success(outPath)
            255 -> Processor.cancel(outPath)
            else -> Processor.failure("ffmpeg error")
        }
    }


    /**
     * 格式转换
     */
    fun convert(path: String, outPath: String): Processor {
        // Dropping empty pieces means an unknown suffix, which maps to "", adds no argument at
        // all, while "-acodec aac" becomes two arguments.
        val convertArgs = getConvertCmd(path.suffix(), outPath.suffix()).split(" ").filter { it.isNotEmpty() }
        val command = (listOf("-y", "-i", path) + convertArgs + listOf(outPath)).toTypedArray()

        return when (FFmpeg.execute(command)) {
            Config.RETURN_CODE_SUCCESS -> Processor.success(outPath)
            255 -> Processor.cancel(outPath)
            else -> Processor.failure("ffmpeg error")
        }
    }

    /**
     * Only the output suffix picks the flags. wav output is forced to mono 16 kHz PCM, and aac and
     * m4a share one encoder.
     */
    private fun getConvertCmd(inputSuffix: String, outPutSuffix: String): String {
        return if (outPutSuffix == "mp3")
            "-acodec libmp3lame"
        else if (outPutSuffix == "wav")
            "-acodec pcm_s16le -ac 1 -ar 16000"
        else if (outPutSuffix == "wma")
            "-acodec wmav2"
        else if (arrayOf("aac", "m4a").contains(outPutSuffix))
            "-acodec aac"
        else if (outPutSuffix == "flac")
            "-c:a flac"
        else
            ""
    }

    /**
     * 文件合并
     */
    fun splice(paths: List<String>, outPath: String): Processor {
        // Joins the paths with | for ffmpeg's concat protocol: [a.mp3, b.mp3] gives
        // concat:a.mp3|b.mp3, and an empty list leaves only concat:.
        var inputPath = ""
        paths.forEachIndexed { index, path ->
            inputPath += if (index!= paths.lastIndex) "$path|" else path
        }

        val command = arrayOf("-y", "-i", "concat:$inputPath", "-c", "copy", outPath)
        Log.v("spliceCmd",command.joinToString(" "))
        return when (FFmpeg.execute(command)) {
            Config.RETURN_CODE_SUCCESS -> Processor.success(outPath)
            255 -> Processor.cancel(outPath)
            else -> Processor.failure("ffmpeg splice error")
        }
    }

}
