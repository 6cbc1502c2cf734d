// Stand-in for a renamed analytics SDK internal (silent mode: collection stopped by a server answer, kept in its preference file); members used by the first commit only.
package util;

import android.content.Context;

import app.analytics2.CacheManager;

public final class SilentMode {
    public static final String prefsName = "analytics_silent";

    public static boolean isSilentMode() {
        Context context = CacheManager.context;
        return context != null && context.getSharedPreferences(prefsName, 0).getBoolean("silent", false);
    }
}
