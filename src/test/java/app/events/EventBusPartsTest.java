/*
 * Unit-tests two EventBus pieces without a running bus. PendingPost's pool must hand back a
 * recycled node with its event replaced and next cleared. SubscriberMethod equality and hash must
 * ignore thread mode, priority and the sticky flag, and differ only by method key and event type.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;

public class EventBusPartsTest {

    /**
     * Target for the reflective lookup; it is never called.
     */
    public void onEvent(String event) {
    }

    @Test
    public void pendingPostReusesAPooledNodeWithFreshFields() {
        // Clearing the static pool makes the first obtain allocate a new node, whatever earlier
        // tests left behind.
        PendingPost.pool.clear();
        PendingPost fresh = PendingPost.obtain(null, "a");
        assertEquals("a", fresh.event);

        // Setting next before pooling the node checks that obtain resets it to null on reuse.
        fresh.next = PendingPost.obtain(null, "b");
        PendingPost.pool.add(fresh);
        PendingPost reused = PendingPost.obtain(null, "c");
        assertSame(fresh, reused);
        assertEquals("c", reused.event);
        assertNull(reused.next);
        // The reuse emptied the pool, so the next obtain must build a new node.
        assertNotSame(reused, PendingPost.obtain(null, "d"));
    }

    @Test
    public void subscriberMethodsAreEqualByClassNameAndEventType() throws Exception {
        Method method = EventBusPartsTest.class.getMethod("onEvent", String.class);
        SubscriberMethod main = new SubscriberMethod(method, String.class, ThreadMode.MAIN, 0, false);
        SubscriberMethod posting = new SubscriberMethod(method, String.class, ThreadMode.POSTING, 5, true);
        SubscriberMethod other = new SubscriberMethod(method, Object.class, ThreadMode.MAIN, 0, false);

        assertEquals(main, posting);
        assertEquals(main.hashCode(), posting.hashCode());
        assertNotEquals(main, other);
        // The key has no closing parenthesis: the class name, '#', the method name, '(' and the
        // event type name.
        assertEquals("app.events.EventBusPartsTest#onEvent(java.lang.String", main.methodKey);
    }
}
