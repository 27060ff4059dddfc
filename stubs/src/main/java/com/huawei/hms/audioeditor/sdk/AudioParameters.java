// Stand-in for the HMS Audio Editor SDK's AudioParameters: equalizer presets, ten band gains in dB (-10..10).
package com.huawei.hms.audioeditor.sdk;

public final class AudioParameters {
    /** Centre frequencies (Hz) of the ten equalizer bands the presets and the equalizer classes use. */
    static final int[] EQ_BANDS = {31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};

    public static final int[] EQUALIZER_POP_VALUE = {2, 3, 4, 2, 0, -1, 0, 2, 3, 3};
    public static final int[] EQUALIZER_CLASSICAL_VALUE = {4, 3, 2, 1, -1, -1, 0, 2, 3, 4};
    public static final int[] EQUALIZER_JAZZ_VALUE = {3, 2, 1, 2, -2, -2, 0, 1, 2, 3};
    public static final int[] EQUALIZER_ROCK_VALUE = {5, 4, 3, 1, -1, -1, 1, 3, 4, 5};
    public static final int[] EQUALIZER_RB_VALUE = {6, 5, 3, 1, -2, -1, 1, 2, 3, 4};
    public static final int[] EQUALIZER_BALLADS_VALUE = {1, 2, 2, 1, 0, 1, 2, 2, 1, 0};
    public static final int[] EQUALIZER_DANCE_MUSIC_VALUE = {7, 6, 4, 0, -1, -2, 0, 2, 4, 5};
    public static final int[] EQUALIZER_CHINESE_STYLE_VALUE = {0, 1, 2, 3, 2, 1, 2, 3, 2, 1};

    /** ffmpeg filter chain applying the ten band gains (resampled to 44.1 kHz so every band lies below Nyquist). */
    static String eqFilter(int[] gains) {
        StringBuilder f = new StringBuilder("aresample=44100");
        for (int i = 0; i < EQ_BANDS.length; i++)
            if (gains[i] != 0) f.append(",equalizer=f=").append(EQ_BANDS[i]).append(":t=o:w=1:g=").append(gains[i]);
        return f.toString();
    }
}
