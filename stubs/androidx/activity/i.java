// Stand-in for an obfuscated androidx.activity internal (ReportFullyDrawnExecutor); members used by the first commit only.
package androidx.activity;

public final class i {
    public Runnable l;
}
