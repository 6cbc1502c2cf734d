/*
 * Robolectric tests of the analytics stack, driven through its message handler. Each helper sends
 * one message with EventSender and then waits for Dispatcher's handler to run a posted marker, so
 * every assertion sees the work already finished on the analytics thread. The tests cover start-up
 * wiring, skipping set-up when there is no app key, storing and flushing events into envelope
 * files, sign-in and sign-off, kept app properties and page data, and the debug config. The
 * message codes are used only through the effects the tests assert.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import app.analytics2.ExceptionCatcher;
import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import config.SdkConfig;
import dispatch.Dispatcher;
import eventdb.EventStore;
import prefs.SessionPrefs;
import reporting.EventSender;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AnalyticsTest extends AppTestBase {
    private final App app = (App) RuntimeEnvironment.getApplication();

    /** Sends a message to the analytics handler as the SDK does, and waits until the work thread has run it. */
    private void send(int what, Object payload) throws Exception {
        EventSender.send(app, what, ProfileHolder.handler, payload);
        drain();
    }

    /**
     * The marker runs only after the messages queued before it, because the handler works in
     * order; the 10-second limit turns a stuck thread into a failure instead of a hang.
     */
    private static void drain() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Dispatcher.handler.post(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** The envelopes the stand-in server has written, oldest name first. */
    private List<String> envelopes() throws Exception {
        // listFiles returns null while the folder does not exist, which counts as no envelopes.
        File[] files = new File(app.getFilesDir(), "analytics").listFiles();
        List<String> texts = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                texts.add(new String(Files.readAllBytes(file.toPath())));
            }
        }
        return texts;
    }

    @Test
    public void appStartsAnalyticsAndTheFirstResumeStartsASession() throws Exception {
        // App.onCreate must already have given the application to both the dispatcher and the
        // core, and installed ExceptionCatcher as the default handler.
        assertSame(app, EventDispatcher.appContext);
        assertSame(app, AnalyticsCore.context);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionCatcher);
        // Creating and resuming one activity triggers the first-resume path; drain waits for its
        // messages before the new session_id is read, whose end must still be 0.
        Robolectric.buildActivity(Activity.class).setup();
        drain();
        String id = SessionPrefs.get(app).getString("session_id", null);
        assertEquals(0L, EventStore.sessionEnd(id));
    }

    @Test
    public void noAppKeySkipsTheSetUp() throws Exception {
        // Set-up is undone and both sources of an app key, the SdkConfig field and the manifest
        // metadata, are cleared before onCreate runs again.
        resetAnalytics();
        SdkConfig.appKey = null;
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.remove("UMENG_APPKEY");
        clearDefaultEventBus();
        app.onCreate();
        assertFalse(SdkConfig.initialized);
        assertNull(EventDispatcher.appContext);
    }

    @Test
    public void eventsAreStoredAndFlushedIntoEnvelopes() throws Exception {
        drain();
        // Counting from the envelopes that already exist keeps the test independent of whatever
        // start-up work wrote earlier.
        int before = envelopes().size();
        send(4097, new JSONObject().put("id", "held-event").put("__i", "-1"));
        send(4105, null);
        // After the event is stored and 4105 is sent, nothing has been written yet; only 4099 adds
        // one envelope, and that envelope holds the event.
        assertEquals(before, envelopes().size());
        send(4099, null);
        List<String> sent = envelopes();
        assertEquals(before + 1, sent.size());
        assertTrue(sent.get(sent.size() - 1).contains("held-event"));
        // No report policy is set, so the default one sends at launch: the event waits for the next start
        send(4097, new JSONObject().put("id", "sent-event"));
        assertEquals(before + 1, envelopes().size());
        // Resetting and calling onCreate again acts as the next launch, whose flush puts
        // sent-event into the next envelope.
        resetAnalytics();
        clearDefaultEventBus();
        app.onCreate();
        drain();
        assertTrue(envelopes().get(before + 1).contains("sent-event"));
    }

    @Test
    public void signInKeepsTheProfileAndStartsANewSessionSignOffDropsIt() throws Exception {
        // 4352 followed by 4103 opens a session, the same pair SessionIdTest's resume helper
        // sends.
        send(4352, null);
        send(4103, System.currentTimeMillis());
        String before = SessionPrefs.get(app).getString("session_id", null);
        long ts = System.currentTimeMillis();
        // Sign-in must store the provider and uid under au_p and au_u, end the old session at the
        // sign-in ts, and open a new session whose end is 0.
        send(4101, new JSONObject().put("provider", "qq").put("uid", "u1").put("ts", ts));
        SharedPreferences profile = app.getSharedPreferences("analytics_profile", 0);
        assertEquals("qq", profile.getString("au_p", null));
        assertEquals("u1", profile.getString("au_u", null));
        assertEquals(ts, EventStore.sessionEnd(before));
        assertEquals(0L, EventStore.sessionEnd(SessionPrefs.get(app).getString("session_id", null)));
        // Sign-off removes both profile keys.
        send(4102, new JSONObject().put("ts", ts + 1));
        assertFalse(profile.contains("au_p"));
        assertFalse(profile.contains("au_u"));
    }

    @Test
    public void appPropertiesAndPageDataAreKept() throws Exception {
        // After 8195 and 8197 the property appears as JSON in sp_uapp; 8196 then removes that
        // entry.
        send(8195, new JSONObject().put("vip", "yes"));
        send(8197, null);
        assertTrue(SessionPrefs.get(app).getString("sp_uapp", "").contains("\"vip\":\"yes\""));
        send(8196, null);
        assertFalse(SessionPrefs.get(app).contains("sp_uapp"));
        JSONObject page = new JSONObject();
        // The page data is kept as the same object, not a copy, until 8201 clears it.
        send(8199, page);
        assertSame(page, CrashHandler.handlerState.cachedPageData);
        send(8201, null);
        assertNull(CrashHandler.handlerState.cachedPageData);
    }

    @Test
    public void realtimeDebugConfigIsStoredOnlyWhenCompleteAndCleared() throws Exception {
        SharedPreferences rtd = app.getSharedPreferences(DebugConfig.prefsName, 0);
        // A config without debugkey stores nothing; with startTime, period and debugkey all
        // present the key is saved, and 8215 empties the preferences.
        send(8214, new JSONObject().put("startTime", "1").put("period", "60"));
        assertTrue(rtd.getAll().isEmpty());
        send(8214, new JSONObject().put("startTime", "1").put("period", "60").put("debugkey", "k"));
        assertEquals("k", rtd.getString("debugkey", null));
        send(8215, null);
        assertTrue(rtd.getAll().isEmpty());
    }

    @Test
    public void debugConfigKeepsItsKeyWhenTheMapHasNone() {
        HashMap<String, String> config = new HashMap<>();
        config.put("debugkey", "key-1");
        DebugConfig.setDebugConfig(config);
        assertTrue(DebugConfig.isDebugReady());
        assertEquals("key-1", DebugConfig.getDebugKey());
        DebugConfig.setDebugConfig(new HashMap());
        assertEquals("key-1", DebugConfig.getDebugKey());
    }
}
