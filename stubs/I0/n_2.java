// Stand-in for an obfuscated media3 internal (RtspClient); members used by the first commit only.
package I0;

import android.net.Uri;
import android.util.SparseArray;

import java.util.List;

public abstract class n_2 {
    public D.d q;
    public final SparseArray<D_2> p = new SparseArray<>();
    public q_2 i;
    public int y;
    public Uri r;
    public A0.v_2 t;
    public String u;
    public boolean A;
    public C_2.Auth x;
    public m_2 w;
    public long v;
    public long C;
    public PlaybackListener l;
    public String m;
    public Channel s;

    /** Reports an RTSP error to the session listener. */
    public static void a(n_2 client, Throwable error) {
        // Every error goes to the session listener here; media3 sends an error raised during a
        // pending pause to the playback listener.
        client.i.g(String.valueOf(error.getMessage()), error);
    }

    /** Sets up the next track. */
    public abstract void e();

    public interface PlaybackListener {
        void f(long startPositionUs, z4.J_2 trackTimings);
    }

    public interface Channel {
        void e(List message);
    }
}
