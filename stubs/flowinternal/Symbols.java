// Stand-in for a renamed kotlinx.coroutines internal (marker symbols); members used by the first commit only.
package flowinternal;

public final class Symbols {
    public static final Object NULL = new Object();
}
