// Stand-in for an obfuscated androidx.core internal (font request callback); members used by the first commit only.
package D;

import android.graphics.Typeface;

public interface b_2 {
    void i(Typeface typeface);
}
