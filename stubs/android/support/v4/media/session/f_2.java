// Stand-in for an obfuscated androidx.media internal (MediaControllerCompat's API 21 implementation); members used by the first commit only.
package android.support.v4.media.session;

import android.media.session.MediaController;
import android.media.session.MediaSession;

import playback.PlaybackContext;

public class f_2 {
    public final MediaController a;

    public f_2(PlaybackContext context, MediaSessionCompat.Token token) {
        a = new MediaController(context, (MediaSession.Token) token.getToken());
    }
}
