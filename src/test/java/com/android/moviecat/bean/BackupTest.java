package com.android.moviecat.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.analytics2.FileUtils;
import app.dispatch.TaskRunner;
import app.prefs.Prefs;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class BackupTest extends AppTestBase {
    private final List<Integer> codes = new ArrayList<>();

    @Test
    public void restoreWritesConfigHistoryAndFavouritesThenCode4() throws Exception {
        Prefs.put("[{\"key\":\"k1\",\"vodName\":\"Local\"}]", "keep");
        File archive = gzip("{\"config\":{\"name\":\"Home\",\"url\":\"http://127.0.0.1/c.json\"},"
                + "\"history\":[{\"key\":\"h1\",\"vodName\":\"Film\",\"createTime\":5}],"
                + "\"keep\":[{\"key\":\"k1\",\"vodName\":\"Remote\"},{\"key\":\"k2\",\"vodName\":\"Other\"}]}");

        new TaskRunner(archive, (app.backup.RestoreCallback) codes::add, 2).run();
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList(4), codes);
        assertEquals("http://127.0.0.1/c.json", App.instance.gson.fromJson(Prefs.getString("config"), Config.class).url);
        assertEquals("Film", History.get().get(0).getVodName());
        assertEquals(Arrays.asList("Local", "Other"), names(Keep.get()));
        assertFalse(new File(FileUtils.getCacheDir(), "restore").exists());
    }

    @Test
    public void unreadableOrConfiglessBackupGivesCode1AndRestoresNothing() throws Exception {
        File notGzipped = new File(FileUtils.getCacheDir(), "plain.bak");
        FileUtils.write(notGzipped, "{}".getBytes(StandardCharsets.UTF_8));
        new TaskRunner(notGzipped, (app.backup.RestoreCallback) codes::add, 2).run();
        new TaskRunner(gzip("{\"history\":[{\"vodName\":\"Film\"}],\"config\":{\"name\":\"no url\"}}"),
                (app.backup.RestoreCallback) codes::add, 2).run();
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList(1, 1), codes);
        assertEquals("", Prefs.getString("history"));
    }

    @Test
    public void defaultCaseSyncsFavouritesKeepingLocalOnes() {
        Keep local = keep("k1", "Local");
        List<Keep> list = new ArrayList<>(Arrays.asList(local));

        new TaskRunner(list, Arrays.asList(keep("k1", "Remote"), keep("k2", "New")), -1).run();

        assertEquals(Arrays.asList("Local", "New"), names(list));
        assertEquals(Arrays.asList("Local", "New"), names(Keep.get()));
    }

    private static File gzip(String json) throws Exception {
        File file = File.createTempFile("backup", ".gz", FileUtils.getCacheDir());
        try (GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(file))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    private static Keep keep(String key, String name) {
        Keep keep = new Keep();
        keep.key = key;
        keep.vodName = name;
        return keep;
    }

    private static List<String> names(List<Keep> items) {
        List<String> names = new ArrayList<>();
        for (Keep item : items) {
            names.add(item.vodName);
        }
        return names;
    }
}
