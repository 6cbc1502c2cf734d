// Stand-in for a renamed analytics SDK internal (the common module's message handler: codes 32781 zero packet, 32791 pending send, 32793 pre-init report, 32802 secondary process, 32804 init done); members used by the first commit only.
package settings;

import android.content.Context;

import common.SdkPrefs;
import dispatch.MessageHandler;
import reporting.ReportServer;

import org.json.JSONObject;

public final class EventProcessor implements MessageHandler {
    private static EventProcessor instance;
    public final MessageHandler handler = this;
    private final Context context;

    private EventProcessor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized EventProcessor getInstance(Context context) {
        if (instance == null) {
            instance = new EventProcessor(context);
        }
        return instance;
    }

    /** Each code goes to the report server in an envelope of its own. */
    @Override
    public void handleMessage(int what, Object payload) {
        JSONObject envelope = loadEnvelope(System.currentTimeMillis());
        try {
            envelope.put("code", what);
            if (payload != null) {
                envelope.put("data", payload);
            }
        } catch (Exception ignored) {
        }
        storeJson(envelope);
        if (what == 32781) {
            SdkPrefs.putString(context, "zero_packet", "sent");
        }
    }

    @Override
    public JSONObject loadEnvelope(long time) {
        JSONObject envelope = new JSONObject();
        try {
            envelope.put("ts", time);
        } catch (Exception ignored) {
        }
        return envelope;
    }

    @Override
    public void storeJson(JSONObject envelope) {
        ReportServer.post(context, envelope);
    }
}
