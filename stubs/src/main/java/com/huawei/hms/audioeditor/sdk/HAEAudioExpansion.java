// Stand-in for the HMS Audio Editor SDK's HAEAudioExpansion: format conversion and audio extraction from video through ffmpeg.
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import java.io.File;
import java.util.List;

public class HAEAudioExpansion {
    private static final HAEAudioExpansion INSTANCE = new HAEAudioExpansion();
    private FfmpegRunner transform;

    public static HAEAudioExpansion getInstance() {
        return INSTANCE;
    }

    /** Converts to format (mp3, wav, flac...; ffmpeg picks the codec from it) into <SDK folder>/transform. */
    public void transformAudioUseDefaultPath(Context context, String inAudioPath, String format, OnTransformCallBack callback) {
        String name = new File(inAudioPath).getName().replaceFirst("\\.[^.]*$", "");
        String out = FfmpegRunner.outFile(FileUtil.getAudioExtractStorageDirectory(context) + "/transform", name, format);
        FfmpegRunner runner = new FfmpegRunner();
        transform = runner.start(List.of("-y", "-i", inAudioPath, "-vn", out), out, callback::onProgress, callback::onSuccess,
                code -> callback.onFail(code, runner.output), callback::onCancel);
    }

    public void cancelTransformAudio() {
        if (transform != null) transform.cancel();
    }

    /** Writes the video's audio track to outDir/name.mp3. */
    public void extractAudio(Context context, String videoPath, String outDir, String name, AudioExtractCallBack callback) {
        String out = FfmpegRunner.outFile(outDir, name, "mp3");
        new FfmpegRunner().start(List.of("-y", "-i", videoPath, "-vn", out), out, callback::onProgress, callback::onSuccess,
                callback::onFail, callback::onCancel);
    }
}
