// Stand-in for an obfuscated media3 internal (RTSP Session header: id and timeout); members used by the first commit only.
package I0;

public final class B_2 {
    public final Object m;
    public final long l;

    public B_2(String sessionId, long timeoutMs) {
        this.m = sessionId;
        this.l = timeoutMs;
    }
}
