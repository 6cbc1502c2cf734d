/*
 * A NanoHTTPD site, started before and stopped after each test, answers .js paths with a fixed
 * script and other paths with the Cookie header it received. It always sets cookie c=3, and a flag
 * switches it to answering 500. The tests check that loadCachedContent falls back to its disk copy
 * when the site fails. They also check that cookies set through MediaHelper and cookies received
 * by OkHttp end up in one store.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import app.analytics2.FileUtils;
import app.net.HttpClients;

import com.android.moviecat.AppTestBase;

import fi.iki.elonen.NanoHTTPD;

import net.CookieHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MediaHelper's loadCachedContent (kind 3) and its cookie jar. The test server listens on 127.0.0.1 and is called as
 * "localhost", a host name the code treats as remote (it skips only 127.0.0.1, its own local server).
 */
public class MediaHelperNetworkTest extends AppTestBase {
    /**
     * volatile because the flag is set on the test thread and read on the server's request
     * threads.
     */
    private volatile boolean failing;
    private final NanoHTTPD site = new NanoHTTPD("127.0.0.1", 0) {
        @Override
        public Response serve(IHTTPSession session) {
            Response response = failing ? newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "error")
                    : newFixedLengthResponse(Response.Status.OK, "text/plain",
                    session.getUri().endsWith(".js") ? "var m = 1;" : String.valueOf(session.getHeaders().get("cookie")));
            response.addHeader("Set-Cookie", "c=3; Path=/");
            return response;
        }
    };
    private String base;

    @Before
    public void startSite() throws Exception {
        site.start(500);
        base = "http://localhost:" + site.getListeningPort() + "/";
    }

    @After
    public void stopSite() {
        site.stop();
    }

    @Test
    public void aModuleIsFetchedCachedToDiskAndReadFromThereOnAServerError() throws Exception {
        File copy = FileUtils.cacheFile("mod.js");

        assertEquals("var m = 1;", new MediaHelper(new ConcurrentHashMap<>(), 3).loadCachedContent(base + "lib/mod.js"));
        // The disk copy is written after the call returns, so this polls every 20 ms for up to 5 s
        // before making the site fail.
        for (long end = System.currentTimeMillis() + 5000; !copy.exists() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        failing = true;

        // The second call gets a 500 from the site and must return the cached text instead.
        assertEquals("var m = 1;", new MediaHelper(new ConcurrentHashMap<>(), 3).loadCachedContent(base + "lib/mod.js"));
    }

    @Test
    public void okHttpAndTheWebViewCookieStoreShareCookies() {
        ((CookieManager) CookieHolder.jar.delegate).removeAllCookies(null);
        MediaHelper.setCookies(base, "a=1;b=2");

        // The first request sends only the two cookies set through MediaHelper, joined by "; " in
        // the Cookie header.
        assertEquals("a=1; b=2", HttpClients.fetchText(base));
        assertTrue(((CookieManager) CookieHolder.jar.delegate).getCookie(base).contains("c=3"));
        // The c=3 received in the previous response is now sent back as well, after a and b.
        assertEquals("a=1; b=2; c=3", HttpClients.fetchText(base));
    }
}
