// Stand-in for a renamed analytics SDK internal (named preference files; the default one keeps the signed-in profile); members used by the first commit only.
package storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    private static PreferenceStore instance;
    private static Context context;

    public static synchronized PreferenceStore getInstance(Context c) {
        if (context == null && c != null) {
            context = c.getApplicationContext();
        }
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    public static SharedPreferences getPreferences() {
        return context == null ? null : context.getSharedPreferences("analytics_profile", 0);
    }

    public static void putString(Context c, String file, String key, String value) {
        c.getSharedPreferences(file, 0).edit().putString(key, value).apply();
    }

    public static void clear(Context c, String file) {
        c.getSharedPreferences(file, 0).edit().clear().apply();
    }
}
