/*
 * Checks that CacheMediaSourceFactory builds sources that fetch each item's URL with the header
 * stored in its request-metadata extras. A media id made of several "***"-separated parts plays as
 * one window with one period per part. A local NanoHTTPD server records each request as its path
 * plus its x-token header and answers every path with the same silent WAV bytes. The static cache
 * in PlayerUtils is released before each test so the factory makes a new one under the data dir.
 */
package app.player;

import static org.junit.Assert.*;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.ExoPlayer;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.android.moviecat.Wav;

import fi.iki.elonen.NanoHTTPD;

import org.junit.*;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class CacheMediaSourceFactoryTest extends AppTestBase {
    /**
     * Server threads append while the test thread reads and compares, so a copy-on-write list
     * avoids concurrent-modification failures.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private NanoHTTPD server;

    @Before
    public void startServer() throws Exception {
        // the shared cache is static: each test makes its own under its data dir
        if (PlayerUtils.cache.value != null) {
            ((SimpleCache) PlayerUtils.cache.value).release();
            PlayerUtils.cache.value = null;
        }
        byte[] wav = Wav.silence(1600);
        // Port 0 lets the OS pick a free port, which url() reads back through getListeningPort.
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                // NanoHTTPD stores header names in lower case, so "x-token" finds the "X-Token"
                // extra; a request without it records "null".
                requests.add(session.getUri() + " " + session.getHeaders().get("x-token"));
                // A fixed-length response sends the full WAV size as Content-Length, so the player
                // can read the file to its end.
                return newFixedLengthResponse(Response.Status.OK, "audio/wav", new ByteArrayInputStream(wav), wav.length);
            }
        };
        // 5000 is the socket read timeout in milliseconds; true runs the server on daemon threads,
        // so it cannot keep the JVM alive.
        server.start(5000, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void multiPartItemPlaysAsOneConcatenatedSourceWithItsHeaders() throws Exception {
        ExoPlayer player = new ExoPlayer.Builder(App.instance).setMediaSourceFactory(new CacheMediaSourceFactory()).build();
        // The id has three "***" parts; the asserts below show that the middle "junk" part makes
        // no request and adds no period.
        player.setMediaItem(item(url("/a") + "|||100***junk***" + url("/b") + "|||100", "t1"));
        player.prepare();
        awaitRequests(2);
        assertEquals(List.of("/a t1", "/b t1"), requests);
        // One window holding two periods means the two parts were joined into a single
        // concatenated source.
        assertEquals(1, player.getCurrentTimeline().getWindowCount());
        assertEquals(2, player.getCurrentTimeline().getPeriodCount());
        // The factory creates the cache folder "exo" under the app's data dir.
        assertTrue(new File(App.instance.getDataDir(), "exo").isDirectory());
        player.release();
    }

    @Test
    public void eachItemOfAPlaylistLoadsWithItsOwnHeadersAndNoExtrasThrow() throws Exception {
        CacheMediaSourceFactory factory = new CacheMediaSourceFactory();
        ExoPlayer player = new ExoPlayer.Builder(App.instance).setMediaSourceFactory(factory).build();
        // both sources are built before either loads; the second item has no headers
        player.setMediaItems(List.of(item(url("/a"), "t1"), item(url("/c"), null)));
        player.prepare();
        awaitRequests(2);
        // The second item sent no header, so its line ends in "null".
        assertEquals(List.of("/a t1", "/c null"), requests);
        player.release();
        // an item built without request extras is refused, as written
        assertThrows(NullPointerException.class, () -> factory.createMediaSource(MediaItem.fromUri(url("/d"))));
    }

    private void awaitRequests(int count) throws InterruptedException {
        // Polls for up to 10 seconds and advances the Robolectric main looper on each pass, so
        // player callbacks run while loader threads contact the server; a timeout is not an error
        // here, and the next assert reports the failure.
        for (long end = System.currentTimeMillis() + 10_000; requests.size() < count && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // One more idle runs whatever the last request posted, such as the timeline update, before
        // the asserts read it.
        ShadowLooper.idleMainLooper();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getListeningPort() + path;
    }

    /**
     * The URL serves as both media id and URI; a null token leaves the extras empty but not null,
     * unlike the bare MediaItem.fromUri item, which is refused.
     */
    private static MediaItem item(String id, String token) {
        Bundle extras = new Bundle();
        if (token != null) {
            extras.putString("X-Token", token);
        }
        return new MediaItem.Builder().setMediaId(id).setUri(id)
                .setRequestMetadata(new MediaItem.RequestMetadata.Builder().setExtras(extras).build()).build();
    }
}
