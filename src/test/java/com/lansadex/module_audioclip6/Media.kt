package com.lansadex.module_audioclip6

import com.lansadex.baseproject.HostSetup
import java.io.File
import java.nio.file.Files

/** Made media files. */
object Media {
    /** A 2 s tone (or, for .mp4 and .mkv, a 2 s video with that tone) made with ffmpeg and put in external storage. */
    fun make(name: String): File {
        val out = File(Files.createTempDirectory("media").toFile(), name)
        val video = if (name.endsWith(".mp4") || name.endsWith(".mkv")) listOf("-f", "lavfi", "-i", "color=c=blue:s=64x64:d=2", "-c:v", "mpeg4", "-shortest") else listOf()
        val cmd = listOf("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=2") + video + out.path
        check(ProcessBuilder(cmd).inheritIO().start().waitFor() == 0) { "ffmpeg failed" }
        return HostSetup.addMedia(out)
    }
}
