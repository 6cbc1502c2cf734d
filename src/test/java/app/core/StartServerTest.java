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

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/** J42 MultiTypeHolder.startServer, and J23 MediaUtils.rewriteLocalUrl pointing at it. */
public class StartServerTest extends AppTestBase {
    private final MultiTypeHolder holder = new MultiTypeHolder(0);

    @After
    public void stopServer() {
        if (holder.secondary != null) {
            ((NanoHTTPD) holder.secondary).stop();
        }
        Proxy.set(-1);
    }

    @Test
    public void servesAssetsAndFilesAtTheRewrittenUrls() throws Exception {
        holder.startServer();

        assertEquals(9978, Proxy.getPort());
        // the app ships no assets of its own: a framework asset, read through the same AssetManager
        String asset = "images/android-logo-mask.png";
        try (InputStream in = App.instance.getAssets().open(asset)) {
            assertArrayEquals(in.readAllBytes(), HttpClients.fetchBytes(MediaUtils.rewriteLocalUrl("assets://" + asset)));
        }
        FileUtils.write(new File(Environment.getExternalStorageDirectory(), "sub/a.txt"), "text".getBytes(StandardCharsets.UTF_8));
        String url = MediaUtils.rewriteLocalUrl("file://sub/a.txt");
        assertEquals("http://127.0.0.1:9978/file/sub/a.txt", url);
        assertEquals("text", HttpClients.fetchText(url));
    }

    @Test
    public void aBusyPortMovesToTheNext() throws Exception {
        try (ServerSocket busy = new ServerSocket(9978, 1, InetAddress.getByName("127.0.0.1"))) {
            holder.startServer();
        }

        assertEquals(9979, Proxy.getPort());
        assertEquals(9979, ((NanoHTTPD) holder.secondary).getListeningPort());
    }
}
