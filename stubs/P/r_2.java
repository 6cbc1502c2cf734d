// Stand-in for androidx.core's obfuscated AccessibilityViewCommand; members used by the first commit only.
package P;

import android.view.View;

public interface r_2 {
    /** Performs the command on the view; true when handled. */
    boolean e(View view);
}
