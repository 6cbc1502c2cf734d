/*
 * Checks that HomeActivity posts a RotationEvent on the default bus only when a configuration
 * change alters its orientation. The test class subscribes itself and counts the deliveries.
 */
package com.android.moviecat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.Configuration;

import app.rotation.RotationEvent;

import com.android.moviecat.AppTestBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class HomeActivityRotationTest extends AppTestBase {
    /**
     * The subscriber uses the default POSTING mode, so each event is counted on the posting thread
     * and the count is current as soon as configurationChange returns.
     */
    private int rotations;

    @Subscribe
    public void onRotation(RotationEvent event) {
        rotations++;
    }

    @Test
    public void onlyAChangedOrientationPostsRotationEvent() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Registered after setup, so nothing posted while the activity was being created is
        // counted.
        EventBus.getDefault().register(this);

        RuntimeEnvironment.setQualifiers("+land");
        // Delivers the landscape configuration to the running activity, which records the new
        // orientation and posts one event.
        controller.configurationChange();
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, controller.get().orientation);
        assertEquals(1, rotations);

        // a change of another kind (size) in the same orientation reaches the same activity and posts nothing
        HomeActivity activity = controller.get();
        RuntimeEnvironment.setQualifiers("+w900dp");
        controller.configurationChange();
        assertSame(activity, controller.get());
        assertEquals(1, rotations);
    }
}
