// Stand-in for an obfuscated media3 internal (content metadata mutations); members used by the first commit only.
package r0;

import androidx.media3.datasource.cache.ContentMetadataMutations;

public final class g_2 extends ContentMetadataMutations {
    public g_2 a(long value, String name) {
        set(name, value);
        return this;
    }
}
