// Stand-in for androidx.core's obfuscated AccessibilityActionCompat name; members used by the first commit only.
package P;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class d extends AccessibilityNodeInfoCompat.AccessibilityActionCompat {

    public d(int actionId) {
        super(actionId, null);
    }
}
