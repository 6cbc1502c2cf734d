// Stand-in for an obfuscated media3 internal (Util); members used by the first commit only.
package util;

import androidx.media3.common.util.Util;

public final class MediaUtil {
    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;

    public static long constrain(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }
}
