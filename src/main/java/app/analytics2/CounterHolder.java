/*
 * Publishes one shared MultiTypeHolder, built with 7 and given a new zero-valued AtomicInteger as
 * its primary field, at class load.
 */
package app.analytics2;

import app.core.MultiTypeHolder;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class CounterHolder {
    public static final MultiTypeHolder counter;

    static {
        MultiTypeHolder holder = new MultiTypeHolder(7);
        holder.primary = new AtomicInteger();
        counter = holder;
    }
}
