// Stand-in for a renamed media3 internal (big-endian byte array reader); members used by the first commit only.
package mediautil;

public final class ByteParser {
    public byte[] data = new byte[0];
    public int position;
    private int limit;

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /**
     * There is no range check here or in skipBytes, whereas media3's ParsableByteArray rejects a
     * position outside 0 to the limit.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public void skipBytes(int count) {
        position += count;
    }
}
