/* Stand-in for com.github.piasy:rxandroidaudio's PlayConfig: the file to play and whether it loops. */
package com.github.piasy.rxandroidaudio;

import java.io.File;

public final class PlayConfig {
    final File mAudioFile;
    final boolean mLooping;

    private PlayConfig(Builder builder) {
        mAudioFile = builder.mAudioFile;
        mLooping = builder.mLooping;
    }

    /**
     * This stub has only file sources and looping; the library also plays URLs and resources.
     */
    public static Builder file(File file) {
        return new Builder(file);
    }

    public static final class Builder {
        private final File mAudioFile;
        private boolean mLooping;

        private Builder(File file) {
            mAudioFile = file;
        }

        public Builder looping(boolean looping) {
            mLooping = looping;
            return this;
        }

        public PlayConfig build() {
            return new PlayConfig(this);
        }
    }
}
