// Stand-in for an obfuscated androidx.core internal (FontsContractCompat.FontInfo); members used by the first commit only.
package L;

import android.net.Uri;

public final class f_2 {
    public Uri a;
    public int e;
}
