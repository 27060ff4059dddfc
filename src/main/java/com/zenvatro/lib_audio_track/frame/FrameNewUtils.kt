package com.zenvatro.lib_audio_track.frame

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.arthenica.mobileffmpeg.FFmpeg
import com.blankj.utilcode.util.ConvertUtils
import com.zenvatro.lib_audio_track.entity.CombinationMediaEntity
import java.io.File
import java.util.concurrent.Executors

/**
 * Cuts one thumbnail per second of a video (frame n at n s, 54dp high JPEGs in the cache dir) with
 * ffmpeg, then hands each frame to the listener on the main thread, adding it to the entity's
 * allFrameList first.
 */
class FrameNewUtils(private val context: Context) {
    private var decodeFrameListener: DecodeFrameListener? = null
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setDecodeFrameListener(listener: DecodeFrameListener) {
        decodeFrameListener = listener
    }

    fun addVideoToTask(entity: CombinationMediaEntity) {
        executor.execute {
            val dir = File(context.cacheDir, "frames/" + Integer.toHexString(entity.videoPath.hashCode()))
            dir.deleteRecursively()
            dir.mkdirs()
            val height = ConvertUtils.dp2px(54f)
            FFmpeg.execute(arrayOf("-v", "quiet", "-i", entity.videoPath,
                "-vf", "fps=1,scale=-2:$height", "-q:v", "5", File(dir, "%d.jpg").path))
            val frames = generateSequence(1) { it + 1 }.map { File(dir, "$it.jpg") }
                .takeWhile { it.exists() }.toList()
            frames.forEachIndexed { second, file ->
                mainHandler.post {
                    entity.addFramePathToAllList(file.path)
                    decodeFrameListener?.onDecodeOneFrame(entity, second, file.path)
                }
            }
            mainHandler.post { decodeFrameListener?.oneItemDecodeFinish(entity, entity.allFrameList) }
        }
    }

    interface DecodeFrameListener {
        fun oneItemDecodeFinish(videoTrackInfoEntity: CombinationMediaEntity, framePathList: MutableList<String>)
        fun onDecodeOneFrame(videoTrackInfoEntity: CombinationMediaEntity, timeSeconds: Int, path: String)
    }
}
