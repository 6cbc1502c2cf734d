// Stand-in for an obfuscated media3 internal (parsable byte array); members used by the first commit only.
package util;

import androidx.media3.common.util.Util;

public class ByteScanner {
    public byte[] data = Util.EMPTY_BYTE_ARRAY;
    public int position;
    public int limit;

    /** Empties the scanner for `limit` bytes, growing the array when it is too small. */
    public void resetLimit(int limit) {
        wrap(limit, data.length < limit ? new byte[limit] : data);
    }

    public void wrap(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        // No range check in this stub; media3's ParsableByteArray rejects a position below zero or
        // past the limit.
        this.position = position;
    }
}
