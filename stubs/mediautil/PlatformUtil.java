// Stand-in for a renamed media3 internal (platform util); members used by the first commit only.
package mediautil;

import android.os.Build;

public final class PlatformUtil {
    public static final int sdkLevel = Build.VERSION.SDK_INT;
}
