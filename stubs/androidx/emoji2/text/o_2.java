// Stand-in for an obfuscated emoji2 internal (MetadataRepo.Node, the emoji trie); members used by the first commit only.
package androidx.emoji2.text;

import android.util.SparseArray;

public class o_2 {
    private final SparseArray<o_2> children;
    private r_2 data;

    public o_2(int size) {
        children = new SparseArray<>(size);
    }

    /** Puts the emoji under the path of its code points start..end. */
    public void a(r_2 metadata, int start, int end) {
        int codepoint = metadata.codepointAt(start);
        o_2 node = children.get(codepoint);
        if (node == null) {
            node = new o_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
