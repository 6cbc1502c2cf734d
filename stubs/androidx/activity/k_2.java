// Plain stand-in for an obfuscated androidx.activity internal (FullyDrawnReporter); members used by the first commit only.
package androidx.activity;

public final class k_2 {
    public static void a(k_2 reporter) {
    }
}
