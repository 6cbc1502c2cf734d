// Stand-in for an obfuscated androidx.lifecycle internal (ProcessLifecycleOwner); members used by the first commit only.
package androidx.lifecycle;

public final class D_2 {
    public int i_2;
    public int l;
    public boolean m;
    public boolean n;
    public u_2 p;
}
