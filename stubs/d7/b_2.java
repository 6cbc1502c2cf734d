// Stand-in for an obfuscated string helper; members used by the first commit only.
package d7;

public final class b_2 {
    /** Appends the two parts to builder and returns its text. */
    public static String k(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
