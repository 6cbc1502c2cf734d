// Stand-in for Guava's obfuscated ImmutableCollection.Builder; members used by the first commit only.
package z4;

public abstract class E_2 {
    /** add */
    public abstract E_2 b(Object element);
}
