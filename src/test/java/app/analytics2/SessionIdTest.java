/*
 * Tests how the analytics session id changes across time spent away from the app. resume() sends
 * the two first-resume messages and reads session_id. away() backdates the session start by 60 s
 * and sends 4104 with a time in the past. More than 30 s away must yield a new id, keep the old
 * one as pre_session_id and notify listeners; less than that keeps the id.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.analytics.ProfileHolder;
import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import dispatch.Dispatcher;
import eventdb.EventStore;
import prefs.SessionPrefs;
import reporting.EventSender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SessionIdTest extends AppTestBase {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = SessionPrefs.get(app);

    /** Runs messages on the analytics work thread, as the first-resume trigger sends them. */
    private void send(int what, Long time) throws Exception {
        // Waiting for a marker posted after the message means the preferences read afterwards
        // already reflect it.
        EventSender.send(app, what, ProfileHolder.handler, time);
        CountDownLatch done = new CountDownLatch(1);
        Dispatcher.handler.post(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    private String resume() throws Exception {
        send(4352, System.currentTimeMillis());
        send(4103, System.currentTimeMillis());
        return prefs.getString("session_id", null);
    }

    /** The session began 60 s ago; the app went away (4104) `awayMs` ago. */
    private void away(long awayMs) throws Exception {
        // commit writes synchronously, so the handler sees the backdated start when it processes
        // 4104.
        prefs.edit().putLong("a_start_time", System.currentTimeMillis() - 60000).commit();
        send(4104, System.currentTimeMillis() - awayMs);
    }

    @Test
    public void newIdAfter30sAwayStoredAndToldToListeners() throws Exception {
        String first = resume();
        List<String> told = new ArrayList<>();
        // Listeners are installed on the shared ComponentHolder after the first resume, so only
        // the end of the first session and the start of the next are recorded, in that order.
        ComponentHolder.getInstance().third = new ArrayList<>(Arrays.asList(new SessionListener() {
            public void onSessionStart(String id, long start, long end, long duration) { told.add("start " + id); }
            public void onSessionEnd(String id, long start) { told.add("end " + id); }
        }));
        away(31000);
        String next = resume();
        assertNotEquals(first, next);
        // The new id must be 32 upper-case hex digits.
        assertTrue(next.matches("[0-9A-F]{32}"));
        assertEquals(first, prefs.getString("pre_session_id", null));
        assertEquals(0L, EventStore.sessionEnd(next));
        assertEquals(Arrays.asList("end " + first, "start " + next), told);
    }

    @Test
    public void sessionWithin30sKeepsItsId() throws Exception {
        String first = resume();
        away(10000);
        assertEquals(first, resume());
        // When the session is kept, a_end_time must read 0; the default of -1 tells a missing key
        // apart from that value.
        assertEquals(0L, prefs.getLong("a_end_time", -1));
    }
}
