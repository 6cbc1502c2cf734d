/*
 * Builds one shared analytics state when the class loads and installs an exception catcher as the
 * default uncaught-exception handler, keeping the previous handler on the catcher. The state gets
 * a log flusher, a default policy and the shared session manager, and its page, property, event
 * and session fields start cleared; the catcher then receives that state.
 */
package app.analytics;

import app.analytics2.DefaultPolicy;
import app.analytics2.ExceptionCatcher;
import app.analytics2.LogFlusher;
import app.analytics2.SessionHolder;

public abstract class CrashHandler {

    public static final AnalyticsCore handlerState = new AnalyticsCore();

    static {
        ExceptionCatcher catcher = new ExceptionCatcher();
        if(Thread.getDefaultUncaughtExceptionHandler() != catcher) {
            catcher.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(catcher);
        }
        handlerState.logFlusher = new LogFlusher();
        handlerState.policy = new DefaultPolicy();
        handlerState.sessionManager = SessionHolder.manager;
        handlerState.cachedPageData = null;
        handlerState.initialized = false;
        handlerState.appProperties = null;
        handlerState.pageStack = null;
        handlerState.eventQueue = null;
        handlerState.restored = false;
        handlerState.lastPageName = null;
        handlerState.lastEvent = null;
        handlerState.lastSessionId = null;
        catcher.core = handlerState;
    }
}
