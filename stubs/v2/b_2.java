// Stand-in for an obfuscated Lottie internal (Logger); members used by the first commit only.
package v2;

import android.util.Log;

public final class b_2 {
    public static void c(String message, Throwable error) {
        // Warns on every call, while Lottie's default logcat logger warns only once for each
        // distinct message.
        Log.w("LOTTIE", message, error);
    }
}
