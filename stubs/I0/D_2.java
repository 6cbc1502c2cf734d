// Stand-in for an obfuscated media3 internal (RtspRequest); members used by the first commit only.
package I0;

import android.net.Uri;

public final class D_2 {
    public final Uri a;
    public final int b;
    public final o_2 c;

    public D_2(Uri uri, int method, o_2 headers) {
        this.a = uri;
        this.b = method;
        this.c = headers;
    }
}
