// Stand-in for an obfuscated androidx.core internal (the platform wrapper of an AccessibilityNodeProviderCompat); members used by the first commit only.
package P;

public class j_2 {
    public final Object provider;

    public j_2(Object provider) {
        this.provider = provider;
    }
}
