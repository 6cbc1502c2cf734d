// Stand-in for an obfuscated emoji2 internal (flatbuffers table MetadataItem); members used by the first commit only.
package O;

import java.nio.ByteBuffer;

public class D_2 {
    public int i_2;
    public ByteBuffer n;

    /** The position of a field relative to the table, or 0 when the table lacks it. */
    public int a(int vtableOffset) {
        int vtable = i_2 - n.getInt(i_2);
        return vtableOffset < n.getShort(vtable) ? n.getShort(vtable + vtableOffset) : 0;
    }
}
