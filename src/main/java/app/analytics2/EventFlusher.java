/*
 * Flushes buffered analytics events and sends stored ones unforced, so the lazy strategy can hold
 * them back.
 */
package app.analytics2;

import android.content.Context;

/** Writes the events kept in memory to the event store and sends them, unless the strategy waits. */
public final class EventFlusher {

    public static void flush(Context context) {
        CacheManager.getInstance(context).buildEnvelope(false);
    }
}
