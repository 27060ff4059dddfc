// Stand-in for the HMS Audio Editor SDK's HAETempoPitch: tempo and pitch factors applied with ffmpeg's asetrate/aresample/atempo.
package com.huawei.hms.audioeditor.sdk;

public class HAETempoPitch {
    private float tempo = 1f, pitch = 1f;

    public void changeTempoAndPitchOfFile(float tempo, float pitch) {
        this.tempo = tempo;
        this.pitch = pitch;
    }

    public void applyAudioFile(String inAudioPath, String outAudioDir, String outAudioName, ChangeSoundCallback callback) {
        // asetrate raises the pitch by the factor and speeds up by it too; atempo (0.5 at most per stage) sets the tempo.
        StringBuilder f = new StringBuilder("aresample=44100,asetrate=" + Math.round(44100 * pitch) + ",aresample=44100");
        double t = tempo / pitch;
        for (; t < 0.5; t *= 2) f.append(",atempo=0.5");
        f.append(",atempo=").append(t);
        FfmpegRunner.filterFile(inAudioPath, outAudioDir, outAudioName, f.toString(), callback);
    }
}
