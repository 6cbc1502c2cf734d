// Plain stand-in for an obfuscated androidx.fragment internal (FragmentManagerViewModel); members used by the first commit only.
package androidx.fragment.app;

/**
 * e does nothing here, while FragmentManagerViewModel.removeRetainedFragment drops the fragment
 * from its retained set.
 */
public class M_2 {
    /** Removes a retained fragment. */
    public void e(u_2 fragment) {
    }
}
