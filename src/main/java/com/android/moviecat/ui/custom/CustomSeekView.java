/*
 * Extends SeekBar with only the constructor used when inflating from a layout.
 */
package com.android.moviecat.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A seek bar of the player controls.
 */
public class CustomSeekView extends android.widget.SeekBar {
    public CustomSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
