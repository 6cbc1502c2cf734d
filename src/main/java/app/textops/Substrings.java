/*
 * Throws StringIndexOutOfBoundsException when start exceeds the text's length less dropLast, e.g.
 * cut(3, 2, "abcd") asks for substring(2, 1).
 */
package app.textops;

/**
 * Substring helpers.
 */
public final class Substrings {

    /** The part of text from start, less its last dropLast characters: cut(1, 0, "02:AB:") is "02:AB". */
    public static String cut(int dropLast, int start, String text) {
        return text.substring(start, text.length() - dropLast);
    }
}
