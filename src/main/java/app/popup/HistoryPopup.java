/*
 * Holds the activity and history the popup shows, plus the window and view once they are filled.
 * dismiss clears every pending handler post, then closes the window if it is showing.
 */
package app.popup;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.android.moviecat.bean.History;

/** The "last watched" popup; dispatch TaskRunner 24 fills and shows it. */
public final class HistoryPopup {
    public final Activity activity;
    public final History history;
    /**
     * Bound to the main looper, so posts such as the timed close run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PopupWindow window;
    public View view;

    public HistoryPopup(Activity activity, History history) {
        this.activity = activity;
        this.history = history;
    }

    public void dismiss() {
        // Removing all posts first keeps a timed close from running after a manual one.
        handler.removeCallbacksAndMessages(null);
        // The window is null until it is shown, so calling dismiss before that, or a second time,
        // closes nothing.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}
