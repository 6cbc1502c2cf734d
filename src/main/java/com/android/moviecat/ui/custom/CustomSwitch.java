/*
 * Extends Switch with only the constructor used when inflating from a layout.
 */
package com.android.moviecat.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A switch of the player options panel.
 */
public class CustomSwitch extends android.widget.Switch {
    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
