/*
 * Immutable holder that groups a Throwable with an event object and a ComponentCallbacks
 * reference, each set once in the constructor.
 */
package app.events;

import android.content.ComponentCallbacks;

public final class ExceptionEvent {
    public final Throwable throwable;
    public final Object event;
    public final ComponentCallbacks callbacks;

    public ExceptionEvent(Throwable throwable, Object event, ComponentCallbacks callbacks) {
        this.throwable = throwable;
        this.event = event;
        this.callbacks = callbacks;
    }
}
