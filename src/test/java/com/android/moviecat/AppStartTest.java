/*
 * Checks what App.onCreate sets up under Robolectric. This covers the default event bus, the
 * traffic tracker's starting value and the delayed cache check on the main handler. It also covers
 * the analytics key and channel, the crash-screen configuration, log output, and the shared HTTP
 * client's proxy and DNS. The second test stores proxy and DoH prefs, clears the bus and calls
 * onCreate again. It then checks that the client takes up the stored values and that a malformed
 * DoH entry makes onCreate throw.
 */
package com.android.moviecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.analytics.AnalyticsCore;
import app.net.HttpClients;
import app.prefs.Prefs;
import app.util.TrafficTracker;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.android.moviecat.ui.activity.CrashActivity;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;

import config.SdkConfig;
import okhttp3.Dns;
import okhttp3.dnsoverhttps.DnsOverHttps;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.net.Proxy;


public class AppStartTest extends AppTestBase {

    @Test
    public void onCreateInstallsBusCacheLimitAndCacheCheck() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        // onCreate installed the default bus: the builder refuses a second one
        assertTrue(isInstalled());
        // The expected start value is 200 MiB, that is 209,715,200 bytes.
        assertEquals(200L * 1024 * 1024, TrafficTracker.getInstance().lastValue);
        // the cache check is posted for 30 minutes later
        assertTrue(app.mainHandler.hasCallbacks(app.initTask));
        // analytics keyed from the manifest, the crash screen config, the log sink, no proxy and the system DNS
        assertEquals("moviecat-local", SdkConfig.appKey);
        assertEquals("local", SdkConfig.channel);
        assertSame(app, AnalyticsCore.context);
        assertEquals(CrashActivity.class, CustomActivityOnCrash.getConfig().getErrorActivityClass());
        assertEquals(CaocConfig.BACKGROUND_MODE_SILENT, CustomActivityOnCrash.getConfig().getBackgroundMode());
        Logger.i("logged at start");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains("logged at start")));
        // Nothing is stored under the proxy pref in this test, so the client is built with no
        // proxy and the system resolver.
        assertEquals(Proxy.NO_PROXY, HttpClients.client().proxy());
        assertEquals(Dns.SYSTEM, HttpClients.client().dns());
    }

    /** On a later start the proxy and DoH prefs apply; a malformed DoH entry throws out of onCreate, as its comment says. */
    @Test
    public void proxyAndDohComeFromPrefs() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Prefs.put("http://127.0.0.1:8888", "proxy");
        Prefs.put("{\"name\":\"Local\",\"url\":\"https://127.0.0.1:5353/dns-query\",\"ips\":[\"127.0.0.1\"]}", "doh");
        // onCreate installs the default bus, and the builder allows that only once per process, so
        // the bus is cleared before onCreate is called a second time.
        clearDefaultEventBus();
        app.onCreate();
        assertEquals(InetSocketAddress.createUnresolved("127.0.0.1", 8888), HttpClients.client().proxy().address());
        assertEquals("https://127.0.0.1:5353/dns-query", ((DnsOverHttps) HttpClients.client().dns()).url().toString());

        // A truncated JSON object: Gson fails to parse it, and the JsonSyntaxException leaves
        // onCreate.
        Prefs.put("{\"url\":", "doh");
        assertThrows(JsonSyntaxException.class, app::onCreate);
    }

    /**
     * installDefaultEventBus throws EventBusException when a default bus already exists, so a
     * throw means true. When none exists, this call installs one as a side effect.
     */
    private static boolean isInstalled() {
        try {
            EventBus.builder().installDefaultEventBus();
            return false;
        } catch (org.greenrobot.eventbus.EventBusException expected) {
            return true;
        }
    }
}
