// Stand-in for an obfuscated Guava name (Ascii); members used by the first commit only.
package I7;

import com.google.common.base.Ascii;

public final class g_2 {
    public static String y(String text) {
        return Ascii.toUpperCase(text);
    }
}
