/*
 * start returns the Timer, so the caller can cancel the ticking.
 */
package app.timer;

import app.util.DelayedDispatchTask;
import app.util.Refreshable;

import java.util.Date;
import java.util.Timer;

/**
 * A clock: the time it shows and the view that shows it. start() ticks it on a Timer; each tick
 * (DelayedDispatchTask, TaskRunner 3) sets the date to now and refreshes the view on the main thread.
 */
public final class TimerTarget {
    public final Date date = new Date();
    public final Refreshable refreshable;

    public TimerTarget(Refreshable refreshable) {
        this.refreshable = refreshable;
    }

    public Timer start(long periodMs) {
        // A daemon timer, so it never keeps the VM from exiting on its own.
        Timer timer = new Timer(true);
        // A delay of 0 makes the first tick run at once, then every periodMs, e.g. 1000 for one
        // tick each second.
        timer.schedule(new DelayedDispatchTask(this), 0L, periodMs);
        return timer;
    }
}
