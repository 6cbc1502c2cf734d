// Stand-in for an obfuscated media3 internal (Format); members used by the first commit only.
package k0;

public final class s_2 {
}
