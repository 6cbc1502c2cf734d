// Stand-in for an obfuscated androidx.media internal (MediaControllerCompat's API 29 implementation); members used by the first commit only.
package android.support.v4.media.session;

import android.content.Context;

public class g_2 extends f_2 {
    public g_2(Context context, MediaSessionCompat.Token token) {
        super(context, token);
    }
}
