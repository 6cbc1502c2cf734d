// Stand-in for an obfuscated media3 internal (Cue); members used by the first commit only. Builds the served Cue.
package m0;

import android.graphics.Bitmap;
import android.text.Layout;

import androidx.media3.common.text.Cue;

public class b_2 {
    public final Cue cue;

    public b_2(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
            int verticalType, float shearDegrees, int zIndex) {
        Cue.Builder builder = new Cue.Builder().setText(text).setTextAlignment(textAlignment)
                .setMultiRowAlignment(multiRowAlignment).setLine(line, lineType).setLineAnchor(lineAnchor)
                .setPosition(position).setPositionAnchor(positionAnchor).setTextSize(textSize, textSizeType)
                .setSize(size).setBitmapHeight(bitmapHeight).setVerticalType(verticalType)
                .setShearDegrees(shearDegrees).setZIndex(zIndex);
        if (bitmap != null) {
            builder.setBitmap(bitmap);
        }
        if (windowColorSet) {
            builder.setWindowColor(windowColor);
        }
        cue = builder.build();
    }
}
