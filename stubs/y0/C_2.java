// Stand-in for an obfuscated media3 internal (DefaultAudioSink); members used by the first commit only.
package y0;

public final class C_2 {
    public long h0;
    public Listener s;

    public interface Listener {
        void e();
    }
}
