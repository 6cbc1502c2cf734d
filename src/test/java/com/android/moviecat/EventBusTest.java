/*
 * Checks the thread handoff of the default bus that App installs. An event posted from App's
 * background pool to a MAIN-mode subscriber is delivered on the main looper's thread.
 */
package com.android.moviecat;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.rotation.RotationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class EventBusTest extends AppTestBase {
    /**
     * Set by the subscriber to the thread that delivered the event, and read only after the main
     * looper has been idled.
     */
    private Thread deliveredOn;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRotation(RotationEvent event) {
        deliveredOn = Thread.currentThread();
    }

    /** The bus App installs hands a post from the background pool to a main-thread subscriber on the main looper. */
    @Test
    public void backgroundPostReachesMainThreadSubscriber() throws Exception {
        EventBus.getDefault().register(this);
        CountDownLatch posted = new CountDownLatch(1);
        App.runOnBackground(() -> {
            RotationEvent.post();
            posted.countDown();
        });
        // The latch only shows that the post returned on the background thread. Delivery waits in
        // the main looper's queue until idleMainLooper runs it.
        assertTrue(posted.await(5, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        assertSame(Looper.getMainLooper().getThread(), deliveredOn);
    }
}
