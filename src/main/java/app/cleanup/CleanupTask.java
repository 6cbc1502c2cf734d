/*
 * Drains a reference queue held in the holder's second slot and passes each reference back to the
 * holder.
 */
package app.cleanup;

import app.analytics2.ComponentHolder;

import java.lang.ref.ReferenceQueue;

/**
 * Kind 21: the loop of the active-resources thread. Each reference the collector queues is handed
 * back to the holder (ComponentHolder kind 21) until the thread is interrupted.
 */
public final class CleanupTask implements Runnable {
    private final ComponentHolder holder;

    public CleanupTask(ComponentHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void run() {
        while (true) {
            try {
                // remove blocks until the collector queues a reference, so the loop idles without
                // polling.
                holder.onResourceReleased((e3.a_2) ((ReferenceQueue<?>) holder.second).remove());
            } catch (InterruptedException e) {
                // The interrupt flag is set again before exiting, so the thread's owner can still
                // see it.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
