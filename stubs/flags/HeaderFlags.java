// Stand-in for a renamed analytics SDK internal (remote on/off switches "header_*"); members used by the first commit only.
package flags;

import android.content.Context;

import app.defaults.DefaultConfig;
import prefs.SessionPrefs;

/** A switch is on unless the stored remote config turned it off. */
public final class HeaderFlags {
    public static final Object lock = new Object();
    public static boolean pendingSend;

    public static boolean isEnabled(String name) {
        Context context = (Context) DefaultConfig.defaultConfig.first;
        return context == null || SessionPrefs.get(context).getBoolean(name, true);
    }
}
