package app.events;

/**
 * A subscriber object with one of its subscriber methods, the type of PendingPost's subscription; nothing reads more.
 */
public final class Subscription {
}
