// Stand-in for a renamed Kotlin runtime helper (Intrinsics.checkNotNull); members used by the first commit only.
package checks;

public final class NullChecks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
