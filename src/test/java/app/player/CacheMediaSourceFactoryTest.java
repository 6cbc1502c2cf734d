package app.player;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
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
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                requests.add(session.getUri() + " " + session.getHeaders().get("x-token"));
                return newFixedLengthResponse(Response.Status.OK, "audio/wav", new ByteArrayInputStream(wav), wav.length);
            }
        };
        server.start(5000, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void multiPartItemPlaysAsOneConcatenatedSourceWithItsHeaders() throws Exception {
        ExoPlayer player = new ExoPlayer.Builder(App.instance).setMediaSourceFactory(new CacheMediaSourceFactory()).build();
        player.setMediaItem(item(url("/a") + "|||100***junk***" + url("/b") + "|||100", "t1"));
        player.prepare();
        for (long end = System.currentTimeMillis() + 10_000; requests.size() < 2 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("/a t1", "/b t1"), requests);
        assertEquals(1, player.getCurrentTimeline().getWindowCount());
        assertEquals(2, player.getCurrentTimeline().getPeriodCount());
        assertTrue(new File(App.instance.getDataDir(), "exo").isDirectory());
        player.release();
    }

    @Test
    public void emptyExtrasClearTheHeadersAndNoExtrasThrow() throws Exception {
        CacheMediaSourceFactory factory = new CacheMediaSourceFactory();
        factory.createMediaSource(item(url("/a"), "t1"));
        factory.createMediaSource(item(url("/c"), null));
        DataSource source = factory.cacheDataSourceFactory.createDataSource();
        source.open(new DataSpec(Uri.parse(url("/c"))));
        source.close();
        assertEquals(List.of("/c null"), requests);
        // an item built without request extras is refused, as written
        assertThrows(NullPointerException.class, () -> factory.createMediaSource(MediaItem.fromUri(url("/d"))));
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getListeningPort() + path;
    }

    private static MediaItem item(String id, String token) {
        Bundle extras = new Bundle();
        if (token != null) {
            extras.putString("X-Token", token);
        }
        return new MediaItem.Builder().setMediaId(id).setUri(id)
                .setRequestMetadata(new MediaItem.RequestMetadata.Builder().setExtras(extras).build()).build();
    }
}
