/*
 * of("a", "b") gives a builder holding "ab", and with no parts the builder is empty.
 */
package app.text;

/**
 * Starts a StringBuilder with the given parts, one after another.
 */
public final class TextBuilders {
    public static StringBuilder of(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
