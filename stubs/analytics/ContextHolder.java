// Stand-in for the analytics SDK's renamed core (the application context it was started with); members used by the first commit only.
package analytics;

import android.content.Context;

public final class ContextHolder {
    public static Context context;
}
