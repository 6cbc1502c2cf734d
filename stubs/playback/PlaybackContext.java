// Stand-in for the renamed Context that a media controller is built with; members used by the first commit only.
package playback;

import android.content.Context;
import android.content.ContextWrapper;

public class PlaybackContext extends ContextWrapper {
    public PlaybackContext(Context base) {
        super(base);
    }
}
