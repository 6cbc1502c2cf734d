// Stand-in for an obfuscated logger internal (a tagged printer); members used by the first commit only.
package J4;

import android.util.Log;

public final class a_2 {
    private final String tag;

    private a_2(String tag) {
        this.tag = tag;
    }

    public static a_2 a(String tag) {
        return new a_2(tag);
    }

    public void n(String message) {
        Log.d(tag, message);
    }
}
