// Stand-in for an obfuscated androidx.core internal (TypefaceCompat's implementation); members used by the first commit only.
package E;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class g_2 {
    public static final g_2 a = new g_2();

    /** Builds a Typeface from the first font file, or null when it can't be read. */
    public Typeface m(Context context, L.f_2[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fonts[0].a, "r")) {
            return fd == null ? null : new Typeface.Builder(fd.getFileDescriptor()).build();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
