// Stand-in for an obfuscated media3 internal (video size listener); members used by the first commit only.
package S0;

public interface U_2 {
    void a(k0.p0_2 videoSize);
}
