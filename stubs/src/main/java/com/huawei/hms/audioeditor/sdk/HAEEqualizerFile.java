// Stand-in for the HMS Audio Editor SDK's HAEEqualizerFile: ten band gains applied with ffmpeg's equalizer filters.
package com.huawei.hms.audioeditor.sdk;

public class HAEEqualizerFile {
    private int[] gains = new int[10];
    private FfmpegRunner runner;

    public void setEqValueOfFile(int[] gains) {
        this.gains = gains.clone();
    }

    public void applyAudioFile(String inAudioPath, String outAudioDir, String outAudioName, ChangeSoundCallback callback) {
        runner = FfmpegRunner.filterFile(inAudioPath, outAudioDir, outAudioName, AudioParameters.eqFilter(gains), callback);
    }

    public void cancel() {
        if (runner != null) runner.cancel();
    }
}
