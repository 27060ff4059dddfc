// Stand-in for the HMS Audio Editor SDK's HAEChangeVoiceStreamCommon: a pitch shifter in plain Java (two cross-faded
// taps sliding through a 50 ms delay line).
package com.huawei.hms.audioeditor.sdk;

public class HAEChangeVoiceStreamCommon extends PcmStream {
    private float pitch = 1f;
    private float[][] line;
    private int size, write;
    private double delay;

    /** 0 when the format can be processed (16-bit, mono or stereo), else -1. */
    public int setAudioFormat(int bitDepth, int channels, int sampleRate) {
        if (bitDepth != 16 || channels < 1 || channels > 2 || sampleRate <= 0) return -1;
        this.channels = channels;
        this.sampleRate = sampleRate;
        line = null;
        return 0;
    }

    public void changeVoiceType(VoiceTypeCommon type) {
        pitch = type.pitch;
    }

    @Override
    void process(float[] frame) {
        if (line == null) {
            size = sampleRate / 20;
            line = new float[channels][size];
            write = 0;
            delay = 0;
        }
        delay = (delay + 1 - pitch + size) % size;
        double gain = Math.pow(Math.sin(Math.PI * delay / size), 2);
        for (int c = 0; c < channels; c++) {
            line[c][write] = frame[c];
            frame[c] = (float) (gain * tap(line[c], write - delay) + (1 - gain) * tap(line[c], write - delay - size / 2.0));
        }
        write = (write + 1) % size;
    }

    private float tap(float[] b, double pos) {
        pos = (pos + 2 * size) % size;
        int i = (int) pos;
        double frac = pos - i;
        return (float) (b[i] * (1 - frac) + b[(i + 1) % size] * frac);
    }
}
