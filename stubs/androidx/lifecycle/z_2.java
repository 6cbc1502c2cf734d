// Stand-in for an obfuscated androidx.lifecycle name (LiveData observer); members used by the first commit only.
package androidx.lifecycle;

public interface z_2 extends Observer<Object> {
    void p(Object value);

    @Override
    default void onChanged(Object value) {
        p(value);
    }
}
