// Stand-in for the HMS Audio Editor SDK's HAENoiseReductionFile: denoises with ffmpeg's afftdn filter.
package com.huawei.hms.audioeditor.sdk;

public class HAENoiseReductionFile {
    private FfmpegRunner runner;

    public void applyAudioFile(String inAudioPath, String outAudioDir, String outAudioName, ChangeSoundCallback callback) {
        runner = FfmpegRunner.filterFile(inAudioPath, outAudioDir, outAudioName, "afftdn=nf=-25", callback);
    }

    public void cancel() {
        if (runner != null) runner.cancel();
    }
}
