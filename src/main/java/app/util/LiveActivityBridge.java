package app.util;

import app.analytics2.Callback;

import com.android.moviecat.ui.activity.LiveActivity;

/**
 * Forwards Callback events to the activity; messages reach AppHelper.toast as plain strings.
 */
public final class LiveActivityBridge extends Callback {
    public final LiveActivity activity;

    public LiveActivityBridge(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public final void showMessage(CharSequence charSequence) {
        // toString() throws on a null message.
        AppHelper.toast(charSequence.toString());
    }

    @Override
    public final void hidePanel() {
        this.activity.hidePanel(null);
    }
}
