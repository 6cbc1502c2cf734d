// Stand-in for a renamed analytics SDK internal (first-resume trigger): the first resumed activity starts the instant session, each resume starts the session and each pause ends it.
package stats;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.analytics.ProfileHolder;
import reporting.EventSender;

/**
 * Registered once on the application by enable(); the first resume sends code 4352 and every
 * resume 4103, each pause 4104, all to ProfileHolder.handler with the current time.
 */
public final class ResumeTrigger implements Application.ActivityLifecycleCallbacks {
    private static ResumeTrigger instance;
    private final Context context;
    private boolean enabled;
    private boolean resumed;

    private ResumeTrigger(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ResumeTrigger getInstance(Context context) {
        if (instance == null) {
            instance = new ResumeTrigger(context);
        }
        return instance;
    }

    public synchronized void enable() {
        if (!enabled && context instanceof Application) {
            enabled = true;
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Long now = System.currentTimeMillis();
        if (!resumed) {
            resumed = true;
            EventSender.send(context, 4352, ProfileHolder.handler, now);
        }
        EventSender.send(context, 4103, ProfileHolder.handler, now);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        EventSender.send(context, 4104, ProfileHolder.handler, System.currentTimeMillis());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
