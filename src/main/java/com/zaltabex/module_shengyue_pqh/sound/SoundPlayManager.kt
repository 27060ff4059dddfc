/*
 * Builds one SoundPool for music playback that mixes at most six streams, and loads each note
 * resource when constructed.
 */
package com.zaltabex.module_shengyue_pqh.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/** Loads the note tones [notes] (raw resources) into a SoundPool; play(i) sounds note i. */
class SoundPlayManager(context: Context, notes: IntArray) {
    val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(6)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        .build()
    private val soundIds = notes.map { soundPool.load(context, it, 1) }

    fun play(note: Int) {
        // Plays once at full volume and normal rate. note indexes notes, so it must lie in 0 until
        // notes.size.
        soundPool.play(soundIds[note], 1f, 1f, 1, 0, 1f)
    }
}
