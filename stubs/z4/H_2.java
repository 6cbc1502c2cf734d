// Stand-in for an obfuscated Guava internal (ImmutableList.Builder); members used by the first commit only.
package z4;

import java.util.ArrayList;

public final class H_2 extends E_2 {
    private final ArrayList<Object> items;

    public H_2(int expectedSize) {
        items = new ArrayList<>(expectedSize);
    }

    /** add */
    public H_2 a(Object item) {
        // A null item is accepted in this stub, while Guava's ImmutableList.Builder throws
        // NullPointerException for one.
        items.add(item);
        return this;
    }

    @Override
    public H_2 b(Object item) {
        return a(item);
    }

    /** build */
    public c0_2 f() {
        return new c0_2(items.toArray());
    }
}
