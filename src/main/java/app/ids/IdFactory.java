/*
 * Appends the timestamp in decimal straight after the prefix, with no separator.
 */
package app.ids;

/**
 * Ids made of a type prefix and a time stamp, e.g. "SUB1700000000000".
 */
public final class IdFactory {
    public static String create(String prefix, long timestamp) {
        return prefix + timestamp;
    }
}
