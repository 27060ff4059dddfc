// Stand-in for the HMS Audio Editor SDK's FileUtil: the SDK's output folder, <public Music>/AudioEditor.
package com.huawei.hms.audioeditor.sdk.util;

import android.content.Context;
import android.os.Environment;
import java.io.File;

public final class FileUtil {
    public static String getAudioExtractStorageDirectory(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "AudioEditor");
        dir.mkdirs();
        return dir.getPath();
    }
}
