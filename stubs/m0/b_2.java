// Plain stand-in for an obfuscated media3 internal (Cue); members used by the first commit only.
package m0;

import android.graphics.Bitmap;
import android.text.Layout;

public class b_2 {
    /**
     * Stores and checks nothing, whereas media3's Cue keeps every field and requires exactly one
     * of text and bitmap.
     */
    public b_2(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
            int verticalType, float shearDegrees, int zIndex) {
    }
}
