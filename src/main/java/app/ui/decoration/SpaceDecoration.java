/*
 * Converts the spacing to pixels once, then splits it across the columns so that every gap, inner
 * or outer, equals one spacing.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UiUtils;

/**
 * Even spacing (in dp) around the items of a grid with the given number of columns, edges included.
 */
public final class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public SpaceDecoration(int spanCount, int spacingDp) {
        this.spanCount = spanCount;
        this.spacing = UiUtils.dpToPx(spacingDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and 30 px, column 0 gets left 30 and right 10, column 1 left 20 and right
        // 20, and column 2 left 10 and right 30, so each inner gap is 10 + 20 = 30.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // Only the first row gets a top margin, while every row gets a bottom one.
        outRect.top = position < spanCount ? spacing : 0;
        outRect.bottom = spacing;
    }
}
