/*
 * Forwards messages to android.util.Log at debug or error level, under MDLog or a given tag.
 * String.valueOf turns a null message into the text "null".
 */
package com.gardevex.mylib.Tools;

import android.util.Log;

/** Log shortcuts under one default tag. */
public class Logs {
    private static final String TAG = "MDLog";

    public static void Debug(String msg) { Log.d(TAG, String.valueOf(msg)); }

    public static void Debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void Error(String msg) { Log.e(TAG, String.valueOf(msg)); }

    public static void Error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
