// Stand-in for an obfuscated media3 internal (default content metadata); members used by the first commit only.
package r0;

import androidx.media3.datasource.cache.DefaultContentMetadata;

public final class o_2 {
    public static final o_2 c = new o_2(DefaultContentMetadata.EMPTY);

    public final DefaultContentMetadata metadata;

    public o_2(DefaultContentMetadata metadata) {
        this.metadata = metadata;
    }

    public o_2 b(g_2 mutations) {
        return new o_2(metadata.copyWithMutationsApplied(mutations));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o_2 && metadata.equals(((o_2) other).metadata);
    }

    @Override
    public int hashCode() {
        return metadata.hashCode();
    }
}
