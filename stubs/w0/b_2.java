// Stand-in for an obfuscated media3 internal (AudioBecomingNoisyManager's receiver); members used by the first commit only.
package w0;

public final class b_2 {
    public y_2 a;
    public Manager c;

    public static final class Manager {
        public boolean i;
    }
}
