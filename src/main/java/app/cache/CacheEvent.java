/*
 * An immutable event object that carries one int type to event bus subscribers.
 */
package app.cache;

/**
 * Event posted on the default event bus when the cache job (CacheClearTask kind 2) has run; type says which.
 */
public final class CacheEvent {
    public final int type;

    public CacheEvent(int type) {
        this.type = type;
    }
}
