// Stand-in for an obfuscated emoji2 internal (TypefaceEmojiRasterizer); members used by the first commit only.
package androidx.emoji2.text;

import java.nio.ByteBuffer;

import O.D_2;
import app.analytics2.ComponentHolder;

public class r_2 {
    private final ComponentHolder repo;
    private final int index;

    public r_2(ComponentHolder repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The index-th item of the repo's metadata list (field 6, a vector of tables). */
    public D_2 b() {
        Z.b_2 list = (Z.b_2) repo.first;
        ByteBuffer buffer = list.n;
        int position = list.a(6) + list.i_2;
        int element = position + buffer.getInt(position) + 4 + index * 4;
        D_2 item = new D_2();
        item.n = buffer;
        item.i_2 = element + buffer.getInt(element);
        return item;
    }

    /** The index-th code point of the item (field 16, a vector of ints). */
    int codepointAt(int codepoint) {
        D_2 item = b();
        int position = item.a(16) + item.i_2;
        return item.n.getInt(position + item.n.getInt(position) + 4 + codepoint * 4);
    }
}
