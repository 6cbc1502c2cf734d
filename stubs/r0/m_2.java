// Stand-in for an obfuscated media3 internal (cache index storage); members used by the first commit only.
package r0;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

public interface m_2 {
    void e(long uid);

    boolean c();

    void delete();

    void f(HashMap content, SparseArray idToKey);

    void b(HashMap content) throws IOException;

    void d(HashMap content) throws IOException;

    void g(k_2 cachedContent);

    void a(k_2 cachedContent, boolean neverStored);
}
