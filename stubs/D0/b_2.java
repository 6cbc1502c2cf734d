// Stand-in for an obfuscated media3 internal (HLS media playlist bundle); members used by the first commit only.
package D0;

import android.net.Uri;

public abstract class b_2 {
    public boolean s;

    /** Loads the playlist, from cache when allowed. */
    public abstract void c(boolean allowCached);

    /** Loads the playlist at the url now. */
    public abstract void f(Uri url);
}
