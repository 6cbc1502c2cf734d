// Stand-in for an obfuscated media3 internal (ProgressiveMediaPeriod); members used by the first commit only.
package M0;

public final class Z_2 {
    private U0.A_2 seekMap;

    public void C(U0.A_2 seekMap) {
        this.seekMap = seekMap;
    }
}
