// Stand-in for the HMS Audio Editor SDK's HAEChangeVoiceFile: changes the voice with the voice type's ffmpeg filter.
package com.huawei.hms.audioeditor.sdk;

public class HAEChangeVoiceFile {
    private ChangeVoiceOption option;
    private FfmpegRunner runner;

    public void changeVoiceOption(ChangeVoiceOption option) {
        this.option = option;
    }

    public void applyAudioFile(String inAudioPath, String outAudioDir, String outAudioName, ChangeSoundCallback callback) {
        runner = FfmpegRunner.filterFile(inAudioPath, outAudioDir, outAudioName, option.getVoiceType().filter, callback);
    }

    public void cancel() {
        if (runner != null) runner.cancel();
    }
}
