// Stand-in for an obfuscated media3 internal (DefaultAnalyticsCollector); members used by the first commit only.
package x0;

import w0.B_2;

public final class o_2 {
    public B_2.Listeners p;

    /** A new event time for the current media period. */
    public a_2 N() {
        return new a_2();
    }

    /** A new event time for the reading media period. */
    public a_2 R() {
        return new a_2();
    }

    /**
     * The body is empty in this stub, while media3's collector passes the event to its listeners.
     */
    public void S(a_2 eventTime, int eventFlag, Object event) {
    }
}
