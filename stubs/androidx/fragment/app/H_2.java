// Stand-in for an obfuscated androidx.fragment internal (launched fragment info); members used by the first commit only.
package androidx.fragment.app;

public class H_2 {
    public String i;
    public int j;
}
