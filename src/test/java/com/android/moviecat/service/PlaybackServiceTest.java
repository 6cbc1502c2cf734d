/*
 * Checks the playback service's artwork loading against a local PNG server. A reachable image is
 * decoded and cached by URL, and the notification is reposted with it as its large icon. A failed
 * fetch caches nothing and posts nothing. The job runs on App's background pool, and the tests
 * wait for it by watching the pool's task counts.
 */
package com.android.moviecat.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.android.moviecat.PngServer;

import org.junit.*;
import org.robolectric.Robolectric;

import java.util.concurrent.ThreadPoolExecutor;

public class PlaybackServiceTest extends AppTestBase {
    private PngServer server;
    private PlaybackService service;

    @Before
    public void setUp() throws Exception {
        // The server holds an 8 x 6 image at /art.png, so a cached width of 8 shows the served
        // image was decoded.
        server = new PngServer("/art.png", 8, 6);
        service = Robolectric.buildService(PlaybackService.class).create().get();
    }

    @After
    public void stopServer() {
        // Stopping frees the port and the server thread after each test.
        server.stop();
    }

    @Test
    public void artworkIsLoadedCachedAndTheNotificationReposted() throws Exception {
        updateAndWait(url("/art.png"));
        assertEquals(8, service.artworkCache.get(url("/art.png")).getWidth());
        assertNotNull(notification().getLargeIcon());
    }

    @Test
    public void failedArtworkPostsNothing() throws Exception {
        updateAndWait(url("/gone.png"));
        assertTrue(service.artworkCache.isEmpty());
        assertNull(notification());
    }

    /** Runs the service's artwork job and waits until the background pool has done it. */
    private void updateAndWait(String url) throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) App.instance.executor;
        // The count is read before the job is submitted. The loop waits until at least one more
        // task has completed and none is active, for at most 10 s. A timeout does not fail here;
        // the assertions that follow do.
        long done = pool.getCompletedTaskCount();
        service.updateArtwork(new NotificationCompat.Builder(service, "playback").setSmallIcon(android.R.drawable.ic_media_play), url);
        for (long end = System.currentTimeMillis() + 10_000; (pool.getCompletedTaskCount() <= done || pool.getActiveCount() > 0) && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
    }

    private Notification notification() {
        // Looks the notification up by the service's id; null means none was posted.
        return shadowOf(App.instance.getSystemService(NotificationManager.class)).getNotification(PlaybackService.NOTIFICATION_ID);
    }

    private String url(String path) {
        // Uses the port the server chose when it started.
        return "http://127.0.0.1:" + server.getListeningPort() + path;
    }
}
