// Stand-in for a renamed Kotlin collections helper (listOf(vararg)); members used by the first commit only.
package collect;

import java.util.Arrays;
import java.util.List;

public final class Lists {
    public static <T> List<T> listOf(T[] items) {
        return Arrays.asList(items);
    }
}
