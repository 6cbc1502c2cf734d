// Stand-in for androidx.core OnApplyWindowInsetsListener under a renamed package.
package view;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
