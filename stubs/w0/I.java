// Stand-in for an obfuscated media3 internal (ExoPlayerImplInternal); members used by the first commit only.
package w0;

public final class I {
}
