package com.android.moviecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.util.TrafficTracker;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


public class AppStartTest extends AppTestBase {

    @Test
    public void onCreateInstallsBusCacheLimitAndCacheCheck() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        // onCreate installed the default bus: the builder refuses a second one
        assertTrue(isInstalled());
        assertEquals(200L * 1024 * 1024, TrafficTracker.getInstance().lastValue);
        // the cache check is posted for 30 minutes later
        assertTrue(app.mainHandler.hasCallbacks(app.initTask));
    }

    private static boolean isInstalled() {
        try {
            EventBus.builder().installDefaultEventBus();
            return false;
        } catch (org.greenrobot.eventbus.EventBusException expected) {
            return true;
        }
    }
}
