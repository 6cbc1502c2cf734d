// Stand-in for an obfuscated androidx.core internal (ViewCompat's package-private accessibility-state notifier);
// members used by the first commit only.
package O;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class S_2 {
    /** Tells accessibility services that the view's state changed. */
    public static void f(View view, int changeType) {
        // Ignores changeType, which androidx sets as the event's content change types.
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }
}
