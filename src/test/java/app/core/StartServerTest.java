package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Environment;

import app.analytics2.FileUtils;
import app.net.HttpClients;
import app.util.MediaUtils;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.github.catvod.Proxy;

import fi.iki.elonen.NanoHTTPD;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The app's local server, started by App.onCreate, and MediaUtils.rewriteLocalUrl pointing at it. */
public class StartServerTest extends AppTestBase {

    @Test
    public void servesAssetsAndFilesAtTheRewrittenUrls() throws Exception {
        int port = Proxy.getPort();
        assertEquals(port, ((NanoHTTPD) App.server.secondary).getListeningPort());
        // the app ships no assets of its own: a framework asset, read through the same AssetManager
        String asset = "images/android-logo-mask.png";
        try (InputStream in = App.instance.getAssets().open(asset)) {
            // The same asset is read straight from AssetManager and over HTTP, and the two byte
            // arrays are compared.
            assertArrayEquals(in.readAllBytes(), HttpClients.fetchBytes(MediaUtils.rewriteLocalUrl("assets://" + asset)));
        }
        FileUtils.write(new File(Environment.getExternalStorageDirectory(), "sub/a.txt"), "text".getBytes(StandardCharsets.UTF_8));
        String url = MediaUtils.rewriteLocalUrl("file://sub/a.txt");
        assertEquals("http://127.0.0.1:" + port + "/file/sub/a.txt", url);
        assertEquals("text", HttpClients.fetchText(url));
    }

    @Test
    public void aBusyPortMovesToTheNext() {
        int port = Proxy.getPort();
        MultiTypeHolder second = new MultiTypeHolder(0);
        try {
            second.startServer();
            assertEquals(port + 1, ((NanoHTTPD) second.secondary).getListeningPort());
        } finally {
            ((NanoHTTPD) second.secondary).stop();
            // Puts Proxy back on the first server's port, so later tests still reach the app's
            // server.
            Proxy.set(port);
        }
    }
}
