// Stand-in for a renamed analytics SDK internal (the record kinds of an envelope); members used by the first commit only.
package events;

public final class EventTypes {
    public static final String[] ALL = {"sessions", "events"};
}
