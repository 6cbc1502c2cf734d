// Stand-in for an obfuscated media3 internal (HLS media chunk); members used by the first commit only.
package C0;

import android.net.Uri;

public abstract class j_2 {
    public Uri w;
}
