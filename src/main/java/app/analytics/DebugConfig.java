/*
 * Holds debug settings that several threads share behind one lock: a readiness flag and a debug
 * key set from a map, plus a preferences name looked up from a key table when the class loads.
 */
package app.analytics;

import app.analytics2.KeyTable;
import app.analytics2.KeyTableLoader;

import java.util.HashMap;

public abstract class DebugConfig {

    public static final String prefsName;

    static {
        HashMap keyTable = KeyTable.table;
        KeyTableLoader.INSTANCE.getClass();
        // The name is resolved once here; the dispatcher uses it as the preferences file that
        // holds the debug start time, period and key.
        prefsName = KeyTable.lookup("rtd");
    }

    public static boolean enabled = false;
    public static boolean active = false;
    public static boolean debugReady = false;

    public static final Object lock = new Object();
    public static String debugKey = "";
    public static String stringValue;
    public static int mode = 0;

    public static boolean isDebugReady() {
        synchronized(lock) {
            return debugReady;
        }
    }

    public static void setDebugConfig(HashMap map) {
        synchronized(lock) {
            // mark debug is ready
            debugReady = true;
            if(map.containsKey("debugkey")) {
                debugKey = (String)map.get("debugkey");
            }
        }
    }

    public static String getDebugKey() {
        synchronized(lock) {
            return debugKey;
        }
    }
}
