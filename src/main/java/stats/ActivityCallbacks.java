/*
 * Keeps app.currentActivity pointing at the activity most recently created or resumed, and clears
 * it on destroy; the other lifecycle events do nothing.
 */
package stats;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.android.moviecat.App;

/** Kind 1: keeps App.currentActivity (set when an activity is created or resumed, cleared when it is destroyed). */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final App app;
    public final int kind;

    public ActivityCallbacks(App app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        app.currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The identity check means that when an older activity is destroyed after a newer one was
        // resumed, the newer reference stays in place.
        if (app.currentActivity == activity) {
            app.currentActivity = null;
        }
    }
}
