/*
 * Writes debug-level log lines, either under the fixed tag ShoppingGuide or under a tag the caller
 * gives.
 */
package com.garvito.shoppingguide.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
