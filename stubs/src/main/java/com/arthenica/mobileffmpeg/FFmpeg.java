// Stand-in for mobile-ffmpeg's FFmpeg: runs Debian's ffmpeg binary with the same arguments and returns its exit code
// (0 success, 255 cancelled, as mobile-ffmpeg does).
package com.arthenica.mobileffmpeg;

import com.huawei.hms.audioeditor.sdk.FfmpegRunner;
import java.util.Arrays;

public class FFmpeg {
    public static int execute(String[] arguments) {
        FfmpegRunner runner = new FfmpegRunner();
        int rc = runner.run(Arrays.asList(arguments), null);
        Config.lastCommandOutput = runner.output;
        return rc;
    }
}
