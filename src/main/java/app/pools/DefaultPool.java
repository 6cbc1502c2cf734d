/*
 * Passes Integer.MAX_VALUE as the size, so in practice the size never limits the pool.
 */
package app.pools;

/**
 * A pool without a size limit.
 */
public class DefaultPool extends com.bumptech.glide.manager.n_2 {
    public DefaultPool() {
        super(Integer.MAX_VALUE);
    }
}
