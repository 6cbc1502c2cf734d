// Stand-in for an obfuscated androidx.fragment internal (FragmentStateManager); members used by the first commit only.
package androidx.fragment.app;

public class Q_2 {
    public u_2 c;
}
