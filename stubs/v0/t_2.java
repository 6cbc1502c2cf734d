// Stand-in for an obfuscated media3 internal (an owner posting work to its executor); members used by the first commit only.
package v0;

public final class t_2 {
    public Poster i;

    public interface Poster {
        void l(Runnable runnable, boolean atFront);
    }
}
