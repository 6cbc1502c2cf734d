// Stand-in for an obfuscated media3 internal (cache index metadata reader/writer); members used by the first commit only.
package Y6;

import androidx.media3.datasource.cache.DefaultContentMetadata;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import r0.o_2;

public final class a_2 {
    /** Reads a count, then each name (UTF), value length and value bytes. */
    public static o_2 d(DataInputStream input) throws IOException {
        int size = input.readInt();
        HashMap<String, byte[]> values = new HashMap<>();
        for (int i = 0; i < size; i++) {
            String name = input.readUTF();
            int length = input.readInt();
            if (length < 0) {
                throw new IOException("Invalid value size: " + length);
            }
            byte[] value = new byte[length];
            input.readFully(value);
            values.put(name, value);
        }
        return new o_2(new DefaultContentMetadata(values));
    }

    public static void e(o_2 metadata, DataOutputStream output) throws IOException {
        output.writeInt(metadata.metadata.entrySet().size());
        for (Map.Entry<String, byte[]> entry : metadata.metadata.entrySet()) {
            output.writeUTF(entry.getKey());
            output.writeInt(entry.getValue().length);
            output.write(entry.getValue());
        }
    }
}
