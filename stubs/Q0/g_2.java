// Stand-in for an obfuscated media3 internal (DefaultBandwidthMeter); members used by the first commit only.
package Q0;

import android.content.Context;

public final class g_2 {
    public Context a;
    public Object d;
    public boolean e;
    public s_2 f;
    public int g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public int n;
    public String o;

    /** Initial bitrate estimate for a network type: media3's default, 1 Mbit/s. */
    public long a(int networkType) {
        // Gives the same estimate for every network type here; media3 looks up per-country
        // estimates.
        return 1_000_000L;
    }

    /** Reports a bandwidth sample; this stand-in has no listeners to tell. */
    public void b(long bytes, int elapsedMs, long bitrate) {
    }
}
