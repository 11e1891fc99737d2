/*
 * Writes log lines under one tag; a level of 0 or below silences every method, and any positive
 * level logs everything.
 */
package com.dalbedor.baselibrary.util;

import android.util.Log;

/**
 * 日志工具：level 0 关闭日志
 */
public class AppLog {
    private static final String TAG = "AppLog";
    private static int level = 1;

    public static void setLevel(int level) {
        AppLog.level = level;
    }

    public static void log(String msg) {
        if (level > 0) {
            // String.valueOf turns a null message into the text "null".
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (level > 0) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        d(msg);
    }
}
