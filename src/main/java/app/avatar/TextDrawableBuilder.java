/*
 * A plain settings holder read by TextDrawable. TYPEFACE holds the sans-serif-light typeface in a
 * LazyValue.
 */
package app.avatar;

import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;

import app.lazy.LazyValue;

/**
 * Settings of a TextDrawable: letter, fill, border, shape, font; size -1 fits the text to the bounds.
 */
public final class TextDrawableBuilder {
    public static final LazyValue TYPEFACE = new LazyValue(() -> Typeface.create("sans-serif-light", Typeface.NORMAL));
    /** Rounded rectangles are filled: no inner rectangle. */
    public static final RectF INSET = null;

    public String text;
    public int color;
    public int borderWidth;
    public int borderColor;
    public RectShape shape;
    public Typeface typeface;
    public int size;
    /**
     * Used as both the x and y corner radius when a rounded rectangle's border is drawn.
     */
    public float radius;
}
