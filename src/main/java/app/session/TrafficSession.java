/*
 * Only holds the tracker it was made with, and the tracker cannot be swapped later.
 */
package app.session;

import app.util.TrafficTracker;

/**
 * One measuring run over a TrafficTracker.
 */
public final class TrafficSession {
    public final TrafficTracker tracker;

    public TrafficSession(TrafficTracker tracker) {
        this.tracker = tracker;
    }
}
