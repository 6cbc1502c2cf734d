// Stand-in for a renamed runtime-permission library internal: the permissions granted through a settings screen.
package rules;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class SpecialPermissions {
    public static final Set<String> all = new HashSet<>(Arrays.asList(
            "android.permission.ACCESS_BACKGROUND_LOCATION",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.WRITE_SETTINGS",
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.BODY_SENSORS_BACKGROUND"));
}
