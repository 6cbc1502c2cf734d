package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.analytics2.ComponentHolder;

import com.android.moviecat.AppTestBase;

import fi.iki.elonen.NanoHTTPD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;

/** J17: dispatch TaskRunner 26/27 start ComponentHolder kind 14's scan; app/task/TaskRunner 5 reports on main. */
public class DeviceScanTest extends AppTestBase {
    private final NanoHTTPD device = new NanoHTTPD("127.0.0.1", 0) {};
    private final List<List> reports = new ArrayList<>();
    private String live;

    @Before
    public void startDevice() throws IOException {
        device.start(500);
        live = "http://127.0.0.1:" + device.getListeningPort();
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    @Test
    public void case26ReportsTheAnsweringAddressOnMain() {
        ComponentHolder holder = new ComponentHolder(reports::add);

        new TaskRunner(holder, live, 26).run();

        assertTrue(reports.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(List.of(live)), reports);
    }

    /** The /24 of case 27 is answered "unreachable" by an interceptor of the holder's client: no packet leaves. */
    @Test
    public void case27ProbesTheGivenAndTheSubnetAndLeavesOutTheUnreachable() throws IOException {
        String dead;
        try (ServerSocket socket = new ServerSocket(0)) {
            dead = "http://127.0.0.1:" + socket.getLocalPort();
        }
        ComponentHolder holder = new ComponentHolder(reports::add);
        Set<String> probed = new HashSet<>();
        holder.fourth = ((OkHttpClient) holder.fourth).newBuilder().addInterceptor(chain -> {
            String host = chain.request().url().host();
            synchronized (probed) {
                probed.add(host + ":" + chain.request().url().port());
            }
            if (!host.equals("127.0.0.1")) {
                throw new IOException("not sent");
            }
            return chain.proceed(chain.request());
        }).build();

        new TaskRunner(holder, new ArrayList<>(List.of(live, dead, live)), 27).run();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(List.of(live)), reports);
        Set<String> expected = new HashSet<>(Set.of(live.substring(7), dead.substring(7)));
        String local = com.bumptech.glide.d.u();
        if (!local.isEmpty()) {
            for (int i = 1; i < 256; i++) {
                expected.add(local.substring(0, local.lastIndexOf('.') + 1) + i + ":9978");
            }
        }
        assertEquals(expected, probed);
    }
}
