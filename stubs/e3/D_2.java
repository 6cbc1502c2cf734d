// Stand-in for an obfuscated media3 internal (atomic file: a file and its backup); members used by the first commit only.
package e3;

import java.io.File;
import java.io.IOException;

import n0.a_2;

public final class D_2 {
    public final Object l;
    public final Object m;

    public D_2(File baseFile) {
        this.l = baseFile;
        this.m = new File(baseFile.getPath() + ".bak");
    }

    /** Starts a write: the current file becomes the backup (kept if one exists), then a new file is opened. */
    public a_2 F() throws IOException {
        File base = (File) l;
        File backup = (File) m;
        if (base.exists()) {
            if (!backup.exists()) {
                // A failed rename passes silently here, as does a failed mkdirs below, whereas
                // media3's AtomicFile logs the first and throws IOException on the second.
                base.renameTo(backup);
            } else {
                base.delete();
            }
        }
        File parent = base.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return new a_2(base);
    }
}
