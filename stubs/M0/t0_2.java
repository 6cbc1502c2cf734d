// Stand-in for an obfuscated media3 internal (TrackGroupArray); members used by the first commit only.
package M0;

public final class t0_2 {
    public int a;
}
