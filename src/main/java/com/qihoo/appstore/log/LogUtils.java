/*
 * Thin wrappers over android.util.Log: isDebug checks whether the CleanPlugin tag is loggable at
 * DEBUG, while debug and info log under the caller's tag without checking it.
 */
package com.qihoo.appstore.log;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "CleanPlugin";

    /** On with `adb shell setprop log.tag.CleanPlugin DEBUG`. */
    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
