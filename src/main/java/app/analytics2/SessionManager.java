/*
 * Tracks analytics sessions across the SessionPrefs preferences and the event store. The
 * preferences hold the current id with its a_start_time and a_end_time. The store keeps each
 * session's end time and its type 1 packets. Every method returns quietly when the preferences are
 * unavailable, and each store use first calls EventStore.getInstance with the context.
 */
package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;

import dispatch.Dispatcher;
import eventdb.EventStore;
import prefs.SessionPrefs;

import org.json.JSONObject;

/**
 * Session start and end. Ids come from the session tracker (ComponentHolder kind 0); each started
 * session has a row in __sd whose __f is its end time (0 while it runs).
 */
public final class SessionManager {
    public static Context context;
    public static long lastActivityEndTime;
    public static boolean countForeground;
    public static boolean sessionChanged;
    public static String sessionId;

    /** A new session: its id, with its row in __sd. */
    public static String createSessionId(Context c) {
        String id = ComponentHolder.getInstance().getSessionId(c);
        EventStore.getInstance(c);
        // An end time of 0 marks the new session as running.
        EventStore.putSession(id, 0L);
        return id;
    }

    /** Starts the stored session at ts when it has no row yet; forced, a running one restarts at ts. Makes no id: 4103 does. */
    public static void startSession(Context c, long ts, boolean force) {
        SharedPreferences preferences = SessionPrefs.get(c);
        if (preferences == null) {
            return;
        }
        EventStore.getInstance(c);
        String id = preferences.getString("session_id", null);
        if (id == null) {
            return;
        }
        // A negative end time is taken as no row yet. For example, an id without a row starts at
        // ts, while an id with a row keeps its times unless force is set.
        if (force || EventStore.sessionEnd(id) < 0L) {
            preferences.edit().putLong("a_start_time", ts).putLong("a_end_time", 0L).commit();
            EventStore.putSession(id, 0L);
        }
        // This is set even when nothing restarted, so the static id follows the stored one.
        sessionId = id;
    }

    /** Closes the current session, or else the one before it, at ts. False when there was none open. */
    public static boolean closeSession(Context c, long ts, boolean current) {
        SharedPreferences preferences = SessionPrefs.get(c);
        if (preferences == null) {
            return false;
        }
        EventStore.getInstance(c);
        String id = current ? preferences.getString("session_id", null) : ComponentHolder.getPreSessionId(c);
        // An end time above 0 means the session is already closed, so closing the same id again
        // returns false and writes nothing.
        if (id == null || id.isEmpty() || EventStore.sessionEnd(id) > 0L) {
            return false;
        }
        EventStore.putSession(id, ts);
        if (current) {
            preferences.edit().putLong("a_end_time", ts).commit();
        }
        try {
            // The packet holds only id and end_time, keyed by the session id. The start time stays
            // in the preferences.
            EventStore.put(1, id, new JSONObject().put("id", id).put("end_time", ts).toString());
        } catch (Exception ignored) {
        }
        return true;
    }

    public static void onSessionClosed(Context c) {
        CacheManager.getInstance(c).buildEnvelope(false);
    }

    /** The app went to the background at the given time (a Long): the session may still go on within 30 s. */
    public static void endSession(Context c, Object time) {
        // Anything but a Long, null included, falls back to the current time.
        long ts = time instanceof Long ? (Long) time : System.currentTimeMillis();
        SharedPreferences preferences = SessionPrefs.get(c);
        if (preferences == null) {
            return;
        }
        // Writing the end time first lets buildSessionPacket below store the packet without force.
        preferences.edit().putLong("a_end_time", ts).commit();
        lastActivityEndTime = ts;
        countForeground = true;
        if (Dispatcher.handler != null) {
            // Pending messages with code 771 are dropped from the dispatcher's handler when one
            // exists.
            Dispatcher.handler.removeMessages(771);
        }
        CacheManager cache = CacheManager.getInstance(c);
        cache.buildSessionPacket(false);
        // Buffered events only go to the store; nothing is sent here.
        cache.flushCache();
    }
}
