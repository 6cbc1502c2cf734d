// Stand-in for an obfuscated media3 internal (Consumer); members used by the first commit only.
package n0;

public interface g_2 {
    void accept(Object value);
}
