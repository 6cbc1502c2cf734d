/*
 * Buffers analytics events in memory, moves them into the event store, and packs stored session
 * packets and events into envelopes for the report server. saveEvent only buffers and flushCache
 * writes the buffer to the store. buildEnvelope flushes, loads through the profile handler and
 * posts, keeping a failed envelope as type 3 for restoreCache. All callers share the static
 * application context set by the first getInstance call with a non-null context. Each store use
 * first calls EventStore.getInstance with that context.
 */
package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.ProfileHolder;

import eventdb.EventStore;
import events.EventTypes;
import prefs.SessionPrefs;
import reporting.ReportServer;
import strategy.LazyStrategy;
import strategy.StrategyManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The analytics cache: events wait in memory until flushed to the event store (type 1 session
 * packets, 2 events, 3 envelopes kept for another try); an envelope takes what is stored and goes
 * to the report server.
 */
public final class CacheManager {
    public static Context context;
    public static Class crashApiClass;
    public static Method setPuidMethod;
    private static CacheManager instance;
    public final Object lock = new Object();
    public boolean instantSessionStarted;
    public boolean sessionStarted;
    public final StrategyManager strategyHolder = StrategyManager.getInstance();
    private final ArrayList<JSONObject> events = new ArrayList<>();

    static {
        // The crash library is optional; without it profile changes are not handed on.
        try {
            crashApiClass = Class.forName("com.umeng.umcrash.UMCrash");
            // It is looked up with the two-String signature. Any Throwable, linkage errors
            // included, is swallowed and leaves the Method null.
            setPuidMethod = crashApiClass.getDeclaredMethod("setPuidAndProvider", String.class, String.class);
        } catch (Throwable ignored) {
        }
    }

    public static synchronized CacheManager getInstance(Context c) {
        // Only the first non-null context is kept, as its application context, so an activity
        // passed later neither replaces it nor is held.
        if (context == null && c != null) {
            context = c.getApplicationContext();
        }
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /** Keeps an envelope that could not be sent; restoreCache tries it again. */
    public static void storeJson(JSONObject envelope) {
        EventStore.getInstance(context);
        // A random key gives each kept envelope its own entry, so two failed sends never share
        // one.
        EventStore.put(3, UUID.randomUUID().toString(), envelope.toString());
    }

    /** The stored session packets and events up to time, or null when there are none. */
    public JSONObject loadEnvelope(long time) {
        EventStore.getInstance(context);
        JSONArray sessions = EventStore.list(1, time);
        JSONArray stored = EventStore.list(2, time);
        // Both lists being empty means there is nothing to send, and callers take null as that.
        if (sessions.length() == 0 && stored.length() == 0) {
            return null;
        }
        JSONObject envelope = new JSONObject();
        try {
            // Session packets go under the first EventTypes key and events under the second. ts
            // records the cutoff the lists were read with.
            envelope.put(EventTypes.ALL[0], sessions);
            envelope.put(EventTypes.ALL[1], stored);
            envelope.put("ts", time);
        } catch (Exception ignored) {
        }
        return envelope;
    }

    public void saveEvent(Object event) {
        // Anything other than a JSONObject is dropped without notice.
        if (event instanceof JSONObject) {
            synchronized (events) {
                events.add((JSONObject) event);
            }
        }
    }

    public void flushCache() {
        ArrayList<JSONObject> pending;
        // Copying and clearing under the list lock keeps the store writes outside it. Events saved
        // during the writes wait for the next flush.
        synchronized (events) {
            pending = new ArrayList<>(events);
            events.clear();
        }
        EventStore.getInstance(context);
        for (JSONObject event : pending) {
            // optString gives an empty string when __ii is missing, and a random key is then used.
            String id = event.optString("__ii");
            EventStore.put(2, id.isEmpty() ? UUID.randomUUID().toString() : id, event.toString());
        }
    }

    /** Sends what is stored, as the analytics handler's envelope; unless forced, nothing goes out under the lazy strategy (next launch). */
    public void buildEnvelope(boolean force) {
        // Flushing first lets events still buffered in memory join the envelope.
        flushCache();
        // The same timestamp is the cutoff for both the load and the deletes below.
        long now = System.currentTimeMillis();
        JSONObject envelope = ProfileHolder.handler.loadEnvelope(now);
        // Under the lazy strategy an unforced call returns before deleting, so the stored rows
        // stay for a later send.
        if (envelope == null || (!force && strategyHolder.getStrategy() instanceof LazyStrategy)) {
            return;
        }
        EventStore.delete(1, now);
        EventStore.delete(2, now);
        // The stored rows are already deleted here, so a failed post is kept whole as a type 3
        // envelope instead.
        if (!ReportServer.post(context, envelope)) {
            ProfileHolder.handler.storeJson(envelope);
        }
    }

    /** Stores the current session's packet; unless forced, only once the session has ended. */
    public void buildSessionPacket(boolean force) {
        SharedPreferences preferences = SessionPrefs.get(context);
        if (preferences == null) {
            return;
        }
        String id = preferences.getString("session_id", null);
        long start = preferences.getLong("a_start_time", 0L);
        long end = preferences.getLong("a_end_time", 0L);
        // Without a session id there is nothing to report. Without force, an end time of 0 means
        // the session is still running, so the packet waits. For example, end 0 with force false
        // returns, while force true stores end_time 0.
        if (id == null || (!force && end == 0L)) {
            return;
        }
        try {
            JSONObject packet = new JSONObject().put("id", id).put("start_time", start).put("end_time", end);
            EventStore.getInstance(context);
            // The session id is the store key.
            EventStore.put(1, id, packet.toString());
        } catch (Exception ignored) {
        }
    }

    /** Tries the envelopes kept by storeJson again. */
    public void restoreCache(Context c) {
        getInstance(c);
        EventStore.getInstance(context);
        // Long.MAX_VALUE takes every kept envelope regardless of age. All are removed before the
        // retry, and any that fails again is stored anew under a fresh key.
        JSONArray kept = EventStore.list(3, Long.MAX_VALUE);
        EventStore.delete(3, Long.MAX_VALUE);
        for (int i = 0; i < kept.length(); i++) {
            JSONObject envelope = kept.optJSONObject(i);
            if (!ReportServer.post(context, envelope)) {
                storeJson(envelope);
            }
        }
    }
}
