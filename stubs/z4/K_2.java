// Stand-in for an obfuscated Guava internal (ImmutableListMultimap); members used by the first commit only.
package z4;

import java.util.Iterator;
import java.util.Map;

public final class K_2 {
    public final Table n;

    public K_2(Map<String, J_2> map) {
        n = new Table(map);
    }

    /** The values under the key, empty when there are none. */
    public J_2 d(String key) {
        J_2 values = n.map.get(key);
        return values == null ? c0_2.o : values;
    }

    public static final class Table {
        final Map<String, J_2> map;

        Table(Map<String, J_2> map) {
            this.map = map;
        }

        public Keys keySet() {
            return new Keys(map.keySet().iterator());
        }
    }

    public static final class Keys {
        private final Iterator<String> iterator;

        Keys(Iterator<String> iterator) {
            this.iterator = iterator;
        }

        public Iterator<String> g_3() {
            return iterator;
        }
    }
}
