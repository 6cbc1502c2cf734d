// Stand-in for the analytics server: each envelope is written to a file under files/analytics; no network.
package reporting;

import android.content.Context;

import config.SdkConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class ReportServer {
    private static final AtomicInteger count = new AtomicInteger();

    /** Adds the header (app key, channel, time) and writes the envelope; false when it could not be written. */
    public static boolean post(Context context, JSONObject content) {
        if (context == null) {
            return false;
        }
        try {
            JSONObject envelope = new JSONObject().put("appkey", SdkConfig.appKey).put("channel", SdkConfig.channel)
                    .put("ts", System.currentTimeMillis()).put("content", content);
            File dir = new File(context.getFilesDir(), "analytics");
            dir.mkdirs();
            File file = new File(dir, "envelope-" + System.currentTimeMillis() + "-" + count.incrementAndGet() + ".json");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(envelope.toString().getBytes(StandardCharsets.UTF_8));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
