// Stand-in for an obfuscated media3 internal (RTSP keep-alive: OPTIONS every interval); members used by the first commit only.
package I0;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public final class m_2 implements Runnable {
    private final n_2 client;
    private final long intervalMs;
    public final Handler i = new Handler(Looper.getMainLooper());
    public boolean m;

    public m_2(n_2 client, long intervalMs) {
        this.client = client;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        client.q.z(client.q.m(4, client.u, Collections.emptyMap(), client.r));
        i.postDelayed(this, intervalMs);
    }
}
