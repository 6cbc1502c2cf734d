// Stand-in for a renamed analytics SDK internal (process check); members used by the first commit only.
package common;

import android.app.Application;

public final class ProcessUtils {

    /** A secondary process is named "package:suffix". */
    public static boolean isSecondaryProcess() {
        String name = Application.getProcessName();
        return name != null && name.indexOf(':') >= 0;
    }
}
