// Stand-in for a renamed analytics SDK internal (device and package facts); members used by the first commit only.
package util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

public final class DeviceInfo {

    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        String name = Application.getProcessName();
        return name == null || name.equals(context.getPackageName());
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : String.valueOf(info.getLongVersionCode());
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
