// Stand-in for androidx.core ViewCompat's window-insets calls under a renamed package; members used by the first commit only.
package view;

import android.view.View;

public final class InsetsDispatcher {
    public static InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        return new InsetsCompat(view.onApplyWindowInsets(insets.impl));
    }

    public static InsetsCompat dispatchApplyWindowInsets(View view, InsetsCompat insets) {
        return new InsetsCompat(view.dispatchApplyWindowInsets(insets.impl));
    }
}
