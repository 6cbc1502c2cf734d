// Stand-in for an obfuscated media3 internal (Assertions, and Log's error call); members used by the first commit only.
package n0;

import android.util.Log;

public final class b_2 {
    public static void e(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void m(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void x(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
