// Stand-in for a renamed analytics SDK internal (its session preferences); members used by the first commit only.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionPrefs {

    /** Null for a null context. */
    public static SharedPreferences get(Context context) {
        return context == null ? null : context.getApplicationContext().getSharedPreferences("analytics_session", 0);
    }
}
