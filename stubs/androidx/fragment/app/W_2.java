// Stand-in for an obfuscated androidx.fragment internal (SpecialEffectsController.Operation); members used by the first commit only.
package androidx.fragment.app;

public class W_2 {
    public boolean cancelled;

    /** Cancels the operation. */
    public void a() {
        cancelled = true;
    }
}
