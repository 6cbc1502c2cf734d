// Stand-in for an obfuscated androidx.collection internal (SimpleArrayMap); members used by the first commit only.
package p;

public class i extends androidx.collection.SimpleArrayMap<Object, Object> {
    public i(int capacity) {
        super(capacity);
    }
}
