/* Stand-in for the maker's com.shineyie.android.base.util.LogUtil: logs through android.util.Log. */
package com.shineyie.android.base.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
