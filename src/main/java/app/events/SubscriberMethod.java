/*
 * Describes one subscriber method by its reflected Method, event type, thread mode, priority and
 * sticky flag. Equality uses a lazily built text key made of the declaring class, method name and
 * event type, so two descriptions of the same method and event type are equal whatever their
 * priority, thread mode or sticky values.
 */
package app.events;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    public final Class eventType;
    public final Method method;
    public String methodKey;
    public final int priority;
    public final boolean sticky;
    public final ThreadMode threadMode;

    public SubscriberMethod(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Built at most once, under this object's lock; e.g. onEvent declared in a.Foo and taking
     * a.Msg gives 'a.Foo#onEvent(a.Msg', with no closing parenthesis.
     */
    public final synchronized void buildMethodKey() {
        if (this.methodKey == null) {
            StringBuilder sb2 = new StringBuilder(64);
            sb2.append(this.method.getDeclaringClass().getName());
            sb2.append('#');
            sb2.append(this.method.getName());
            sb2.append('(');
            sb2.append(this.eventType.getName());
            this.methodKey = sb2.toString();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SubscriberMethod) {
            buildMethodKey();
            SubscriberMethod subscriberMethod = (SubscriberMethod) obj;
            subscriberMethod.buildMethodKey();
            return this.methodKey.equals(subscriberMethod.methodKey);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Method.hashCode depends only on the declaring class name and the method name, both part
        // of the key, so equal objects get equal hashes.
        return this.method.hashCode();
    }
}
