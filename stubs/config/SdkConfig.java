// Stand-in for a renamed analytics SDK internal (its configuration); members used by the first commit only.
package config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import common.SdkPrefs;

/** App key and channel come from the manifest meta-data UMENG_APPKEY and UMENG_CHANNEL. */
public final class SdkConfig {
    public static boolean initialized;
    public static String appKey;
    public static String channel;
    public static final Object initLock = new Object();
    public static final Object reportLock = new Object();

    public static boolean hasAppKey() {
        return appKey != null && !appKey.isEmpty();
    }

    public static void loadAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            if (data != null) {
                appKey = data.getString("UMENG_APPKEY");
                channel = data.getString("UMENG_CHANNEL");
            }
        } catch (Exception ignored) {
        }
    }

    /** True while no pre-init step has been recorded (this app has none). */
    public static boolean isPreInitMissing(Context context) {
        return SdkPrefs.getString(context, "pre_init") == null;
    }

    /** The zero packet goes once per install, before the first normal start. */
    public static boolean useZeroPacket(Context context) {
        return SdkPrefs.getString(context, "zero_packet") == null;
    }
}
