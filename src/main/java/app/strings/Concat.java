/*
 * Plain + joins, so withPrefix(7, "v") gives "v7", with the int written in decimal.
 */
package app.strings;

/**
 * Two-part string joins.
 */
public final class Concat {

    public static String join(String first, String second) {
        return first + second;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
