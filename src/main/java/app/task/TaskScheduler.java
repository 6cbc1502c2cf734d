package app.task;

/**
 * A scheduler entry; HolderWrapper keeps the three most recent.
 */
public interface TaskScheduler {
}
