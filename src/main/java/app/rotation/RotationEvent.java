/*
 * post sends a new, empty event each time to the subscribers of this type.
 */
package app.rotation;

import org.greenrobot.eventbus.EventBus;

/** Posted on the default event bus when the screen orientation changes. */
public final class RotationEvent {
    public static void post() {
        EventBus.getDefault().post(new RotationEvent());
    }
}
