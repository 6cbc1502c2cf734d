/*
 * Finds the progressBar child of a loading frame once, so callers toggle it directly; the frame
 * must contain that id.
 */
package layouts;

import android.view.View;
import android.widget.ProgressBar;

import com.android.moviecat.R;

/**
 * Binding of a loading indicator: a frame holding a ProgressBar.
 */
public final class ProgressLayout {
    public final View root;
    public final ProgressBar progressBar;

    public ProgressLayout(View root) {
        this.root = root;
        this.progressBar = root.findViewById(R.id.progressBar);
    }
}
