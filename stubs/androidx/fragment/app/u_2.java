// Stand-in for an obfuscated androidx.fragment internal (fragment state read by the fragment store copy); members used by the first commit only.
package androidx.fragment.app;

public class u_2 extends Fragment {
    public String p;
    public boolean L;
    public boolean v;
    public K_2 E;
}
