/*
 * For these layouts, root and recyclerView are the same list stored twice: once as a plain View
 * for getRoot, and once typed for list work. kind is not stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.android.moviecat.ui.custom.CustomRecyclerView;

/**
 * Binding of a list dialog layout whose root is the list itself (dialog_search, dialog_log).
 */
public final class RecyclerBinding implements ViewBinding {
    public final View root;
    public final CustomRecyclerView recyclerView;

    public RecyclerBinding(CustomRecyclerView root, CustomRecyclerView recyclerView, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
