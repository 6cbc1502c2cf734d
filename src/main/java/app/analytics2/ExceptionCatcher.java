/*
 * Records an uncaught exception as an __error event with its stack trace and time, writes it
 * straight to the event store, then passes the exception on to the previous handler.
 */
package app.analytics2;

import android.util.Log;

import app.analytics.AnalyticsCore;

import org.json.JSONObject;

/** Stores an uncaught exception as an error event, then hands it to the handler that was there before. */
public final class ExceptionCatcher implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler defaultHandler;
    public AnalyticsCore core;

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            JSONObject event = new JSONObject();
            event.put("id", "__error");
            event.put("ts", System.currentTimeMillis());
            event.put("error", Log.getStackTraceString(error));
            CacheManager cache = CacheManager.getInstance(AnalyticsCore.context);
            cache.saveEvent(event);
            // It is flushed at once rather than left buffered, since the process may end when the
            // handler chain finishes.
            cache.flushCache();
        } catch (Throwable ignored) {
        }
        // Any failure while recording is swallowed, so the previous handler still runs. When none
        // is set, the exception goes no further.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, error);
        }
    }
}
