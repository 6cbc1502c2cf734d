/*
 * Index values with a number from 0 to 15 to get its lowercase hex digit.
 */
package app.hash;

/**
 * The hex digits, as strings.
 */
public final class HashConstants {
    public static final String[] values = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
}
