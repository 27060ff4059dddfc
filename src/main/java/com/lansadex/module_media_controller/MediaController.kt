package com.lansadex.module_media_controller

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** One app-wide player; its current item and play state are offered as flows. */
class MediaController(context: Context) {
    private val player = SimpleExoPlayer.Builder(context).build()
    private val _currentMediaItem = MutableStateFlow<MediaItem?>(null)
    private val _isPlaying = MutableStateFlow(false)
    val currentMediaItem: StateFlow<MediaItem?> = _currentMediaItem
    val isPlaying: StateFlow<Boolean> = _isPlaying

    init {
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                _isPlaying.value = isPlaying
            }
        })
    }

    /** Plays [item] from its start; when it is already the current item, pauses or resumes it. */
    fun playOrPause(item: MediaItem) {
        if (item.mediaId == _currentMediaItem.value?.mediaId) {
            playOrPause()
            return
        }
        _currentMediaItem.value = item
        player.setMediaItem(item)
        player.prepare()
        player.play()
    }

    fun playOrPause() {
        if (player.isPlaying) {
            player.pause()
            return
        }
        if (player.playbackState == Player.STATE_ENDED) player.seekTo(0)
        player.play()
    }
}
