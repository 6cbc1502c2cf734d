// Stand-in for an obfuscated androidx.core internal (ViewCompat's accessibility-action helpers); members used by the
// first commit only.
package O;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.ViewCompat;

public final class S_2 {
    /** Removes the accessibility action with this id from the view. */
    public static void i(View view, int actionId) {
        ViewCompat.removeAccessibilityAction(view, actionId);
    }

    /** Tells accessibility services that the view's state changed. */
    public static void f(View view, int changeType) {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }
}
