/*
 * Tests TimestampIndex.resolvePolicy against string settings written straight into the PrefStore
 * preferences file. A report_policy of 6 yields an IntervalPolicy whose interval comes from
 * report_interval. With no policy set, a DefaultPolicy comes back unless a defcon value is
 * present, in which case a ConfiguredPolicy wins.
 */
package app.media.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.moviecat.AppTestBase;
import policies.ConfiguredPolicy;
import policies.DefaultPolicy;
import policies.IntervalPolicy;
import prefs.PrefStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ReportPolicyTest extends AppTestBase {

    private static void setting(String key, String value) {
        // commit writes synchronously, so the next resolvePolicy already sees the value.
        RuntimeEnvironment.getApplication().getSharedPreferences(PrefStore.FILE, 0).edit().putString(key, value).commit();
    }

    @Test
    public void intervalPolicyTakesTheIntervalFromTheSettings() {
        setting("report_policy", "6");
        setting("report_interval", "120");
        TimestampIndex index = new TimestampIndex(0, false);
        IntervalPolicy interval = (IntervalPolicy) index.resolvePolicy();
        // An interval of 120 seconds becomes 120000 ms.
        assertEquals(120000L, interval.intervalMs);
        setting("report_interval", "30");
        // The same policy object is returned and updated in place; a report_interval of 30 gives
        // 90000 ms, not 30000.
        assertSame(interval, index.resolvePolicy());
        assertEquals(90000L, interval.intervalMs);
    }

    @Test
    public void noPolicyGivesTheDefaultAndAServerOverrideWins() {
        TimestampIndex index = new TimestampIndex(0, false);
        assertTrue(index.resolvePolicy() instanceof DefaultPolicy);
        setting("defcon", "1");
        // A defcon of 1 yields a ConfiguredPolicy at level 1, even though the default was returned
        // a moment earlier.
        assertEquals(1, ((ConfiguredPolicy) index.resolvePolicy()).settings.level);
    }
}
