// Stand-in for the HMS Audio Editor SDK's HAEAiDubbingEngine: Debian's espeak-ng speaks the text (one espeak voice per
// speaker, speed as words per minute, volume as amplitude), ffmpeg turns it into 16 kHz mono 16-bit PCM, which reaches
// the callback in chunks on a worker thread, followed by event 7 (task finished). The engine never plays audio itself.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

import android.util.Pair;
import com.huawei.hms.audioeditor.sdk.FfmpegRunner;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class HAEAiDubbingEngine {
    private static final int EVENT_FINISHED = 7, ERROR = 1, CHUNK = 6400;
    /** Speaker type, language, espeak-ng voice, description. */
    private static final String[][] SPEAKERS = {
            {"1", "cmn", "cmn+m1", "普通话 男声一"}, {"2", "cmn", "cmn+m3", "普通话 男声二"}, {"3", "cmn", "cmn+m7", "普通话 男声三"},
            {"4", "cmn", "cmn+f1", "普通话 女声一"}, {"5", "cmn", "cmn+f2", "普通话 女声二"}, {"6", "cmn", "cmn+f4", "普通话 女声三"},
            {"7", "en", "en-us+m3", "English male"}, {"8", "en", "en-us+f2", "English female"}, {"9", "en", "en-gb+f4", "British female"},
            {"10", "yue", "yue+m3", "粤语 男声"}, {"11", "yue", "yue+f2", "粤语 女声"}};
    private volatile HAEAiDubbingConfig config;
    private volatile HAEAiDubbingCallback callback;
    private volatile String current;
    private volatile Process espeak;
    private volatile FfmpegRunner runner;

    public HAEAiDubbingEngine(HAEAiDubbingConfig config) {
        this.config = config;
    }

    public List<String> getLanguages() {
        return new ArrayList<>(List.of("cmn", "en", "yue"));
    }

    public List<HAEAiDubbingSpeaker> getSpeakerNoRequest(String language) {
        List<HAEAiDubbingSpeaker> list = new ArrayList<>();
        for (String[] s : SPEAKERS) if (s[1].equals(language)) list.add(new HAEAiDubbingSpeaker(s[0], s[3]));
        return list;
    }

    public void updateConfig(HAEAiDubbingConfig config) {
        this.config = config;
    }

    public void setAiDubbingCallback(HAEAiDubbingCallback callback) {
        this.callback = callback;
    }

    /** Starts a task (replacing any running one) and returns its id. */
    public String speak(String text, int mode) {
        // mode is not read here, and every call replaces the running task, unlike the SDK, where
        // mode chooses whether a new task is queued behind the current one or flushes it.
        String taskId = UUID.randomUUID().toString().replace("-", "");
        HAEAiDubbingConfig c = config;
        HAEAiDubbingCallback cb = callback;
        current = taskId;
        new Thread(() -> synthesize(taskId, text, c, cb), "HAE-dubbing").start();
        return taskId;
    }

    /** Stops the running task; it reports nothing more. */
    public void stop() {
        current = null;
        Process p = espeak;
        FfmpegRunner r = runner;
        if (p != null) p.destroy();
        if (r != null) r.cancel();
    }

    private void synthesize(String taskId, String text, HAEAiDubbingConfig c, HAEAiDubbingCallback cb) {
        File txt = null, wav = null, pcm = null;
        try {
            String voice = null;
            for (String[] s : SPEAKERS) if (s[0].equals(String.valueOf(c.type))) voice = s[2];
            if (voice == null) throw new IOException("unknown speaker type " + c.type);
            txt = File.createTempFile("dubbing", ".txt");
            wav = File.createTempFile("dubbing", ".wav");
            pcm = File.createTempFile("dubbing", ".pcm");
            Files.writeString(txt.toPath(), text);
            Process p = espeak = new ProcessBuilder(System.getProperty("espeak.path", "espeak-ng"), "-v", voice,
                    "-s", String.valueOf(175 * c.speed / 100), "-a", String.valueOf(c.volume), "-w", wav.getPath(), "-f", txt.getPath())
                    .redirectErrorStream(true).start();
            String log = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) throw new IOException("espeak-ng failed: " + log);
            FfmpegRunner r = runner = new FfmpegRunner();
            if (r.run(List.of("-y", "-i", wav.getPath(), "-f", "s16le", "-acodec", "pcm_s16le", "-ar", "16000", "-ac", "1",
                    pcm.getPath()), null) != 0)
                throw new IOException("ffmpeg failed: " + r.output);
            byte[] data = Files.readAllBytes(pcm.toPath());
            if (taskId.equals(current)) cb.onRangeStart(taskId, 0, text.length());
            for (int off = 0; off < data.length && taskId.equals(current); off += CHUNK)
                cb.onAudioAvailable(taskId, new HAEAiDubbingAudioInfo(Arrays.copyOfRange(data, off, Math.min(data.length, off + CHUNK))),
                        off, new Pair<>(0, text.length()), null);
            if (taskId.equals(current)) cb.onEvent(taskId, EVENT_FINISHED, null);
        } catch (IOException | InterruptedException e) {
            if (taskId.equals(current)) cb.onError(taskId, new HAEAiDubbingError(ERROR, e.getMessage(), e));
        } finally {
            for (File f : new File[]{txt, wav, pcm}) if (f != null) f.delete();
        }
    }
}
