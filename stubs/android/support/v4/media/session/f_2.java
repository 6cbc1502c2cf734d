// Stand-in for an obfuscated androidx.media internal (MediaControllerCompat's API 21 implementation); members used by the first commit only.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;

public class f_2 {
    public final MediaController a;

    public f_2(Context context, MediaSessionCompat.Token token) {
        a = new MediaController(context, (MediaSession.Token) token.getToken());
    }
}
