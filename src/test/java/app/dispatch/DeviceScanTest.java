/*
 * Tests the device scan started from the Setting page of HomeActivity. Dispatch TaskRunner cases
 * 26 and 27 probe addresses with the page's scanner, and the answering addresses appear in a
 * dialog list only after the main looper runs. A slow NanoHTTPD server plays the answering device;
 * it is started before each test and stopped after it. Case 26 probes one address and checks that
 * clicking its row copies it to the clipboard. Case 27 probes a list plus the local /24, and an
 * interceptor records every host:port that is probed.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Utils;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.android.moviecat.R;
import com.android.moviecat.ui.activity.HomeActivity;

import fi.iki.elonen.NanoHTTPD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;
import ui.SecondaryTabFragment;

/**
 * Finding devices on the Setting page: dispatch TaskRunner 26/27 start its kind-14 scan; app/task/TaskRunner 5 hands the
 * answering addresses to the page on main, which lists them in its dialog_log dialog.
 */
public class DeviceScanTest extends AppTestBase {
    /** It answers after a pause: the list is whole only when the scan waits for every probe. */
    private final NanoHTTPD device = new NanoHTTPD("127.0.0.1", 0) {
        // The 300 ms sleep makes the answer arrive well after the probe starts; super.serve
        // returns NanoHTTPD's default response, which still counts as an answer.
        @Override
        public Response serve(IHTTPSession session) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the server thread can still be stopped.
                Thread.currentThread().interrupt();
            }
            return super.serve(session);
        }
    };
    private SecondaryTabFragment setting;
    private String live;

    @Before
    public void startDevice() throws IOException {
        device.start(500);
        live = "http://127.0.0.1:" + device.getListeningPort();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clicking menu_1 switches to the Setting page, whose fragment is then looked up by the
        // tag the app gives it.
        home.findViewById(R.id.menu_1).performClick();
        setting = (SecondaryTabFragment) home.getSupportFragmentManager().findFragmentByTag("android:switcher:1");
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    /**
     * Takes the newest dialog, requires it to be showing and returns the RecyclerView inside its
     * decor view.
     */
    private RecyclerView shownList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return findList(dialog.getWindow().getDecorView());
    }

    @Test
    public void case26ListsTheAnsweringAddressAndAClickCopiesIt() {
        new TaskRunner(setting.scanner, live, 26).run();

        // No dialog exists before the looper runs, so the result reaches the page only through a
        // post to the main thread.
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper();
        RecyclerView list = shownList();
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(live, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The /24 of case 27 is answered "unreachable" by an interceptor of the scan's client: no packet leaves. */
    @Test
    public void case27ProbesTheGivenAndTheSubnetAndListsOnlyTheAnswering() throws IOException {
        // Binds a free port and closes it at once, leaving an address where nothing listens.
        String dead;
        try (ServerSocket socket = new ServerSocket(0)) {
            dead = "http://127.0.0.1:" + socket.getLocalPort();
        }
        Set<String> probed = new HashSet<>();
        // Replaces the scanner's OkHttp client, held in fourth, with a copy whose interceptor
        // records host:port for each probe under a lock, since probes may run concurrently. The
        // interceptor fails every non-loopback request with an IOException before anything is
        // sent.
        setting.scanner.fourth = ((OkHttpClient) setting.scanner.fourth).newBuilder().addInterceptor(chain -> {
            String host = chain.request().url().host();
            synchronized (probed) {
                probed.add(host + ":" + chain.request().url().port());
            }
            if (!host.equals("127.0.0.1")) {
                throw new IOException("not sent");
            }
            return chain.proceed(chain.request());
        }).build();

        // The live address appears twice and the dead one once, yet the list must show one row:
        // the duplicate collapses and the dead port is left out.
        new TaskRunner(setting.scanner, new ArrayList<>(List.of(live, dead, live)), 27).run();
        ShadowLooper.idleMainLooper();

        assertEquals(1, shownList().getAdapter().getItemCount());
        Set<String> expected = new HashSet<>(Set.of(live.substring(7), dead.substring(7)));
        String local = Utils.getLanAddress();
        if (!local.isEmpty()) {
            // For a LAN address a.b.c.d, the prefix up to the last dot is kept and hosts 1 to 255
            // on port 9978 are expected, which adds 255 entries; with no LAN address only the two
            // given addresses are probed.
            for (int i = 1; i < 256; i++) {
                expected.add(local.substring(0, local.lastIndexOf('.') + 1) + i + ":9978");
            }
        }
        assertEquals(expected, probed);
    }
}
