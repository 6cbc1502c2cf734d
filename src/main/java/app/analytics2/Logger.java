/*
 * Writes error and info messages to the Android log under one fixed tag.
 */
package app.analytics2;

import android.util.Log;

public final class Logger {
    private static final String TAG = "MovieCat";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
