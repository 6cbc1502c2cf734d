// Stand-in for an obfuscated androidx.fragment internal (FragmentManagerViewModel); members used by the first commit only.
package androidx.fragment.app;

import java.util.HashSet;

public class M_2 {
    private final HashSet<u_2> retained = new HashSet<>();

    /** Removes a retained fragment. */
    public void e(u_2 fragment) {
        retained.remove(fragment);
    }
}
