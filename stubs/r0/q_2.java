// Stand-in for an obfuscated media3 internal (reusable buffered output stream); members used by the first commit only.
package r0;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import androidx.media3.common.util.Assertions;

public final class q_2 extends BufferedOutputStream {
    private boolean closed;

    public q_2(OutputStream out) {
        super(out);
    }

    @Override
    public void close() throws IOException {
        closed = true;
        try {
            // If flush and close both throw, close's exception wins, whereas media3 rethrows
            // flush's.
            flush();
        } finally {
            out.close();
        }
    }

    /** Reuses this closed stream (and its buffer) for another output. */
    public void a(OutputStream out) {
        Assertions.checkState(closed);
        this.out = out;
        this.count = 0;
        this.closed = false;
    }
}
