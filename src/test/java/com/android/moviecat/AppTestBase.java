package com.android.moviecat;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Robolectric keeps the app's static state between tests, while it creates a new App for each one. App.onCreate may
 * install the default event bus only once, so each test clears it for the next App.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void clearDefaultEventBus() throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
