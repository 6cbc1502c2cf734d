// Stand-in for a renamed analytics SDK internal (integration notice: 0 asms library missing, 1 push, 2 share module too old); members used by the first commit only.
package config;

import android.content.Context;

import org.json.JSONObject;

import reporting.ReportServer;

public final class NoticeThread extends Thread {
    private final Context context;
    private final int kind;

    public NoticeThread(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            ReportServer.post(context, new JSONObject().put("notice", kind));
        } catch (Exception ignored) {
        }
    }
}
