// Stand-in for a renamed analytics SDK internal (process bookkeeping); members used by the first commit only.
package process;

import android.app.Application;
import android.content.Context;

public final class ProcessHelper {
    public static String processName;

    public static void init(Context context) {
        if (processName == null) {
            processName = Application.getProcessName();
        }
    }
}
