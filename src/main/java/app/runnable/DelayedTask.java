/*
 * Holds the popup; kind is not stored, and running the task only dismisses the popup, just as a
 * click does.
 */
package app.runnable;

import app.popup.HistoryPopup;

/** Kind 24: closes the history popup when its time is up. */
public final class DelayedTask implements Runnable {
    private final HistoryPopup popup;

    public DelayedTask(HistoryPopup popup, int kind) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.dismiss();
    }
}
