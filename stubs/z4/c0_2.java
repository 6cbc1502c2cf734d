// Stand-in for an obfuscated Guava internal (RegularImmutableList); members used by the first commit only.
package z4;

public final class c0_2 extends J_2 {
    public static final c0_2 o = new c0_2(new Object[0]);

    c0_2(Object[] items) {
        super(items);
    }
}
