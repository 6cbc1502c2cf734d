// Plain stand-in for an obfuscated media3 internal (analytics event carrying a decoder name); members used by the first commit only.
package x0;

public final class e_2 {
    public e_2(a_2 eventTime, String name, int kind) {
    }
}
