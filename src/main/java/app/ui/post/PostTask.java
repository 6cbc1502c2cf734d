/*
 * run picks the list by kind and gives the focus to its first attached row.
 */
package app.ui.post;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.ComponentHolder;
import app.cache.CacheJournal;
import app.ui.binding.RecyclerBinding;

/**
 * Posted on a list dialog's list once it is set up: gives the first row the focus, so that a
 * remote's D-pad starts there. Kind 25 is CacheJournal's dialog, kind 26 ComponentHolder's.
 */
public final class PostTask implements Runnable {
    private final Object target;
    private final int kind;

    public PostTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 25 is taken as a ComponentHolder, so a target of the wrong class
        // throws ClassCastException.
        Object binding = kind == 25 ? ((CacheJournal) target).binding : ((ComponentHolder) target).fourth;
        RecyclerView list = ((RecyclerBinding) binding).recyclerView;
        // getChildAt(0) is the first attached child, which is null while the list shows no rows
        // yet; in that case nothing gets the focus.
        View row = list.getChildAt(0);
        if (row != null) {
            row.requestFocus();
        }
    }
}
