// Stand-in for the analytics SDK's renamed report policy: send on Wi-Fi only; members used by the first commit only.
package policies;

import android.content.Context;

public class ContextPolicy extends ReportPolicy {
    public Context context;
}
