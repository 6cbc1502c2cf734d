// Stand-in for an obfuscated media3 internal (analytics event time); members used by the first commit only.
package x0;

public final class a_2 {
}
