/*
 * Gives the Robolectric tests a common runner, cleanup after each test and three helpers. The
 * cleanup clears static fields by reflection, including private ones. The helpers create the
 * manifest's content providers, find the RecyclerView inside a dialog, and pump the main looper
 * until a condition holds.
 */
package com.android.moviecat;

import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventDispatcher;
import app.analytics2.CacheManager;
import app.analytics2.ComponentHolder;
import app.analytics2.SessionManager;
import app.defaults.DefaultConfig;
import config.SdkConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Robolectric keeps the app's static state between tests, while it creates a new App for each one. App.onCreate may
 * install the default event bus only once, so each test clears it for the next App. Its analytics start runs once per
 * process and keeps the first context it is given: those statics are cleared too, so that the next App starts it again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Robolectric creates no manifest providers: the host's part, as a device does before the activities run. */
    @SuppressWarnings("unchecked")
    public static void createProviders() throws Exception {
        // The providers are read from the package info with GET_PROVIDERS. Each one is built from
        // its class name and created with its own ProviderInfo, so the authority and other
        // attributes match the manifest.
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    @After
    public void clearDefaultEventBus() throws Exception {
        // defaultInstance is the private static that EventBus.getDefault returns. Setting it to
        // null lets the next App install a new default bus.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void resetAnalytics() throws Exception {
        // Each of these statics holds either a started flag or a context from the previous App.
        // Clearing them makes the next App's analytics start run again with its own context.
        SdkConfig.initialized = false;
        DefaultConfig.defaultConfig.first = null;
        EventDispatcher.appContext = null;
        CacheManager.context = null;
        SessionManager.context = null;
        ComponentHolder.instance = null;
        // Each entry is a class name followed by a static field name, split at the last dot. For
        // example, "storage.PreferenceStore.context" gives the class storage.PreferenceStore and
        // the field context, which is then set to null by reflection.
        for (String name : new String[]{"stats.ResumeTrigger.instance", "settings.EventProcessor.instance", "storage.PreferenceStore.context"}) {
            Field field = Class.forName(name.substring(0, name.lastIndexOf('.'))).getDeclaredField(name.substring(name.lastIndexOf('.') + 1));
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The list of a list dialog (dialog_search, dialog_log): the RecyclerView under the view. */
    protected static RecyclerView findList(View view) {
        // Depth-first search. It returns the view itself if it is a RecyclerView, otherwise the
        // first match among its children in order, or null when there is none. A leaf that is not
        // a ViewGroup fails the loop test at once.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // The condition is tested before the deadline, so a condition that already holds returns
        // at once without idling the looper.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Each pass runs the main looper's pending tasks, then sleeps 10 ms so background
            // threads can make progress. An interrupt is turned into a test failure.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
