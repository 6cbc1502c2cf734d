/*
 * Shows the past keywords like WordAdapter and keeps the CollectActivity that owns it;
 * CollectActivity fills items from prefs.
 */
package com.android.moviecat.ui.adapter;

import com.android.moviecat.ui.activity.CollectActivity;

/** The search keywords used before, newest first: text rows as WordAdapter's. */
public class RecordAdapter extends WordAdapter {
    public final CollectActivity callback;

    public RecordAdapter(CollectActivity callback) {
        this.callback = callback;
    }
}
