// Stand-in for an obfuscated Guava internal (RegularImmutableMap); members used by the first commit only.
package z4;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class h0_2 {
    /** A map of the first size key/value pairs of the alternating array. */
    public static Map b(int size, Object[] keysAndValues, Object builder) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (int index = 0; index < size; index++) {
            // Null keys and values go in unchecked in this stub, while Guava checks each entry and
            // throws NullPointerException.
            map.put(keysAndValues[2 * index], keysAndValues[2 * index + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
