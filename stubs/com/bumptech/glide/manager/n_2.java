// Stand-in for an obfuscated pool class (library unknown); members used by the first commit only.
package com.bumptech.glide.manager;

import java.util.ArrayDeque;

public class n_2 {
    protected final ArrayDeque<Object> items;

    public n_2(int size) {
        items = new ArrayDeque<>(Math.min(size, 16));
    }

    /** Empties the pool. */
    public void b() {
        items.clear();
    }
}
