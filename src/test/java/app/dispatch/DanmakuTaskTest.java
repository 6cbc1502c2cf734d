/*
 * Drives dispatch TaskRunner case 11 to load a comment XML into a DanmakuView held by a kind-10
 * ComponentHolder. The XML comes once from an embedded HTTP server and once from a cache file
 * reached through the app's local server. The shared load helper checks that nothing is ready
 * until the main looper runs. It then checks that the parser has data and that the holder's fourth
 * value is the one the view holds.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.analytics2.ComponentHolder;
import app.analytics2.FileUtils;
import app.net.HttpClients;
import app.util.MediaUtils;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.android.moviecat.bean.Danmaku;

import fi.iki.elonen.NanoHTTPD;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;

/** Danmaku: ComponentHolder kind 10 holds the context and view; dispatch TaskRunner 11 loads the comments into it. */
public class DanmakuTaskTest extends AppTestBase {
    /**
     * Two comment entries; the same bytes are served over HTTP and written to disk, so both
     * sources feed the parser identical input.
     */
    private static final String XML = "<i><d p=\"1.5,1,25,16777215,0\">hello</d><d p=\"3,5,18,255,0\">top</d></i>";

    @Test
    public void case11DownloadsAndPreparesTheView() throws Exception {
        // Port 0 lets the system pick a free port, which getListeningPort reads back for the URL.
        NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                return newFixedLengthResponse(Response.Status.OK, "text/xml", XML);
            }
        };
        // start(500) sets a 500 ms socket read timeout, and stopping in finally frees the port
        // even when an assertion fails.
        server.start(500);
        try {
            load("http://127.0.0.1:" + server.getListeningPort() + "/d.xml");
        } finally {
            server.stop();
        }
    }

    /** A local path goes to the app's local server, which finds the file by its absolute path. */
    @Test
    public void aLocalPathIsServedByTheLocalServer() throws Exception {
        File file = new File(App.instance.getCacheDir(), "d.xml");
        FileUtils.write(file, XML.getBytes(StandardCharsets.UTF_8));

        load(file.getAbsolutePath());

        // Fetching the rewritten file: URL directly must return the exact file bytes, which shows
        // the local server resolves the absolute path.
        assertArrayEquals(XML.getBytes(StandardCharsets.UTF_8), HttpClients.fetchBytes(MediaUtils.rewriteLocalUrl("file:/" + file.getAbsolutePath())));
    }

    private static void load(String url) {
        ComponentHolder holder = new ComponentHolder(10);
        DanmakuView view = new DanmakuView(App.instance, null);
        holder.second = view;
        Danmaku danmaku = new Danmaku();
        danmaku.url = url;

        new TaskRunner(holder, danmaku, 11).run();
        // run() alone leaves the holder not ready; preparation completes only once the work posted
        // to the main looper is drained.
        assertFalse(holder.isDanmakuReady());
        ShadowLooper.idleMainLooper();

        // After the looper is idled, the holder reports ready and the parser behind the view holds
        // the downloaded data.
        assertTrue(holder.isDanmakuReady());
        assertNotNull("the downloaded comments reach the parser", ((K2.d) view.m.i).a);
        assertEquals(holder.fourth, view.m.a);
    }
}
