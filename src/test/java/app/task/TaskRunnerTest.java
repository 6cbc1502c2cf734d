/*
 * Tests the background work that TaskRunner and its callers do. The app's cache check deletes
 * cache files when their total passes TrafficTracker.lastValue or when free space reported by
 * StatFs is low, and it posts itself again. The tests also cover the settings page showing the
 * cache size, TipScreen's ten-second tip rotation, the live screen's clock that stops when paused,
 * and saving history entries. Each test starts from an empty cache dir and waits on background
 * results with waitFor.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.analytics2.FileUtils;
import app.ui.TipScreen;
import app.util.TrafficTracker;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.android.moviecat.R;
import com.android.moviecat.bean.History;
import com.android.moviecat.ui.activity.HomeActivity;
import com.android.moviecat.ui.activity.LiveActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

public class TaskRunnerTest extends AppTestBase {
    private File cache;

    @Before
    public void emptyCache() {
        cache = App.instance.getCacheDir();
        // Deletes everything, including subfolders, so sizes and file counts in each test come
        // only from what it writes.
        for (File file : FileUtils.listFiles(cache)) {
            FileUtils.delete(file);
        }
    }

    @Test
    public void cacheCheckCleansAnOversizedCacheAndRepeats() throws Exception {
        App app = App.instance;
        // Two 300-byte files, one in a subfolder, so cleaning must reach nested files too;
        // together they are 600 bytes.
        write(new File(cache, "a.bin"), 300);
        write(new File(cache, "dir/b.bin"), 300);
        ShadowStatFs.registerStats(cache, 1_000_000, 1_000_000, 1_000_000); // 4 GB free
        // 600 bytes against a lastValue of 500 is the oversized case, so cleaning happens even
        // with plenty of free space.
        TrafficTracker.getInstance().lastValue = 500;

        // App.onCreate posted initTask for 30 minutes later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));

        // Cleaning runs in the background, so the test polls until even the nested file is gone.
        waitFor(() -> FileUtils.listFiles(cache).isEmpty());
        // initTask is posted again after it runs, so the check repeats.
        assertTrue(app.mainHandler.hasCallbacks(app.initTask));
    }

    @Test
    public void cacheUnderLimitIsCleanedOnlyWhenFreeSpaceIsLow() throws Exception {
        write(new File(cache, "a.bin"), 300);
        // 300 bytes is far below 200 MB, so only the free-space rule can trigger cleaning.
        TrafficTracker.getInstance().lastValue = 200L * 1024 * 1024;

        ShadowStatFs.registerStats(cache, 1_000_000, 1_000_000, 1_000_000); // 4 GB free
        // Code 2 runs the cache check; the 500 ms sleep gives any background delete time to happen
        // before the test asserts the file survived.
        new TaskRunner(TrafficTracker.getInstance(), 2).run();
        Thread.sleep(500);
        assertEquals(1, FileUtils.listFiles(cache).size());

        ShadowStatFs.registerStats(cache, 1_000_000, 1000, 1000); // 4 MB free
        new TaskRunner(TrafficTracker.getInstance(), 2).run();
        waitFor(() -> FileUtils.listFiles(cache).isEmpty());
    }

    @Test
    public void settingPageShowsTheCacheSizeEachTimeItShows() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.menu_1).performClick();
        TextView size = home.findViewById(R.id.cacheSize);
        // An empty cache is shown as the word "Empty", not as a zero size.
        waitFor(() -> size.getText().toString().equals("Empty"));

        // 1,572,864 bytes is 1.5 × 1024 × 1024, so "1.5 MB" shows that sizes use 1024-based units.
        write(new File(cache, "a.bin"), 1_572_864);
        // Leaving the page and coming back must read the size again, not keep the first value.
        home.findViewById(R.id.menu_0).performClick();
        home.findViewById(R.id.menu_1).performClick();
        waitFor(() -> size.getText().toString().equals("1.5 MB"));
    }

    @Test
    public void tipScreenShowsOneOfTheFirstElevenTipsEveryTenSeconds() {
        // Twelve tips, so the assertions can show that the twelfth is never picked.
        List<String> tips = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            tips.add("tip " + i);
        }
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        new TipScreen(view, tips).start();

        ShadowLooper.idleMainLooper();
        assertTrue(tips.subList(0, 11).contains(view.getText().toString()));
        // The text is cleared, so a tip after ten more seconds proves that a new tick set it.
        view.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(tips.subList(0, 11).contains(view.getText().toString()));
    }

    @Test
    public void fewerThanTenTipsShowNothingButKeepTheCycle() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // Nine tips is below the ten that the test name sets as the minimum.
        TipScreen screen = new TipScreen(view, Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"));
        screen.start();

        ShadowLooper.idleMainLooper();
        assertEquals("", view.getText().toString());
        // Even with nothing shown, tipTask stays posted on the main handler.
        assertTrue(App.instance.mainHandler.hasCallbacks(screen.tipTask));
    }

    @Test
    public void liveScreenClockTicksWhileResumed() throws Exception {
        // Rounded down to a whole second, so the candidate times below line up with second
        // boundaries.
        long start = System.currentTimeMillis() / 1000 * 1000;
        ActivityController<LiveActivity> live = Robolectric.buildActivity(LiveActivity.class).setup();
        TextView clock = live.get().findViewById(R.id.clock);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        waitFor(() -> clock.getText().length() > 0);
        // the time of a tick on or after the start
        List<String> times = new ArrayList<>();
        // The exact second of the shown tick is unknown, so every whole second from start to now
        // is formatted as a candidate.
        for (long time = start; time <= System.currentTimeMillis(); time += 1000) {
            times.add(format.format(new Date(time)));
        }
        assertTrue(times.contains(clock.getText().toString()));

        live.pause();
        clock.setText("");
        // 1.5 seconds is longer than one tick; idling the looper afterwards would run any tick
        // still posted, so an empty clock means ticking stopped on pause.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals("", clock.getText().toString());
    }

    @Test
    public void historySaveKeepsTheList() {
        History first = new History();
        first.vodName = "first";
        // The list order and the createTime order both put "first" ahead, so the asserts do not
        // show which one decides the saved order.
        first.createTime = 2;
        History second = new History();
        second.vodName = "second";
        second.createTime = 1;

        // Code 11 with a list of entries saves them, run on a background thread.
        App.runOnBackground(new TaskRunner(Arrays.asList(first, second), 11));

        waitFor(() -> History.get().size() == 2);
        assertEquals("first", History.get().get(0).getVodName());
        assertEquals("second", History.get().get(1).getVodName());
    }

    private static void write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        // setLength gives the file its size without writing data, which is all the size checks
        // need.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
    }
}
