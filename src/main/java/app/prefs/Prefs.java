/*
 * Every call opens the same preferences file by name. The reads supply defaults, and put picks the
 * typed setter from the value's class.
 */
package app.prefs;

import android.content.SharedPreferences;

import com.android.moviecat.App;

/** The app's settings, in its default SharedPreferences file. */
public final class Prefs {

    public static SharedPreferences getPrefs() {
        // The file is named after the package name plus "_preferences" and opened with mode 0
        // (private), which is the file PreferenceManager uses by default.
        return App.instance.getSharedPreferences(App.instance.getPackageName() + "_preferences", 0);
    }

    public static String getString(String key) {
        return getPrefs().getString(key, "");
    }

    /**
     * Note the argument order: the default comes first, then the key.
     */
    public static int getInt(int def, String key) {
        return getPrefs().getInt(key, def);
    }

    public static void put(Object value, String key) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString, e.g. a Double 1.5 as "1.5"; a null value
            // passes a null string, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but the new value can be read back at once.
        editor.apply();
    }
}
