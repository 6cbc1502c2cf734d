/*
 * getValue runs the initializer on the first call and keeps the result.
 */
package app.lazy;

import java.util.function.Supplier;

/**
 * A value made on first use and kept.
 */
public final class LazyValue {
    private final Supplier<Object> initializer;
    private Object value;

    public LazyValue(Supplier<Object> initializer) {
        this.initializer = initializer;
    }

    /**
     * Synchronized, so two threads never run the initializer at the same time.
     */
    public synchronized Object getValue() {
        // A null result is not kept, so the initializer runs again on the next call.
        if (value == null) {
            value = initializer.get();
        }
        return value;
    }
}
