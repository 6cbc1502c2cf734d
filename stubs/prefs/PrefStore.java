// Stand-in for the analytics SDK's renamed imprint store (settings the analytics server sent back); members used by the first commit only.
package prefs;

import android.content.Context;

public final class PrefStore {
    public static final String FILE = "analytics_imprint";

    public static String get(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
