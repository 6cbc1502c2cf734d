// Stand-in for an obfuscated media3 internal (DRM session manager); members used by the first commit only.
package B0;

import android.os.Looper;

import androidx.media3.common.Format;

import java.util.Set;

public abstract class i {
    public int p;
    public Looper t;
    public Set<h> n;

    /** Acquires a session for the format on the looper. */
    public abstract Object f(Looper looper, Object eventDispatcher, Format format, boolean releasePreacquired);
}
