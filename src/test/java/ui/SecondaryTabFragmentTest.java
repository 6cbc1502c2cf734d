/*
 * Drives the Setting page of HomeActivity against a local NanoHTTPD server that serves one config.
 * The tests cover switching to that config, switching to one that can't be read, and restoring
 * gzipped backups. Config loading and restore finish in the background, so each test polls with
 * waitFor until the expected state shows before it asserts. The server and the two shared
 * singletons are reset after each test.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.analytics2.FileUtils;
import app.live.LiveConfig;
import app.prefs.Prefs;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.android.moviecat.R;
import com.android.moviecat.bean.Config;
import com.android.moviecat.bean.History;
import com.android.moviecat.bean.Keep;
import com.android.moviecat.ui.activity.HomeActivity;
import com.android.moviecat.ui.activity.LiveActivity;

import config.ConfigStore;

import fi.iki.elonen.NanoHTTPD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.GZIPOutputStream;

/** The Setting page: switch config, the config loading it starts, and restore a backup. */
public class SecondaryTabFragmentTest extends AppTestBase {
    private static final List<String> CATEGORIES = Arrays.asList("Movies", "Series", "Anime");
    /**
     * Port 0 lets the system pick a free port. Only /c.json answers and any other path gets 404,
     * which is how the failure test makes a config unreadable.
     */
    private final NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
        @Override
        public Response serve(IHTTPSession session) {
            return session.getUri().equals("/c.json")
                    ? newFixedLengthResponse("{\"lives\":[{\"name\":\"a\"},{\"name\":\"b\"}],\"categories\":[\"Movies\",\"Series\",\"Anime\"]}")
                    : newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "none");
        }
    };
    private HomeActivity home;
    private SecondaryTabFragment setting;

    @Before
    public void openSettingPage() throws Exception {
        // The port is assigned here, so this must run before url() is used; 500 is the socket read
        // timeout in milliseconds.
        server.start(500);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.menu_1).performClick();
        setting = (SecondaryTabFragment) home.getSupportFragmentManager().findFragmentByTag("android:switcher:1");
    }

    @After
    public void clearLoadedConfig() {
        // The LiveConfig and ConfigStore instances outlive a test, so their lists are cleared here
        // or the next test would start with these lives and categories.
        server.stop();
        LiveConfig.instance.getLives().clear();
        ConfigStore.instance.current().getCategories().clear();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getListeningPort() + path;
    }

    private Config config(String path) {
        Config config = new Config();
        config.url = url(path);
        return config;
    }

    @Test
    public void switchingToAConfigLoadsItsLivesAndCategories() {
        setting.switchConfig(config("/c.json"));
        // Lives appear only when the background load finishes, so the test waits for the two that
        // /c.json lists.
        waitFor(() -> LiveConfig.instance.getLives().size() == 2);

        assertEquals(CATEGORIES, ConfigStore.instance.current().getCategories());
        assertEquals(url("/c.json"), App.instance.gson.fromJson(Prefs.getString("config"), Config.class).url);
        home.findViewById(R.id.menu_2).performClick();
        assertEquals(LiveActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aConfigThatCantBeReadEmptiesTheListsAndIsToasted() {
        // Stale entries are added so the test can see the failed switch clear them.
        LiveConfig.instance.getLives().add(new Object());
        ConfigStore.instance.current().getCategories().add("Old");

        setting.switchConfig(config("/missing"));
        // Waiting for both the empty list and exactly one toast keeps the assertions from running
        // before the failure is reported.
        waitFor(() -> LiveConfig.instance.getLives().isEmpty() && ShadowToast.shownToastCount() == 1);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u914d\u7f6e\u5207\u6362\u5931\u8d25: "));
        assertTrue(ConfigStore.instance.current().getCategories().isEmpty());
        home.findViewById(R.id.menu_2).performClick();
        // Runs the tasks posted to the main looper, so the toast from menu_2 is shown before it is
        // read.
        ShadowLooper.idleMainLooper();
        // With no lives loaded, menu_2 shows this message instead of starting LiveActivity.
        assertEquals(home.getString(R.string.table_0), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreRestoresTheBackupAndLoadsItsConfig() throws Exception {
        Prefs.put("[{\"key\":\"k1\",\"vodName\":\"Local\"}]", "keep");
        File archive = gzip("{\"config\":{\"name\":\"Home\",\"url\":\"" + url("/c.json") + "\"},"
                + "\"history\":[{\"key\":\"h1\",\"vodName\":\"Film\",\"createTime\":5}],"
                + "\"keep\":[{\"key\":\"k1\",\"vodName\":\"Remote\"},{\"key\":\"k2\",\"vodName\":\"Other\"}]}");

        setting.restore(archive);
        waitFor(() -> LiveConfig.instance.getLives().size() == 2);

        assertTrue(ShadowToast.showedToast(home.getString(R.string.restored)));
        assertEquals(CATEGORIES, ConfigStore.instance.current().getCategories());
        assertEquals("Film", History.get().get(0).getVodName());
        // Keep merges by key: the local k1 stays "Local" over the backup's "Remote", and the new
        // k2 follows it.
        assertEquals(Arrays.asList("Local", "Other"), Keep.get().stream().map(keep -> keep.vodName).collect(Collectors.toList()));
        assertFalse(new File(FileUtils.getCacheDir(), "restore").exists());
    }

    @Test
    public void anUnreadableOrConfiglessBackupRestoresNothing() throws Exception {
        File notGzipped = new File(FileUtils.getCacheDir(), "plain.bak");
        FileUtils.write(notGzipped, "{}".getBytes(StandardCharsets.UTF_8));
        setting.restore(notGzipped);
        // A config without a url also counts as nothing to restore, so the history in this backup
        // must not be written either.
        setting.restore(gzip("{\"history\":[{\"vodName\":\"Film\"}],\"config\":{\"name\":\"no url\"}}"));
        // Each restore ends in one toast, so two toasts mean both have finished.
        waitFor(() -> ShadowToast.shownToastCount() == 2);

        assertEquals(home.getString(R.string.restore_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast(home.getString(R.string.restore_empty)));
        assertEquals("", Prefs.getString("history"));
        assertEquals("", Prefs.getString("config"));
    }

    private static File gzip(String json) throws Exception {
        File file = File.createTempFile("backup", ".gz", FileUtils.getCacheDir());
        // Closing the stream writes the gzip trailer; without that, the restore would get a
        // truncated archive.
        try (GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(file))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }
}
