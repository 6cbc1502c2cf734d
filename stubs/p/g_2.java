// Stand-in for an obfuscated androidx.collection internal (LongSparseArray); members used by the first commit only.
package p;

public class g_2 extends androidx.collection.LongSparseArray<Object> {
}
