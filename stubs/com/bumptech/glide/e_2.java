// Stand-in for an obfuscated static utility (analytics DB wipe; emoji2 metadata reader); members used by the first commit only.
package com.bumptech.glide;

import android.content.Context;

import eventdb.EventStore;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class e_2 {

    /** Empties the analytics store. */
    public static void a(Context context) {
        EventStore.getInstance(context);
        EventStore.clear();
    }

    /** The emoji metadata list of a font file: the 'Emji' entry of its 'meta' table. */
    public static Z.b_2 o(ByteBuffer font) {
        ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        int start = buffer.position();
        int tables = buffer.getShort(start + 4) & 0xFFFF;
        for (int i = 0; i < tables; i++) {
            int record = start + 12 + i * 16;
            if (buffer.getInt(record) != 0x6D657461) {
                continue;
            }
            int meta = (int) (buffer.getInt(record + 8) & 0xFFFFFFFFL);
            int maps = buffer.getInt(start + meta + 12);
            for (int j = 0; j < maps; j++) {
                int map = start + meta + 16 + j * 12;
                if (buffer.getInt(map) == 0x456D6A69) {
                    int root = start + meta + buffer.getInt(map + 4);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    Z.b_2 list = new Z.b_2();
                    list.n = buffer;
                    list.i_2 = buffer.getInt(root) + root;
                    return list;
                }
            }
        }
        // Not finding the Emji data throws IllegalStateException here; emoji2's metadata reader
        // throws IOException with this message.
        throw new IllegalStateException("Cannot read metadata.");
    }
}
