// Stand-in for a renamed media3 internal (argument checks); members used by the first commit only.
package mediautil;

public final class Checks {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
