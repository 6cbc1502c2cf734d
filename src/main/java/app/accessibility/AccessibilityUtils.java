/*
 * Reports whether system accessibility is on, through the App instance's AccessibilityManager.
 */
package app.accessibility;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.android.moviecat.App;

public final class AccessibilityUtils {
    public static boolean isAccessibilityEnabled() {
        AccessibilityManager manager = (AccessibilityManager) App.instance.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // A null manager, when the service is unavailable, counts as disabled.
        return manager != null && manager.isEnabled();
    }
}
