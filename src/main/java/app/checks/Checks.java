/*
 * Throws IllegalArgumentException with the message when the condition is false.
 */
package app.checks;

/**
 * Argument checks.
 */
public final class Checks {
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
