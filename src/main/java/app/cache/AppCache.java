/*
 * A shared mutable holder whose kind is fixed at construction and whose value is set by its users.
 */
package app.cache;

/**
 * A holder filled on first use and shared by its users (PlayerUtils.cache keeps the media cache in
 * value); kind tells the role.
 */
public final class AppCache {
    public final int kind;
    public Object value;

    public AppCache(int kind, boolean unused) {
        this.kind = kind;
    }
}
