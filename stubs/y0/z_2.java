// Stand-in for Guava's obfuscated ImmutableListMultimap.Builder; members used by the first commit only.
package y0;

public class z_2 {
    /** The map of key to value-list builder, made on first use. */
    public Object a;
}
