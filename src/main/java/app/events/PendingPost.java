/*
 * Carries one event, its subscription and a next link for chaining pending posts; obtain reuses
 * the last instance in a shared static pool when one is there, and otherwise allocates a new one.
 */
package app.events;

import java.util.ArrayList;

public final class PendingPost {

    public static final ArrayList pool = new ArrayList();

    public Object event;
    public Subscription subscription;
    public PendingPost next;

    public static PendingPost obtain(Subscription subscription, Object event) {
        PendingPost pendingPost;
        ArrayList arrayList = pool;
        // The pool is static and shared, so removal happens under its lock; a reused entry has
        // next cleared so it does not carry over an old chain.
        synchronized (arrayList) {
            if (arrayList.size() > 0) {
                pendingPost = (PendingPost) arrayList.remove(arrayList.size() - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                pendingPost.next = null;
            } else {
                pendingPost = new PendingPost();
                pendingPost.event = event;
                pendingPost.subscription = subscription;
            }
        }
        return pendingPost;
    }
}
