/*
 * Changes a base scroller's behaviour through a mode fixed by the constructor. Mode 0 zeroes the
 * results of b and c, returns no vector from f and keeps the base d. Mode 1 keeps the base b, c
 * and f and replaces d.
 */
package app.task;

import I1.y_2;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends y_2 {

    // 0: carousel scrolling with no offsets or vector; 1: scrolling at 100 / densityDpi per pixel
    public final int mode;

    @Override
    public int b(View view, int i) {
        switch (mode) {
            case 0:
                return 0;
            default:
                return super.b(view, i);
        }
    }

    @Override
    public int c(View view, int i) {
        switch (mode) {
            case 0:
                return 0;
            default:
                return super.c(view, i);
        }
    }

    @Override
    public float d(DisplayMetrics displayMetrics) {
        switch (mode) {
            case 0:
                return super.d(displayMetrics);
            default:
                // Example: at densityDpi 400 this returns 0.25; screens of higher density get
                // smaller values.
                return 100.0f / displayMetrics.densityDpi;
        }
    }

    @Override
    public PointF f(int i) {
        switch (mode) {
            case 0:
                return null;
            default:
                return super.f(i);
        }
    }

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        mode = 0;
    }

    /**
     * Mode 1 keeps the base offsets and vector and changes only the value returned by d.
     */
    public CarouselSmoothScroller(Context context) {
        super(context);
        mode = 1;
    }
}
