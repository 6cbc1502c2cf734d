// Stand-in for an obfuscated androidx.fragment internal (special-effects AnimationInfo); members used by the first commit only.
package androidx.fragment.app;

public class f_2 {
    public boolean completed;

    /** Marks the special effect complete. */
    public void e() {
        completed = true;
    }
}
