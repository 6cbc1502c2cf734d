// Stand-in for a renamed analytics SDK internal (action run under a file lock); members used by the first commit only.
package fileops;

import java.io.File;

public interface LockedFileAction {
    void run(File file, int id) throws Exception;
}
