// Stand-in for mobile-ffmpeg's Config: the success code and the output of the last command.
package com.arthenica.mobileffmpeg;

import android.util.Log;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    static volatile String lastCommandOutput = "";

    /** Writes the last command's output to the log with the given priority (android.util.Log.ERROR...). */
    public static void printLastCommandOutput(int logPriority) {
        Log.println(logPriority, "mobile-ffmpeg", lastCommandOutput);
    }
}
