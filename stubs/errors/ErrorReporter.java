// Stand-in for a renamed analytics SDK internal (reports its own failures); members used by the first commit only.
package errors;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import reporting.ReportServer;

public final class ErrorReporter {

    public static void report(Context context, Throwable error) {
        try {
            ReportServer.post(context, new JSONObject().put("sdk_error", Log.getStackTraceString(error)));
        } catch (Exception ignored) {
        }
    }
}
