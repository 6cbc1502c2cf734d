// Stand-in for a renamed analytics SDK internal (a module's message protocol); members used by the first commit only.
package dispatch;

import org.json.JSONObject;

public interface MessageHandler {

    void handleMessage(int what, Object payload);

    JSONObject loadEnvelope(long time);

    void storeJson(JSONObject envelope);
}
