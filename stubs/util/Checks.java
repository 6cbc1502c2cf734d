// Stand-in for an obfuscated media3 internal (Assertions); members used by the first commit only.
package util;

import androidx.media3.common.util.Assertions;

public final class Checks {
    public static void argument(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static void state(boolean expression) {
        Assertions.checkState(expression);
    }
}
