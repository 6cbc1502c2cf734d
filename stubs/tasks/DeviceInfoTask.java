// Stand-in for a renamed analytics SDK internal (device-id collection; kind 1 reads the OAID from the provider services, Coolpad then ZUI, and stores it); members used by the first commit only.
package tasks;

import android.content.Context;

import app.analytics2.ComponentHolder;
import app.util.AppHelper;
import prefs.SessionPrefs;

public final class DeviceInfoTask implements Runnable {
    private final Context context;
    private final boolean refresh;
    private final int kind;

    public DeviceInfoTask(Context context, boolean refresh, int kind) {
        this.context = context;
        this.refresh = refresh;
        this.kind = kind;
    }

    /** Kind 1: asks again only when no id is stored yet, or when refresh is set. */
    @Override
    public void run() {
        if (kind != 1 || (!refresh && SessionPrefs.get(context).contains("oaid"))) {
            return;
        }
        String oaid = new ComponentHolder(12).getOaid(context);
        if ("".equals(oaid)) {
            oaid = new AppHelper(0, false).readOaid(context);
        }
        if (oaid != null && !oaid.isEmpty()) {
            SessionPrefs.get(context).edit().putString("oaid", oaid).apply();
        }
    }
}
