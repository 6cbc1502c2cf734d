/*
 * A callback pair for session boundaries. The start call carries the start time, end time and
 * duration.
 */
package app.analytics2;

/**
 * Told when an analytics session starts or ends.
 */
public interface SessionListener {
    void onSessionStart(String sessionId, long startTime, long endTime, long duration);

    void onSessionEnd(String sessionId, long startTime);
}
