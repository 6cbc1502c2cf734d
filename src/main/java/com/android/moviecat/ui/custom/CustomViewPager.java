/*
 * Narrows getAdapter to PagerSource so callers need no cast; an adapter of another type makes it
 * throw ClassCastException, while no adapter still gives null.
 */
package com.android.moviecat.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import pager.PagerSource;

/**
 * The app's ViewPager; its pages come from a PagerSource.
 */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public PagerSource getAdapter() {
        return (PagerSource) super.getAdapter();
    }
}
