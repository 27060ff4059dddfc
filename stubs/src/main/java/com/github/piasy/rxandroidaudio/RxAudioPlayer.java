/*
 * Stand-in for com.github.piasy:rxandroidaudio's RxAudioPlayer: one shared android.media.MediaPlayer.
 * play() emits true once the file plays, completes when a non-looping file ends, and fails when the
 * file can't be played.
 */
package com.github.piasy.rxandroidaudio;

import android.media.MediaPlayer;

import java.io.IOException;

import io.reactivex.Observable;

public final class RxAudioPlayer {
    private static final RxAudioPlayer INSTANCE = new RxAudioPlayer();
    private MediaPlayer mPlayer;

    private RxAudioPlayer() {
    }

    public static RxAudioPlayer getInstance() {
        return INSTANCE;
    }

    public Observable<Boolean> play(PlayConfig config) {
        return Observable.create(emitter -> {
            stopPlay();
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(config.mAudioFile.getAbsolutePath());
                player.setLooping(config.mLooping);
                player.setOnCompletionListener(mp -> emitter.onComplete());
                player.setOnErrorListener((mp, what, extra) -> {
                    emitter.tryOnError(new IOException("play error " + what + "/" + extra));
                    return true;
                });
                player.prepare();
                player.start();
            } catch (IOException | RuntimeException e) {
                player.release();
                throw e;
            }
            synchronized (this) {
                mPlayer = player;
            }
            emitter.onNext(true);
        });
    }

    public synchronized boolean stopPlay() {
        if (mPlayer == null) {
            return false;
        }
        mPlayer.setOnCompletionListener(null);
        mPlayer.setOnErrorListener(null);
        try {
            mPlayer.stop();
        } catch (IllegalStateException ignored) {
            // never started: release is enough
        }
        mPlayer.release();
        mPlayer = null;
        return true;
    }

    public synchronized void pause() {
        if (mPlayer != null) mPlayer.pause();
    }

    public synchronized void resume() {
        if (mPlayer != null) mPlayer.start();
    }

    public synchronized MediaPlayer getMediaPlayer() {
        return mPlayer;
    }
}
