// Plain stand-in for a renamed analytics SDK internal (the report module's context); members used by the first commit only.
package reporting;

import android.content.Context;

public final class ReportContext {
    public static void init(Context c) {
    }
}
