/*
 * hasPending is false while no handler is set; otherwise it tells whether message 771 is waiting
 * in the handler's queue.
 */
package app.timer;

import android.os.Handler;

/**
 * The analytics work handler, where the foreground-count check (message 771) waits.
 */
public final class ForegroundTimer {
    public static Handler handler;

    public static synchronized boolean hasPending() {
        return handler != null && handler.hasMessages(771);
    }
}
