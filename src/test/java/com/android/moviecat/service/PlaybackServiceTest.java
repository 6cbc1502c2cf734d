package com.android.moviecat.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;

import fi.iki.elonen.NanoHTTPD;

import org.junit.*;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

public class PlaybackServiceTest extends AppTestBase {
    private NanoHTTPD server;
    private PlaybackService service;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                return session.getUri().equals("/art.png")
                        ? newFixedLengthResponse(Response.Status.OK, "image/png", new ByteArrayInputStream(png.toByteArray()), png.size())
                        : newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "none");
            }
        };
        server.start(5000, true);
        service = Robolectric.buildService(PlaybackService.class).create().get();
    }

    @After
    public void stopServer() {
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
        long done = pool.getCompletedTaskCount();
        service.updateArtwork(new NotificationCompat.Builder(service, "playback").setSmallIcon(android.R.drawable.ic_media_play), url);
        for (long end = System.currentTimeMillis() + 10_000; (pool.getCompletedTaskCount() <= done || pool.getActiveCount() > 0) && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
    }

    private Notification notification() {
        return shadowOf(App.instance.getSystemService(NotificationManager.class)).getNotification(PlaybackService.NOTIFICATION_ID);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getListeningPort() + path;
    }
}
