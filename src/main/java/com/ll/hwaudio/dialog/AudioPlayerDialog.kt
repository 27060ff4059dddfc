/*
 * Dialog that plays one Song with ExoPlayer and shows its title and duration. A button toggles
 * between pause and play. onCreate builds the lazy player on first use, gives it a FileProvider
 * content URI for the song's file, and starts playback right away. Dismissing the dialog releases
 * the player.
 */
package com.ll.hwaudio.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.core.content.FileProvider
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.ll.hwaudio.R
import com.ll.hwaudio.databinding.DialogAudioPlayerBinding
import com.ll.hwaudio.entity.Song
import java.io.File

class AudioPlayerDialog(val song: Song, context: Context) :
    Dialog(context, R.style.StyleBaseDialog) {
    private val player by lazy {
        SimpleExoPlayer.Builder(this@AudioPlayerDialog.context).build()
    }

    private val binding by lazy {
        DialogAudioPlayerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dm = DisplayMetrics()
        window!!.windowManager.defaultDisplay.getMetrics(dm)
        //设置dialog宽度
        binding.llContainer.minimumWidth = dm.widthPixels
        setContentView(binding.root)
        binding.name.text = song.title
        binding.time.text = song.duration
        binding.pcvPlayer.player = player
        binding.stop.setOnClickListener {
            // The label names what the next tap will do. After pausing it reads play, and after
            // playing it reads pause.
            if (player.isPlaying) {
                player.pause()
                binding.stop.text = "播放"
            } else {
                player.play()
                binding.stop.text = "暂停"
            }
        }
        // The authority is the package name plus .fileProvider. It must match a provider the app
        // declares, or getUriForFile throws.
        val mediaItemUri =
            FileProvider.getUriForFile(
                context,
                context.packageName + ".fileProvider",
                File(song.path)
            )
        player.setMediaItem(MediaItem.fromUri(mediaItemUri))
        player.prepare()
        player.play()

        //dialog消失时释放播放器
        setOnDismissListener {
            player.release()
        }
    }
}
