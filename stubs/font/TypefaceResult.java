// Stand-in for a renamed androidx.core font internal (a font request's typeface and result code); members used by the first commit only.
package font;

import android.graphics.Typeface;

public final class TypefaceResult {
    public Typeface typeface;
    public int result;
}
