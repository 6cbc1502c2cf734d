/*
 * Holds the TextView that showSize writes to. showSize touches the view, so it must only run on
 * the main thread, which ShowSizeTask arranges.
 */
package app.ui;

import android.widget.TextView;

import app.task.TaskRunner;

import com.android.moviecat.App;

/**
 * Shows the size of the cache folder. load() measures it in the background (TaskRunner 4), which
 * hands the text back through ShowSizeTask to showSize on the main thread.
 */
public final class CacheSizeScreen {
    public final TextView sizeText;

    public CacheSizeScreen(TextView sizeText) {
        this.sizeText = sizeText;
    }

    public void load() {
        App.runOnBackground(new TaskRunner(this, 4));
    }

    public void showSize(String text) {
        sizeText.setText(text);
    }
}
