/*
 * Holds the analytics core's shared state and merges extra app properties into one JSONObject.
 * Both mutators are synchronized on the instance. The public fields are read and written directly
 * by other classes.
 */
package app.analytics;

import android.content.Context;

import app.analytics2.BasePolicy;
import app.analytics2.LogFlusher;
import app.analytics2.SessionManager;

import java.util.Iterator;

import org.json.JSONObject;

/** The analytics core's state: app properties, page data and the parts set up by CrashHandler. */
public final class AnalyticsCore {
    public static Context context;
    public LogFlusher logFlusher;
    public BasePolicy policy;
    public SessionManager sessionManager;
    public Object cachedPageData;
    public boolean initialized;
    public JSONObject appProperties;
    public Object pageStack;
    public Object eventQueue;
    public boolean restored;
    public String lastPageName;
    public Object lastEvent;
    public String lastSessionId;

    /** Adds each key of a JSONObject to the app properties. */
    public synchronized void addProperties(Object properties) {
        if (!(properties instanceof JSONObject)) {
            return;
        }
        // Created on the first merge, so it stays null until a JSONObject is added.
        if (appProperties == null) {
            appProperties = new JSONObject();
        }
        JSONObject added = (JSONObject) properties;
        // One try covers the whole loop, so a failing key stops the copy and keeps the keys
        // already added. A key already present is overwritten and the later call wins: {a:1} and
        // then {a:2} leaves a=2.
        try {
            for (Iterator<String> keys = added.keys(); keys.hasNext(); ) {
                String key = keys.next();
                appProperties.put(key, added.get(key));
            }
        } catch (Exception ignored) {
        }
    }

    public synchronized void setPageData(Object pageData) {
        cachedPageData = pageData;
    }
}
