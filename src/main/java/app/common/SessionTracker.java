package app.common;

/**
 * The target of TaskRunner 28; it carries no state of its own.
 */
public final class SessionTracker {
}
