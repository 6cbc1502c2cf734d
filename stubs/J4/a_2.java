// Stand-in for an obfuscated logger internal (a tagged printer: hands on to the served logger); members used by the first commit only.
package J4;

import com.orhanobut.logger.Logger;

public final class a_2 {
    private final String tag;

    private a_2(String tag) {
        this.tag = tag;
    }

    public static a_2 a(String tag) {
        return new a_2(tag);
    }

    public void n(String message) {
        Logger.t(tag).d(message);
    }
}
