// Stand-in for an obfuscated androidx.core internal (the SDK level it reads); members used by the first commit only.
package K;

import android.os.Build;

public final class h {
    public static final int a = Build.VERSION.SDK_INT;
}
