// Stand-in for an obfuscated media3 internal (content metadata helpers); members used by the first commit only.
package r0;

import androidx.media3.datasource.cache.ContentMetadata;

public final class n_2 {
    /** The stored content length, or -1 when unknown. */
    public static long a(o_2 metadata) {
        return ContentMetadata.getContentLength(metadata.metadata);
    }
}
