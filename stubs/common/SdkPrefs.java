// Stand-in for a renamed analytics SDK internal (its common preferences); members used by the first commit only.
package common;

import android.content.Context;

public final class SdkPrefs {

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("analytics_common", 0).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences("analytics_common", 0).getString(key, null);
    }
}
