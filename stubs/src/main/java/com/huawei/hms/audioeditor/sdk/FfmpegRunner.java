// Helper of the HMS Audio Editor SDK and mobile-ffmpeg stand-ins (not part of either): runs Debian's ffmpeg binary
// (system property ffmpeg.path, else "ffmpeg" on the PATH), reads its progress and can be cancelled.
package com.huawei.hms.audioeditor.sdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FfmpegRunner {
    /** Error code the SDK stand-ins report when ffmpeg fails; exit code of a cancelled run (as mobile-ffmpeg). */
    public static final int FAIL = 1001, CANCELLED = 255;
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(\\.\\d+)?)");
    private Process process;
    private volatile boolean cancelled;
    /** Everything ffmpeg printed during the last run. */
    public volatile String output = "";

    /** Runs ffmpeg with args and waits; progress (0-99), if given, is fed from ffmpeg's -progress output. */
    public int run(List<String> args, IntConsumer progress) {
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("ffmpeg.path", "ffmpeg"), "-nostdin", "-hide_banner"));
        if (progress != null) cmd.addAll(List.of("-progress", "pipe:1", "-nostats"));
        cmd.addAll(args);
        StringBuilder out = new StringBuilder();
        try {
            Process p;
            synchronized (this) {
                if (cancelled) return CANCELLED;
                p = process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            }
            double duration = 0;
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                out.append(line).append('\n');
                Matcher m = DURATION.matcher(line);
                if (duration == 0 && m.find())
                    duration = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
                if (progress != null && duration > 0 && line.matches("out_time_us=\\d+"))
                    progress.accept((int) Math.min(99, Long.parseLong(line.substring(12)) / 1e4 / duration));
            }
            int rc = p.waitFor();
            return cancelled ? CANCELLED : rc;
        } catch (IOException | InterruptedException e) {
            out.append(e);
            return cancelled ? CANCELLED : 1;
        } finally {
            output = out.toString();
        }
    }

    /** Stops the running (or next) ffmpeg process. */
    public synchronized void cancel() {
        cancelled = true;
        if (process != null) process.destroy();
    }

    /** Runs ffmpeg on a new thread writing out, then reports progress, success (with out), failure or cancel. */
    public FfmpegRunner start(List<String> args, String out, IntConsumer progress, Consumer<String> success,
                              IntConsumer fail, Runnable cancel) {
        new Thread(() -> {
            int rc = run(args, progress);
            if (cancelled) {
                new File(out).delete();
                cancel.run();
            } else if (rc == 0) {
                progress.accept(100);
                success.accept(out);
            } else fail.accept(FAIL);
        }, "HAE-ffmpeg").start();
        return this;
    }

    /** A job that passes the audio of in through an ffmpeg filter into outDir/name.<in's extension>. */
    static FfmpegRunner filterFile(String in, String outDir, String name, String filter, ChangeSoundCallback cb) {
        int dot = in.lastIndexOf('.');
        String out = outFile(outDir, name, dot > in.lastIndexOf('/') ? in.substring(dot + 1) : "wav");
        return new FfmpegRunner().start(List.of("-y", "-i", in, "-vn", "-af", filter, out), out,
                cb::onProgress, cb::onSuccess, cb::onFail, cb::onCancel);
    }

    /** dir/name.ext (dir made if missing), with a time suffix if that file already exists. */
    public static String outFile(String dir, String name, String ext) {
        new File(dir).mkdirs();
        File f = new File(dir, name + "." + ext);
        return (f.exists() ? new File(dir, name + "_" + System.currentTimeMillis() + "." + ext) : f).getPath();
    }
}
