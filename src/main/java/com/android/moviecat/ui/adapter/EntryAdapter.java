/*
 * Shows CacheJournal's dialog rows through DialogAdapter, taking the host from journal.host and
 * reading journal.dialog only at click time.
 */
package com.android.moviecat.ui.adapter;

import app.cache.CacheJournal;
import app.dialog.DialogHost;

/** Rows of the dialog_log list dialog (CacheJournal): the same rows as DialogAdapter. */
public class EntryAdapter extends DialogAdapter {

    public EntryAdapter(CacheJournal journal) {
        super((DialogHost) journal.host, () -> journal.dialog);
    }
}
