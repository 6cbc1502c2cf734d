// Stand-in for an obfuscated media3 internal (DASH RangedUri); members used by the first commit only.
package A0;

public final class j_2 {
}
