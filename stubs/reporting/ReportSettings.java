// Stand-in for the analytics SDK's renamed A/B test settings for reporting; members used by the first commit only.
package reporting;

import android.content.Context;

import prefs.PrefStore;

/** The report test the server assigned (imprint keys test_name, test_policy), if any. */
public final class ReportSettings {
    public final boolean enabled;
    public final String mode;
    public final int policy;

    private ReportSettings(String mode, int policy) {
        this.enabled = !mode.isEmpty();
        this.mode = mode;
        this.policy = policy;
    }

    public static ReportSettings from(Context context) {
        return new ReportSettings(PrefStore.get(context, "test_name", ""),
                Integer.parseInt(PrefStore.get(context, "test_policy", "-1")));
    }
}
