/*
 * Sends stored analytics at once as a forced envelope, so the lazy strategy cannot delay it.
 */
package app.analytics2;

import android.content.Context;

/** Sends what is stored now: the events in memory go to the store, then into an envelope. */
public final class LogFlusher {

    public static void flush(Context context) {
        CacheManager cache = CacheManager.getInstance(context);
        cache.flushCache();
        cache.buildEnvelope(true);
    }
}
