package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import callbacks.UiCallback;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;

import fi.iki.elonen.NanoHTTPD;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** J43 MultiTypeHolder.download: progress, then the verified APK or the error, through UiCallback on main. */
public class UpdateDownloadTest extends AppTestBase {
    private final File apk = new File(App.instance.getCacheDir(), "update/app.apk");
    private final List<Object> reports = new ArrayList<>();

    @After
    public void clearListener() {
        UiCallback.listener = null;
    }

    private void listen() {
        UiCallback.listener = new UiCallback.Listener() {
            public void onProgress(int percent) {
                reports.add(percent);
            }

            public void onDone(File file) {
                reports.add(file);
            }

            public void onError(Exception error) {
                reports.add(error);
            }
        };
    }

    @Test
    public void writesTheApkWithProgressThenReportsIt() throws Exception {
        byte[] body = new byte[10000];
        body[0] = 'P';
        body[1] = 'K';
        body[2] = 3;
        body[3] = 4;
        NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                return newFixedLengthResponse(Response.Status.OK, "application/octet-stream", new ByteArrayInputStream(body), body.length);
            }
        };
        server.start(500);
        listen();
        try {
            new MultiTypeHolder(apk, "http://127.0.0.1:" + server.getListeningPort() + "/app.apk", 0).download();
        } finally {
            server.stop();
        }
        ShadowLooper.idleMainLooper();

        assertArrayEquals(body, Files.readAllBytes(apk.toPath()));
        assertTrue(reports.size() > 2);
        assertEquals(100, reports.get(reports.size() - 2));
        assertEquals(apk, reports.get(reports.size() - 1));
    }

    @Test
    public void aFailedDownloadReportsTheError() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        listen();

        new MultiTypeHolder(apk, "http://127.0.0.1:" + port + "/app.apk", 0).download();
        ShadowLooper.idleMainLooper();

        assertEquals(1, reports.size());
        assertTrue(reports.get(0) instanceof java.net.ConnectException);
    }
}
