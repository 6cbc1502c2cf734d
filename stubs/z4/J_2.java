// Stand-in for an obfuscated Guava internal (ImmutableList); members used by the first commit only.
package z4;

import java.util.AbstractList;
import java.util.Collection;

public class J_2 extends AbstractList<Object> {
    public static final D_2 l = new D_2();
    final Object[] items;

    J_2(Object[] items) {
        this.items = items;
    }

    /** copyOf */
    public static J_2 j(Collection<?> collection) {
        // Null elements are kept in this stub, while Guava's copyOf throws NullPointerException
        // for them.
        return collection instanceof J_2 ? (J_2) collection : new c0_2(collection.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
