package com.zenvatro.lib_audio_track.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.blankj.utilcode.util.Utils;
import com.zenvatro.lib_audio_track.Constants;
import com.zenvatro.lib_audio_track.entity.AJAudioEntity;
import com.zenvatro.lib_audio_track.interfaces.AudioWaveDataListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes the waveform of each audio file once, in the background, and keeps it by path. A
 * waveform is one bar per FRAME_MS of audio: the frame's peak amplitude scaled so that full scale
 * is MAX_SHOW_HEIGHT px. Decoding runs ffmpeg (mono, 8 kHz, s16le into a file in the cache);
 * results and listener calls are delivered on the main thread.
 */
public class AudioWaveDataUtils {
    /** Bar height in px of a full-scale frame; the track views set it from their own sizes. */
    public static int MAX_SHOW_HEIGHT =
            (int) (Constants.AUDIO_TRACK_HEIGHT - Constants.AUDIO_TRACK_WAVE_MARGIN * 2);
    public static final int SAMPLE_RATE = 8000;
    public static final int FRAME_MS = 50;

    private static volatile AudioWaveDataUtils instance;

    private final Map<String, List<Float>> waveDataMap = new ConcurrentHashMap<>();
    private final Set<String> decoding = ConcurrentHashMap.newKeySet();
    private final List<AudioWaveDataListener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AudioWaveDataUtils getInstance() {
        if (instance == null) {
            synchronized (AudioWaveDataUtils.class) {
                if (instance == null) instance = new AudioWaveDataUtils();
            }
        }
        return instance;
    }

    public void setApplication(Application application) {
        mainHandler = new Handler(application.getMainLooper());
    }

    public void addListener(AudioWaveDataListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AudioWaveDataListener listener) {
        listeners.remove(listener);
    }

    public List<Float> getWaveData(String path) {
        return path == null ? null : waveDataMap.get(path);
    }

    /** Queues the entity's file unless it is decoded or being decoded already. */
    public void addToDecodeTask(AJAudioEntity entity) {
        final String path = entity.getFilePath();
        if (waveDataMap.containsKey(path) || !decoding.add(path)) return;
        executor.execute(() -> {
            final List<Float> data = decode(path, MAX_SHOW_HEIGHT);
            mainHandler.post(() -> {
                decoding.remove(path);
                if (data == null) return;
                waveDataMap.put(path, data);
                for (AudioWaveDataListener listener : listeners) listener.onWaveData(path, data);
            });
        });
    }

    public void clear() {
        waveDataMap.clear();
    }

    /** The waveform of a file, or null when ffmpeg can't decode it. */
    static List<Float> decode(String path, int maxShowHeight) {
        int perFrame = SAMPLE_RATE * FRAME_MS / 1000;
        List<Float> frames = new ArrayList<>();
        File pcm = new File(Utils.getApp().getCacheDir(), "wave-" + Integer.toHexString(path.hashCode()) + ".pcm");
        try {
            if (FFmpeg.execute(new String[]{"-y", "-v", "quiet", "-i", path,
                    "-ac", "1", "-ar", String.valueOf(SAMPLE_RATE), "-f", "s16le", pcm.getPath()}) != 0) return null;
            int peak = 0, count = 0, low;
            try (InputStream in = new BufferedInputStream(new FileInputStream(pcm))) {
                while ((low = in.read()) != -1) {
                    int high = in.read();
                    if (high == -1) break;
                    peak = Math.max(peak, Math.abs((short) ((high << 8) | low)));
                    if (++count == perFrame) {
                        frames.add(peak * (float) maxShowHeight / 32768f);
                        peak = 0;
                        count = 0;
                    }
                }
            }
            if (count > 0) frames.add(peak * (float) maxShowHeight / 32768f);
            if (frames.isEmpty()) return null;
        } catch (Exception e) {
            return null;
        } finally {
            pcm.delete();
        }
        return frames;
    }
}
