/*
 * Checks the crash-screen path. With the manifest's providers created, an uncaught exception
 * reported from the main thread starts CrashActivity, finishes the running activity and shows the
 * error text. The test hands the error straight to the installed default handler and blocks the
 * handler's process exit with a temporary security manager. Afterwards it puts back the handler
 * that was installed before.
 */
package com.android.moviecat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;

public class CrashActivityTest extends AppTestBase {
    /**
     * The App is read when the test instance is built, by which time Robolectric has created it
     * for this test.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    private Thread.UncaughtExceptionHandler before;

    /** The crash-screen provider installs its handler. */
    @Before
    public void createCrashProvider() throws Exception {
        // The earlier handler is saved before the provider replaces it, so restoreHandler can
        // reinstall it.
        before = Thread.getDefaultUncaughtExceptionHandler();
        createProviders();
    }

    /** Later tests keep a handler that does not end the JVM. */
    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    /** The error reaches the installed default handler as from the main thread; its process exit is refused. */
    @SuppressWarnings("removal")
    private static void crash(Throwable error) {
        SecurityManager previous = System.getSecurityManager();
        // The manager allows every permission except exit, which throws SecurityException and so
        // ends the handler's call. Installing it needs a JVM that still permits
        // System.setSecurityManager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), error);
        } catch (SecurityException exitRefused) {
            // the handler ends the process after starting the crash screen
        } finally {
            // The earlier manager is restored in finally, even if the handler throws something
            // other than the refused exit.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void uncaughtExceptionInAnActivityShowsCrashScreen() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        crash(new IllegalStateException("boom in home"));

        // The crash screen is then built from this same intent, so it gets what it needs to show
        // the message.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(home.get().isFinishing());
        CrashActivity crash = Robolectric.buildActivity(CrashActivity.class, started).setup().get();
        // The crash screen's content is a ScrollView whose first child is the TextView that holds
        // the error text.
        ScrollView scroll = (ScrollView) ((ViewGroup) crash.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().contains("boom in home"));
    }
}
