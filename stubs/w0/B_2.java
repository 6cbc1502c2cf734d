// Plain stand-in for an obfuscated media3 internal (ExoPlayerImpl); members used by the first commit only.
package w0;

import android.content.Context;
import android.view.Surface;

public class B_2 {
    public Context f;
    public I1.b_2 G;
    public player.VideoDimensions j0;
    public Listeners n;
    public x0.o_2 t;

    /** Sets the video output. */
    public void u0(Surface surface) {
    }

    /** Updates play-when-ready for a change reason. */
    public void x0(int reason, boolean playWhenReady) {
    }

    /** The player's listener set (media3 ListenerSet). */
    public static class Listeners {
        public void e(int eventFlag, Object event) {
        }

        public void d() {
        }
    }
}
