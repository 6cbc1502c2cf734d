/*
 * Tests ComponentHolder.loadSpiderSource against a local NanoHTTPD that serves the same five bytes
 * on every request and counts the requests. The source string is the jar URL, then ;md5;, then the
 * expected hex digest. One test checks that a fresh fetch is written to FileUtils.getJarFile(url),
 * a loader is registered under the site key, Init receives the app, and the app server answers the
 * proxy. The other checks that a cached jar is reused without a fetch when its digest matches, and
 * replaced by exactly one fetch when it does not.
 */
package app.analytics2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.net.HttpClients;
import app.util.MediaUtils;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.github.catvod.Proxy;
import com.github.catvod.spider.Init;

import dalvik.system.DexClassLoader;

import fi.iki.elonen.NanoHTTPD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ComponentHolder.loadSpiderSource. Robolectric cannot read dex: the fetch, the MD5 check and the loader run as
 * written, and the Init and Proxy classes the jar would hold come from the test class path (see Init).
 */
public class SpiderJarTest extends AppTestBase {
    private final byte[] served = {'P', 'K', 3, 4, 1};
    private final AtomicInteger fetches = new AtomicInteger();
    /**
     * Port 0 lets the system pick a free port, which startSite reads back to build the URL.
     */
    private final NanoHTTPD site = new NanoHTTPD("127.0.0.1", 0) {
        @Override
        public Response serve(IHTTPSession session) {
            fetches.incrementAndGet();
            return newFixedLengthResponse(Response.Status.OK, "application/java-archive", new ByteArrayInputStream(served), served.length);
        }
    };
    private String url;

    @Before
    public void startSite() throws Exception {
        // The argument is NanoHTTPD's socket read timeout in milliseconds.
        site.start(500);
        url = "http://127.0.0.1:" + site.getListeningPort() + "/spider.jar";
    }

    @After
    public void stop() {
        site.stop();
        // Clears the static state a load sets, so the Proxy method and Init context of one test do
        // not leak into the next.
        Proxy.setMethod(null);
        Init.context = null;
    }

    private static String md5(byte[] data) throws Exception {
        // Lower-case, 32 hex digits with leading zeros kept: the form the tests put after ;md5;.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }

    @Test
    public void fetchesLoadsInitsAndServesTheSpiderProxy() throws Exception {
        ComponentHolder holder = new ComponentHolder(1);
        holder.loadSpiderSource("site", url + ";md5;" + md5(served));

        assertArrayEquals(served, Files.readAllBytes(FileUtils.getJarFile(url).toPath()));
        // holder.first maps each site key to its class loader.
        assertTrue(((Map) holder.first).get("site") instanceof DexClassLoader);
        assertSame(App.instance, Init.context);
        // the app's local server, started by App.onCreate, answers the proxy URL
        assertEquals("hello", HttpClients.fetchText(MediaUtils.rewriteLocalUrl("proxy://do=hello")));
    }

    @Test
    public void theCachedJarIsUsedOnlyWhenItsMd5Matches() throws Exception {
        byte[] cached = {'P', 'K', 3, 4, 2};
        // A different jar is placed in the cache first; because its digest matches, no request is
        // made, yet Init is still set up.
        FileUtils.write(FileUtils.getJarFile(url), cached);

        new ComponentHolder(1).loadSpiderSource("site", url + ";md5;" + md5(cached));
        assertEquals(0, fetches.get());
        assertSame(App.instance, Init.context);

        // Against the served digest the cached file no longer matches, so exactly one fetch
        // happens and overwrites it.
        new ComponentHolder(1).loadSpiderSource("site", url + ";md5;" + md5(served));
        assertEquals(1, fetches.get());
        assertArrayEquals(served, Files.readAllBytes(FileUtils.getJarFile(url).toPath()));
    }
}
