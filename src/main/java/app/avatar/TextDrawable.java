/*
 * Draws a text avatar: the builder's shape filled with its color, an optional border, and the text
 * centered in white. Size, border, shape and text are read from the builder on each draw, so
 * changes to those fields show on the next draw.
 */
package app.avatar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;

/**
 * A letter on a filled shape with a border (letter avatar).
 */
public final class TextDrawable extends ShapeDrawable {
    private final TextDrawableBuilder builder;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextDrawable(TextDrawableBuilder builder) {
        super(builder.shape);
        this.builder = builder;
        // No intrinsic size (-1): the drawable fills its view; ImageView draws nothing of one 0 wide or high.
        setIntrinsicWidth(-1);
        setIntrinsicHeight(-1);
        getPaint().setColor(builder.color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(builder.typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setColor(builder.borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(builder.borderWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        if (builder.borderWidth > 0) {
            RectF rect = new RectF(bounds);
            // The stroke is centered on its path, so insetting by half its width keeps the border
            // inside the bounds. A width of 4 insets 2 on each side.
            rect.inset(builder.borderWidth / 2f, builder.borderWidth / 2f);
            // OvalShape and RoundRectShape extend RectShape, so they are tested first and anything
            // else gets a plain rectangle.
            if (builder.shape instanceof OvalShape) {
                canvas.drawOval(rect, borderPaint);
            } else if (builder.shape instanceof RoundRectShape) {
                canvas.drawRoundRect(rect, builder.radius, builder.radius, borderPaint);
            } else {
                canvas.drawRect(rect, borderPaint);
            }
        }
        // A negative size fits the text to half the shorter side, so bounds of 100 by 60 give a
        // text size of 30.
        textPaint.setTextSize(builder.size < 0 ? Math.min(bounds.width(), bounds.height()) / 2f : builder.size);
        // ascent is negative, so this centers the glyph box vertically. An ascent of -28 and a
        // descent of 7 put the baseline 10.5 below the center.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(builder.text, bounds.exactCenterX(), baseline, textPaint);
    }
}
