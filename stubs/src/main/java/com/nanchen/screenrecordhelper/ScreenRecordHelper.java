// Stands in for com.nanchen.screenrecordhelper.ScreenRecordHelper (the app's fork of a screen-record helper over
// MediaProjection), a device feature. Plain stand-in: it captures nothing; on stop it has Debian's ffmpeg write a
// one-second video to the path given to startRecord, so the code around it runs.
package com.nanchen.screenrecordhelper;

import android.app.Activity;
import android.content.Intent;

import java.io.OutputStream;

public class ScreenRecordHelper {
    public interface OnVideoRecordListener {
        void onStartRecord();

        void onEndRecord();
    }

    private final OnVideoRecordListener listener;
    private String savePath;

    public ScreenRecordHelper(Activity activity, OnVideoRecordListener listener) {
        this.listener = listener;
    }

    public void startRecord(int resultCode, Intent data, int densityDpi, String savePath) {
        this.savePath = savePath;
        listener.onStartRecord();
    }

    public void stopRecord() {
        if (savePath == null) {
            return;
        }
        try {
            Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                    "-i", "color=c=black:s=320x240:d=1", "-pix_fmt", "yuv420p", savePath)
                    .redirectErrorStream(true).start();
            p.getInputStream().transferTo(OutputStream.nullOutputStream());
            p.waitFor();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        savePath = null;
        listener.onEndRecord();
    }

    public void release() {
        savePath = null;
    }
}
