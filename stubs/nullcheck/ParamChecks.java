// Stand-in for a renamed Kotlin runtime internal (parameter null checks); members used by the first commit only.
package nullcheck;

public final class ParamChecks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
