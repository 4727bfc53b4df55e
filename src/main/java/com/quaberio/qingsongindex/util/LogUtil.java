/*
 * Writes error-level entries under one fixed tag, and writes nothing while Config.logDebug is
 * false.
 */
package com.quaberio.qingsongindex.util;

import android.util.Log;

import com.quaberio.qingsongindex.config.Config;

/**
 * Logs only while Config.logDebug is on.
 */
public class LogUtil {

    private static final String TAG = "qingsongindex";

    public static void e(String msg) {
        if (Config.logDebug) {
            Log.e(TAG, msg);
        }
    }
}
