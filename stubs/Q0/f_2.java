// Stand-in for an obfuscated media3 internal (bandwidth meter's network-type listener); members used by the first commit only.
package Q0;

public final class f_2 {
    public g_2 a;
}
