package com.zenvatro.lib_audio_track.interfaces;

import java.util.List;

/** Told on the main thread when the waveform of a file has been decoded. */
public interface AudioWaveDataListener {
    void onWaveData(String path, List<Float> waveData);
}
