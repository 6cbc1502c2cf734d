// Stand-in for media3's util Log under a renamed package; members used by the first commit only.
package util;

import android.util.Log;

public final class MediaLog {
    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
