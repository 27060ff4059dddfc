// Base of the HMS Audio Editor SDK stream stand-ins (not an SDK class): processes 16-bit little-endian interleaved PCM
// (44.1 kHz stereo unless set otherwise) frame by frame in plain Java.
package com.huawei.hms.audioeditor.sdk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

abstract class PcmStream {
    static final int PEAK = 0, LOW_PASS = 1, HIGH_PASS = 2;
    int sampleRate = 44100, channels = 2;
    List<Biquad> filters = List.of();

    public byte[] applyPcmData(byte[] pcm) {
        ByteBuffer in = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer out = ByteBuffer.allocate(pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        float[] frame = new float[channels];
        for (int n = pcm.length / (2 * channels); n > 0; n--) {
            for (int c = 0; c < channels; c++) frame[c] = in.getShort() / 32768f;
            process(frame);
            for (float v : frame) out.putShort((short) Math.max(-32768, Math.min(32767, Math.round(v * 32768))));
        }
        return out.array();
    }

    /** Runs the filters over each channel; streams with other effects override it. */
    void process(float[] frame) {
        for (Biquad f : filters)
            for (int c = 0; c < frame.length; c++) frame[c] = f.apply(c, frame[c]);
    }

    public void release() {
    }

    /** Biquad filter (audio EQ cookbook formulas) with its own state per channel. */
    final class Biquad {
        private final double b0, b1, b2, a1, a2;
        private final double[] z1 = new double[channels], z2 = new double[channels];

        Biquad(int kind, double freq, double q, double gainDb) {
            double w = 2 * Math.PI * Math.min(freq, sampleRate * 0.45) / sampleRate, cos = Math.cos(w);
            double alpha = Math.sin(w) / (2 * q), a = Math.pow(10, gainDb / 40);
            double[] b = switch (kind) {
                case PEAK -> new double[]{1 + alpha * a, -2 * cos, 1 - alpha * a, 1 + alpha / a, 1 - alpha / a};
                case LOW_PASS -> new double[]{(1 - cos) / 2, 1 - cos, (1 - cos) / 2, 1 + alpha, 1 - alpha};
                default -> new double[]{(1 + cos) / 2, -(1 + cos), (1 + cos) / 2, 1 + alpha, 1 - alpha};
            };
            b0 = b[0] / b[3];
            b1 = b[1] / b[3];
            b2 = b[2] / b[3];
            a1 = -2 * cos / b[3];
            a2 = b[4] / b[3];
        }

        float apply(int c, float x) {
            double y = b0 * x + z1[c];
            z1[c] = b1 * x - a1 * y + z2[c];
            z2[c] = b2 * x - a2 * y;
            return (float) y;
        }
    }
}
