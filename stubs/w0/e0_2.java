// Stand-in for an obfuscated media3 internal (PlayerMessage); members used by the first commit only.
package w0;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class e0_2 {
    public Target a;
    public int c;
    public Object d;
    public boolean processed;

    /** Marks the message delivered and wakes anyone waiting for it. */
    public synchronized void a(boolean delivered) {
        // The delivered argument is ignored in this stub, while media3's PlayerMessage records it
        // for its waiters.
        processed = true;
        notifyAll();
    }

    public interface Target {
        void d(int messageType, Object payload) throws ExoPlaybackException;
    }
}
