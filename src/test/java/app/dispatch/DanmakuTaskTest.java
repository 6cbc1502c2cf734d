package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.analytics2.ComponentHolder;
import app.analytics2.FileUtils;
import app.core.MultiTypeHolder;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.android.moviecat.bean.Danmaku;
import com.github.catvod.Proxy;

import fi.iki.elonen.NanoHTTPD;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** J20: ComponentHolder kind 10 holds the context and view; dispatch TaskRunner 11 loads the comments into it. */
public class DanmakuTaskTest extends AppTestBase {
    private static final String XML = "<i><d p=\"1.5,1,25,16777215,0\">hello</d><d p=\"3,5,18,255,0\">top</d></i>";

    @Test
    public void case11DownloadsParsesAndPreparesTheView() throws Exception {
        NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                return newFixedLengthResponse(Response.Status.OK, "text/xml", XML);
            }
        };
        server.start(500);
        try {
            List<K2.d.Item> comments = load("http://127.0.0.1:" + server.getListeningPort() + "/d.xml");
            assertEquals(2, comments.size());
            assertEquals(1500, comments.get(0).time);
            assertEquals("hello", comments.get(0).text);
            assertEquals(5, comments.get(1).type);
            assertEquals("top", comments.get(1).text);
        } finally {
            server.stop();
        }
    }

    /** J20 with J42: a local path goes through the app's local server. */
    @Test
    public void aLocalPathIsServedByTheLocalServer() throws Exception {
        File file = new File(App.instance.getCacheDir(), "d.xml");
        FileUtils.write(file, XML.getBytes(StandardCharsets.UTF_8));
        MultiTypeHolder server = new MultiTypeHolder(0);
        server.startServer();
        try {
            assertEquals(2, load(file.getAbsolutePath()).size());
        } finally {
            ((NanoHTTPD) server.secondary).stop();
            Proxy.set(-1);
        }
    }

    private static List<K2.d.Item> load(String url) {
        ComponentHolder holder = new ComponentHolder(10);
        DanmakuView view = new DanmakuView(App.instance, null);
        holder.second = view;
        Danmaku danmaku = new Danmaku();
        danmaku.url = url;

        new TaskRunner(holder, danmaku, 11).run();
        assertFalse(holder.isDanmakuReady());
        ShadowLooper.idleMainLooper();

        assertTrue(holder.isDanmakuReady());
        assertEquals(holder.fourth, view.m.a);
        return (List<K2.d.Item>) view.m.comments;
    }
}
