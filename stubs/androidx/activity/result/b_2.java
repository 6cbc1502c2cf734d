// Stand-in for an obfuscated androidx.activity name (activity result callback); members used by the first commit only.
package androidx.activity.result;

public interface b_2 {
    void d(Object result);
}
