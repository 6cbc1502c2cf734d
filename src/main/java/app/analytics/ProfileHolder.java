package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.analytics2.CacheManager;
import app.analytics2.ExceptionCatcher;
import app.media.extractor.TimestampIndex;

import reporting.EventSender;
import storage.PreferenceStore;
import strategy.LazyStrategy;
import strategy.StrategyManager;

/**
 * In-memory provider/uid pair, index 0 provider and index 1 uid, backed by "au_p"/"au_u" in
 * PreferenceStore.
 */
public abstract class ProfileHolder {
    public static final String[] profile = new String[2];
    public static final EventDispatcher handler = new EventDispatcher();
    public static boolean exceptionCatchDisabled;
    public static int scenarioType;

    /**
     * Starts the analytics core: the dispatcher and the core get the context, the report policy is
     * put in force, and the exception catcher is installed unless disableExceptionCatch ran first.
     */
    public static void init(Context context) {
        EventDispatcher.setAppContext(context);
        AnalyticsCore.context = context.getApplicationContext();
        analytics.ContextHolder.context = AnalyticsCore.context;
        CacheManager.getInstance(context);
        // The report policy is resolved once; under the lazy one (send at launch) what waited is sent now.
        StrategyManager.getInstance().strategy = new TimestampIndex(0, false).resolvePolicy();
        if(StrategyManager.getInstance().strategy instanceof LazyStrategy) {
            EventSender.send(context, 4354, handler, null);
        }
        if(!exceptionCatchDisabled) {
            CrashHandler.handlerState.getClass();
        }
    }

    public static void setGameScenarioType(Context context) {
        scenarioType = 1;
    }

    /** Keeps the catcher out, and takes it out again if init already installed it. */
    public static void disableExceptionCatch() {
        exceptionCatchDisabled = true;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if(current instanceof ExceptionCatcher) {
            Thread.setDefaultUncaughtExceptionHandler(((ExceptionCatcher) current).defaultHandler);
        }
    }

    /**
     * Returns the shared profile array itself, not a copy, so callers writing into it change the
     * cache. Loads from preferences only when either part is empty. Returns null for a null
     * context or when either stored part is empty.
     */
    public static String[] getProfile(Context context) {
        boolean needProcess = false;

        String[] values;
        if(TextUtils.isEmpty(profile[0]) || TextUtils.isEmpty(profile[1])) {
            needProcess = true;
        }

        if(!needProcess) {
            return profile;
        } else if(context != null) {
            PreferenceStore.getInstance(context).getClass();
            SharedPreferences preferences = PreferenceStore.getPreferences();
            if(preferences != null) {
                String provider = preferences.getString("au_p", null);
                String uid = preferences.getString("au_u", null);
                if(!TextUtils.isEmpty(provider) && !TextUtils.isEmpty(uid)) {
                    values = new String[]{provider, uid};
                } else {
                    values = null;
                }
            } else {
                values = null;
            }
            if(values != null) {
                profile[0] = values[0];
                profile[1] = values[1];
                values = profile;
            } else {
                values = null;
            }

            return values;
        } else {
            return null;
        }
    }
}
