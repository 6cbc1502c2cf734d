// Stand-in for the analytics SDK's renamed server override level for reporting; members used by the first commit only.
package reporting;

import android.content.Context;

import prefs.PrefStore;

/** The override level the server set (imprint key defcon); non-zero takes over the report policy. */
public final class OverrideSettings {
    public final int level;

    private OverrideSettings(int level) {
        this.level = level;
    }

    public static OverrideSettings load(Context context) {
        return new OverrideSettings(Integer.parseInt(PrefStore.get(context, "defcon", "0")));
    }
}
