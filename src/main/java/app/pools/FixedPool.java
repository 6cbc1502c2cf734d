/*
 * Hands the caller's size straight to the base pool's constructor.
 */
package app.pools;

/**
 * A pool that keeps at most the given number of objects.
 */
public class FixedPool extends com.bumptech.glide.manager.n_2 {
    public FixedPool(int size) {
        super(size);
    }
}
