package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.analytics2.ComponentHolder;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.android.moviecat.bean.Danmaku;

import fi.iki.elonen.NanoHTTPD;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** J20: ComponentHolder kind 10 holds the context and view; dispatch TaskRunner 11 loads the comments into it. */
public class DanmakuTaskTest extends AppTestBase {

    @Test
    public void case11DownloadsAndPreparesTheView() throws Exception {
        NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                return newFixedLengthResponse(Response.Status.OK, "text/xml", "<i><d p=\"1.5,1,25,16777215,0\">hello</d>"
                        + "<d p=\"3,5,18,255,0\">top</d></i>");
            }
        };
        server.start(500);
        try {
            ComponentHolder holder = new ComponentHolder(10);
            DanmakuView view = new DanmakuView(App.instance, null);
            holder.second = view;
            Danmaku danmaku = new Danmaku();
            danmaku.url = "http://127.0.0.1:" + server.getListeningPort() + "/d.xml";

            new TaskRunner(holder, danmaku, 11).run();
            assertFalse(holder.isDanmakuReady());
            ShadowLooper.idleMainLooper();

            assertTrue(holder.isDanmakuReady());
            assertNotNull("the downloaded comments reach the parser", ((K2.d) view.m.i).a);
            assertEquals(holder.fourth, view.m.a);
        } finally {
            server.stop();
        }
    }
}
