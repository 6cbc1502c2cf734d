// Stand-in for an obfuscated media3 internal (ParsableByteArray); members used by the first commit only.
package n0;

public class v_2 {
    public byte[] a = new byte[0];
    public int b;
    public int c;

    /** Resets to the given data, readable up to limit. */
    public void I(int limit, byte[] data) {
        a = data;
        c = limit;
        b = 0;
    }

    /** Resets to limit bytes, growing the array when it is smaller. */
    public void H(int limit) {
        I(limit, a.length < limit ? new byte[limit] : a);
    }

    public void K(int position) {
        b = position;
    }

    public void L(int count) {
        b += count;
    }

    public int a() {
        return c - b;
    }

    public int h() {
        return a[b] & 0xFF;
    }

    public int y() {
        return a[b++] & 0xFF;
    }

    public int E() {
        return y() << 8 | y();
    }

    public int B() {
        return y() << 16 | y() << 8 | y();
    }

    public void i(byte[] buffer, int offset, int length) {
        System.arraycopy(a, b, buffer, offset, length);
        b += length;
    }
}
