// Stand-in for an obfuscated media3 internal (atomic file output stream); members used by the first commit only.
package n0;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes a file and syncs it to disk on close. */
public final class a_2 extends OutputStream {
    private final FileOutputStream out;
    private boolean closed;

    public a_2(File file) throws FileNotFoundException {
        out = new FileOutputStream(file);
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        flush();
        try {
            out.getFD().sync();
        } finally {
            out.close();
        }
    }
}
