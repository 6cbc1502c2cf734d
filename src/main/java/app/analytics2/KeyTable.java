/*
 * Holds a string map and a lookup that returns the given key unchanged.
 */
package app.analytics2;

import java.util.HashMap;

/** The SDK's string table. A key is handed back as it is. */
public final class KeyTable {
    public static final HashMap<String, String> table = new HashMap<>();

    public static String lookup(String key) {
        return key;
    }
}
