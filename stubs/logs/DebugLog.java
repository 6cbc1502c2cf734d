// Stand-in for a renamed analytics SDK internal (its debug log); members used by the first commit only.
package logs;

import android.util.Log;

public final class DebugLog {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
