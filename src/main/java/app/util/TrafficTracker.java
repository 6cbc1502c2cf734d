/*
 * Turns cumulative byte readings into differences by remembering the last one. getInstance lazily
 * creates one shared tracker, seeded with 200 MiB, using double-checked locking on the volatile
 * field.
 */
package app.util;

import app.session.TrafficSession;

public final class TrafficTracker {
    public static volatile TrafficTracker instance;
    public long lastValue;

    public TrafficTracker() {
        lastValue = Long.MIN_VALUE;
    }

    // Leaves lastValue at zero.
    public TrafficTracker(int ignored) {
    }

    public static TrafficTracker getInstance() {
        if (instance == null) {
            synchronized (TrafficTracker.class) {
                if (instance == null) {
                    TrafficTracker tracker = new TrafficTracker(0);
                    tracker.lastValue = 200 * 1024 * 1024; // 209715200
                    instance = tracker;
                }
            }
        }
        return instance;
    }

    public TrafficSession createSession() {
        return new TrafficSession(this);
    }

    public long updateAndGetDelta(long bytes) {
        // E.g. from 209715200, a reading of 209716224 returns 1024 and becomes the new baseline.
        long value = bytes - this.lastValue;
        this.lastValue = bytes;
        return value;
    }
}
