/*
 * Caps a list's height: once setMaxHeight stores a positive pixel value, onMeasure uses it as an
 * upper bound, so the list wraps its content up to the cap.
 */
package com.android.moviecat.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.UiUtils;

/**
 * A RecyclerView whose height can be capped (setMaxHeight, in dp); a vertical list unless the layout names a
 * layout manager.
 */
public class CustomRecyclerView extends RecyclerView {
    private int maxHeight;

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super constructor already sets any layout manager named in the XML attributes; only
        // when there is none is a vertical list used.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    public void setMaxHeight(int dp) {
        maxHeight = UiUtils.dpToPx(dp);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
