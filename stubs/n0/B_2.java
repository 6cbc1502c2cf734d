// Stand-in for an obfuscated media3 internal (Util); members used by the first commit only.
package n0;

import androidx.media3.common.util.Util;

import java.io.Closeable;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class B_2 {
    public static final int a = Util.SDK_INT;

    public static void g(Closeable closeable) {
        Util.closeQuietly(closeable);
    }

    public static long Q(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static int i(int value, int min, int max) {
        return Util.constrainValue(value, min, max);
    }

    /** Inflates the bytes left in `input` into `output` (data from 0 to its limit); false when they are not whole zlib data. */
    public static boolean J(v_2 input, v_2 output, Inflater inflater) {
        int left = input.c - input.b;
        if (left <= 0) {
            return false;
        }
        if (output.a.length < left) {
            output.a = new byte[left * 2];
        }
        // A null inflater fails here with NullPointerException, whereas media3's Util.inflate
        // makes a new Inflater for null.
        inflater.setInput(input.a, input.b, left);
        try {
            int size = 0;
            while (true) {
                size += inflater.inflate(output.a, size, output.a.length - size);
                if (inflater.finished()) {
                    output.c = size;
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (size == output.a.length) {
                    output.a = Arrays.copyOf(output.a, size * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
