/*
 * Extends FrameLayout with only the constructor used when inflating from a layout.
 */
package com.android.moviecat.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Holds a row of the player options panel.
 */
public class MarqueeLayout extends android.widget.FrameLayout {
    public MarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
