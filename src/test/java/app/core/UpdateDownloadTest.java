/*
 * Tests MultiTypeHolder.download of an update APK into the cache folder from a local NanoHTTPD
 * server. The server is stopped as soon as download returns, so the body has been read by then.
 * Progress and completion are posted to the main looper, so each test runs that queue before it
 * checks the notification, the written file and the ACTION_VIEW intent with the package-archive
 * MIME type. A refused connection must instead leave no notification and show a toast naming the
 * host and port.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;

import fi.iki.elonen.NanoHTTPD;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

/** MultiTypeHolder.download: progress on the update notification, then the APK opened or the failure toasted. */
public class UpdateDownloadTest extends AppTestBase {
    private final File apk = new File(App.instance.getCacheDir(), "update/app.apk");
    private final NotificationManager notifications = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Zero-filled apart from the four leading bytes that download sets.
     */
    private final byte[] body = new byte[10000];

    /** Serves the APK body once, with its length or chunked without one, and downloads it. */
    private void download(boolean chunked) throws Exception {
        body[0] = 'P';
        body[1] = 'K';
        body[2] = 3;
        body[3] = 4;
        NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                // A chunked reply carries no Content-Length, so download must finish without
                // knowing the total size.
                return chunked ? newChunkedResponse(Response.Status.OK, "application/octet-stream", new ByteArrayInputStream(body))
                        : newFixedLengthResponse(Response.Status.OK, "application/octet-stream", new ByteArrayInputStream(body), body.length);
            }
        };
        server.start(500);
        try {
            new MultiTypeHolder(apk, "http://127.0.0.1:" + server.getListeningPort() + "/app.apk", 0).download();
        } finally {
            server.stop();
        }
    }

    @Test
    public void writesTheApkWithProgressThenOpensIt() throws Exception {
        download(false);
        // The app's own start work may stand before the first progress report in the main queue
        for (int i = 0; i < 50 && shadowOf(notifications).size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, shadowOf(notifications).size());
        // Running the rest of the queue completes the download: the notification is gone and the
        // install intent has been started.
        ShadowLooper.idleMainLooper();

        assertArrayEquals(body, Files.readAllBytes(apk.toPath()));
        assertEquals(0, shadowOf(notifications).size());
        Intent open = shadowOf(App.instance).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.android.package-archive", open.getType());
    }

    @Test
    public void anAnswerWithoutALengthIsOpenedToo() throws Exception {
        download(true);
        ShadowLooper.idleMainLooper();

        assertArrayEquals(body, Files.readAllBytes(apk.toPath()));
        assertEquals(Intent.ACTION_VIEW, shadowOf(App.instance).getNextStartedActivity().getAction());
    }

    @Test
    public void aFailedDownloadIsToasted() throws Exception {
        int port;
        // Binding port 0 and then closing the socket leaves a port with nothing listening, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }

        new MultiTypeHolder(apk, "http://127.0.0.1:" + port + "/app.apk", 0).download();
        ShadowLooper.idleMainLooper();

        // The failure toast must include the address that could not be reached.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:" + port));
        assertEquals(0, shadowOf(notifications).size());
    }
}
