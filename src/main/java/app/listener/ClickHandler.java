/*
 * Holds the popup to close; kind only selects this class and is not stored, so every click
 * dismisses the popup.
 */
package app.listener;

import android.view.View;

import app.popup.HistoryPopup;

/** Kind 8: a click on the history popup closes it. */
public final class ClickHandler implements View.OnClickListener {
    private final HistoryPopup popup;

    public ClickHandler(HistoryPopup popup, int kind) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
