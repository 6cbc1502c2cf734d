package app.media.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.moviecat.AppTestBase;
import policies.ConfiguredPolicy;
import policies.DefaultPolicy;
import policies.IntervalPolicy;
import policies.ReportPolicy;
import prefs.PrefStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ReportPolicyTest extends AppTestBase {

    private static void setting(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(PrefStore.FILE, 0).edit().putString(key, value).commit();
    }

    /** The policy role as a caller runs it: report settings into head and size, then resolve. */
    private static ReportPolicy policy(TimestampIndex index) {
        int[] settings = TimestampIndex.readReportSettings();
        index.head = settings[0];
        index.size = settings[1];
        return index.resolveExtractor();
    }

    @Test
    public void intervalPolicyTakesTheIntervalFromTheSettings() {
        setting("report_policy", "6");
        setting("report_interval", "120");
        TimestampIndex index = new TimestampIndex(0, false);
        IntervalPolicy interval = (IntervalPolicy) policy(index);
        assertEquals(120000L, interval.intervalMs);
        setting("report_interval", "30");
        assertSame(interval, policy(index));
        assertEquals(90000L, interval.intervalMs);
    }

    @Test
    public void noPolicyGivesTheDefaultAndAServerOverrideWins() {
        TimestampIndex index = new TimestampIndex(0, false);
        assertTrue(policy(index) instanceof DefaultPolicy);
        setting("defcon", "1");
        assertEquals(1, ((ConfiguredPolicy) policy(index)).settings.level);
    }
}
