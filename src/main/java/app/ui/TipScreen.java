/*
 * Holds the tips and the bound tip view that tipTask reads; start posts the first run to the main
 * thread.
 */
package app.ui;

import android.widget.TextView;

import app.task.TaskRunner;

import com.android.moviecat.App;

import java.util.List;

/**
 * Rotates tips in a TextView: start() runs tipTask (TaskRunner 1), which re-posts itself every 10 s.
 */
public final class TipScreen {
    /**
     * Made in a field initializer, before the constructor body sets binding and tips, so it must
     * not run until construction has finished.
     */
    public final Runnable tipTask = new TaskRunner(this, 1);
    public final List<String> tips;
    public final Binding binding;

    public TipScreen(TextView tipText, List<String> tips) {
        this.binding = new Binding(tipText);
        this.tips = tips;
    }

    public void start() {
        App.runOnMain(tipTask);
    }

    public static final class Binding {
        public final TextView tipText;

        public Binding(TextView tipText) {
            this.tipText = tipText;
        }
    }
}
