// Stand-in for an obfuscated media3 internal (HLS media period); members used by the first commit only.
package C0;

public abstract class k_2 {
    public D0.a_2 l;
}
