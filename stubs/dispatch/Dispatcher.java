// Stand-in for a renamed analytics SDK internal (its work thread); members used by the first commit only.
package dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import app.timer.ForegroundTimer;

public final class Dispatcher {
    public static Handler handler;

    /** Starts the thread, again if its looper has quit. */
    public static synchronized void ensureStarted(Context context) {
        if (handler == null || !handler.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("analytics-work");
            thread.start();
            handler = new Handler(thread.getLooper());
            ForegroundTimer.handler = handler;
        }
    }
}
