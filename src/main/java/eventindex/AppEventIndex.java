/*
 * Acts as an EventBus subscriber index that has an answer for no class.
 */
package eventindex;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/** The app's subscriber index. It holds no prepared entries, so EventBus finds subscriber methods by reflection. */
public final class AppEventIndex implements SubscriberInfoIndex {

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Null means this index has no entry for the class.
        return null;
    }
}
