// Stand-in for Guava's obfuscated CompactHashMap; members used by the first commit only.
package z4;

import java.util.LinkedHashMap;

public class w_2 extends LinkedHashMap<Object, Object> {

    /** create */
    public static w_2 a() {
        return new w_2();
    }
}
