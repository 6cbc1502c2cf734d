// Stand-in for an obfuscated androidx.collection internal (ArrayMap); members used by the first commit only.
package p;

public class e_2 extends androidx.collection.ArrayMap<Object, Object> {
    public e_2(int capacity) {
        super(capacity);
    }
}
