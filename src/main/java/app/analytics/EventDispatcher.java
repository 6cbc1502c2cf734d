/*
 * Receives numbered messages and turns each one into work on the shared event cache, session
 * state, stored profile, preferences and core state. handleMessage switches on the message code,
 * and several cases post further codes back through EventSender to the shared handler on
 * ProfileHolder, so work chains: 8208 posts 8209 and then 4354, and 8213 posts itself again.
 * appContext is set once, from the first non-null context, and is reused after that. Many cases
 * swallow every Throwable, so a failing step ends that message's work without an error reaching
 * the caller.
 */
package app.analytics;

import eventdb.EventStore;

import logs.DebugLog;

import app.analytics2.CacheManager;
import app.analytics2.EventFlusher;
import app.analytics2.LogFlusher;
import app.analytics2.SessionHolder;
import app.analytics2.SessionManager;
import app.analytics2.ComponentHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import dispatch.Dispatcher;
import dispatch.MessageHandler;

import events.EventTypes;

import flags.HeaderFlags;

import prefs.SessionPrefs;

import process.ProcessHelper;

import reporting.EventSender;

import storage.PreferenceStore;

import strategy.LazyStrategy;
import strategy.StrategyManager;

import util.DeviceInfo;
import util.SilentMode;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventDispatcher implements MessageHandler {

    /**
     * When the network returns, this posts 4353 (build the session packet) if an instant session
     * was started, and 4354 (restore, flush and build the envelope) if a normal session was
     * started. Each flag is read under the cache lock, and nothing is posted while the cache has
     * no context.
     */
    public final void onNetworkAvailable() {
        CacheManager cache = CacheManager.getInstance(appContext);
        if(CacheManager.context != null) {
            synchronized(cache.lock) {
                if(cache.instantSessionStarted) {
                    DebugLog.debug("MobclickRT", "--->>> network is now available, rebuild instant session data packet.");
                    Context context = CacheManager.context;
                    setAppContext(context);
                    EventSender.send(context, 4353, ProfileHolder.handler, null);
                }
            }

            synchronized(cache.lock) {
                if(cache.sessionStarted) {
                    Context context = CacheManager.context;
                    setAppContext(context);
                    EventSender.send(context, 4354, ProfileHolder.handler, null);
                }
            }

        }
    }

    public static Context appContext = null;

    /**
     * Only the first non-null context counts; later calls leave appContext unchanged, so the
     * context passed to the sends that follow does not replace it.
     */
    public static void setAppContext(Context context) {
        if(appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    @Override
    public final void storeJson(JSONObject object) {
        // getInstance runs first so that the cache singleton exists for appContext before the
        // static store call.
        CacheManager.getInstance(appContext).getClass();
        CacheManager.storeJson(object);
    }

    @Override
    public final JSONObject loadEnvelope(long time) {
        return CacheManager.getInstance(appContext).loadEnvelope(time);
    }

    /**
     * The type of obj depends on the code: a JSONObject for event, profile and debug codes, and a
     * Long start time for 4103 and 4352, where 4352 falls back to the current time when obj is
     * null.
     */
    @Override
    public final void handleMessage(int what, Object obj) {
        CacheManager cache = CacheManager.getInstance(EventDispatcher.appContext);
        cache.getClass();
        // In silent mode every code except 4357 is dropped. For 4357 the call below runs and
        // clean=true is committed to the silent-mode preferences, and then the switch runs, where
        // 4357 has no case and lands in default.
        if(SilentMode.isSilentMode()) {
            // in silent mode only the clean-db message is handled
            if(what != 4357) {
                return;
            }
            // A failure in either step is swallowed; if it happens before the commit, the clean
            // flag is not written.
            try {
                DebugLog.debug("MobclickRT", "--->>> clean db in silent mode.");
                com.bumptech.glide.e_2.a(CacheManager.context);
                SharedPreferences shared = CacheManager.context.getApplicationContext().getSharedPreferences(SilentMode.prefsName, 0);
                if(shared != null) {
                    shared.edit().putBoolean("clean", true).commit();
                }
            } catch(Throwable e) {
            }
        }

        String value = DebugConfig.stringValue;
        switch(what) {
            // In the main process the event is saved and, unless its __i field is "-1", an
            // envelope is built at once. In any other process the helper and dispatcher are
            // started instead, and the event is not saved here.
            case 4097:
                try {
                    if(DeviceInfo.isMainProcess(CacheManager.context)) {
                        if(obj != null) {
                            cache.saveEvent(obj);
                        }
                        // optString returns an empty string for a missing __i, so an event without
                        // that field still triggers a build.
                        if(!"-1".equals(((JSONObject)obj).optString("__i"))) {
                            cache.buildEnvelope(false);
                        }
                        break;
                    }
                    ProcessHelper.init(CacheManager.context);
                    Dispatcher.ensureStarted(CacheManager.context);
                    new JSONArray().put(obj);
                    String[] types = EventTypes.ALL;
                } catch (Throwable e) {
                }
                break;
            // Same save-and-build as 4097, but without the main-process check.
            case 4098:
                try {
                    if(obj != null) {
                        cache.saveEvent(obj);
                    }
                    if(!"-1".equals(((JSONObject)obj).optString("__i"))) {
                        cache.buildEnvelope(false);
                    }
                } catch (Throwable e) {
                }
                break;
            case 4099:
                // 4099 and 4100 pass the cache context to the log flusher and the event flusher.
                LogFlusher.flush(CacheManager.context);
                break;
            case 4100:
                EventFlusher.flush(CacheManager.context);
                break;
            // Sign-in. The session packet is built and the cache is restored and flushed before
            // any profile check. If provider and uid match the stored profile, nothing more
            // happens. Otherwise session_start_time becomes ts, the old session is closed, the new
            // profile is stored, and a new session starts at ts.
            case 4101: {
                DebugLog.debug("MobclickRT", "--->>> PROFILE_SIGNIN");
                cache.buildSessionPacket(true);

                try {
                    cache.restoreCache(CacheManager.context);
                    cache.flushCache();
                    JSONObject object = (JSONObject)obj;
                    if(object != null && object.length() > 0) {
                        // getString and getLong throw on a missing key, and the catch swallows the
                        // exception, so a payload without provider, uid or ts changes nothing
                        // after the flush.
                        String provider = object.getString("provider");
                        String uid = object.getString("uid");
                        long ts = object.getLong("ts");
                        String[] profile = ProfileHolder.getProfile(CacheManager.context);
                        // Example: stored profile wx/42 with incoming wx/42 stops here, while
                        // incoming wx/43 goes on to a new session.
                        if(profile != null && provider.equals(profile[0]) && uid.equals(profile[1])) {
                            break;
                        }
                        SessionHolder.manager.getClass();
                        SharedPreferences preferences = SessionPrefs.get(SessionManager.context);
                        if(preferences != null) {
                            SharedPreferences.Editor editor = preferences.edit();
                            if(editor != null) {
                                editor.putLong("session_start_time", ts);
                                editor.commit();
                            }
                        }
                        String sessionId = ComponentHolder.getInstance().getSessionId(CacheManager.context);
                        // The result of closeSession is kept so that onSessionClosed runs only
                        // after the new session has started.
                        boolean closed = SessionManager.closeSession(CacheManager.context, ts, false);
                        Context context = CacheManager.context;
                        // ProfileHolder.profile is a shared array, so writing into it changes what
                        // getProfile returns without reading storage.
                        String[] saved = ProfileHolder.profile;
                        saved[0] = provider;
                        saved[1] = uid;
                        if(context != null) {
                            PreferenceStore.getInstance(context).getClass();
                            // The profile is persisted only when both values are non-empty, while
                            // the in-memory array above is written in every case.
                            if(!TextUtils.isEmpty(provider) && !TextUtils.isEmpty(uid)) {
                                SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
                                editor.putString("au_p", provider);
                                editor.putString("au_u", uid);
                                editor.commit();
                            }
                        }
                        DebugLog.debug("MobclickRT", "--->>> onProfileSignIn: force generate new session: session id = " + sessionId);
                        SessionManager.startSession(CacheManager.context, ts, true);
                        if(closed) {
                            SessionManager.onSessionClosed(CacheManager.context);
                        }
                    }
                } catch (Throwable e) {
                }
                break;
            }
            // Sign-off follows the same steps as sign-in, but only when a stored profile has both
            // fields: session_start_time becomes ts, the old session closes, the in-memory profile
            // is nulled, au_p and au_u are removed, and a new session starts at ts.
            case 4102: {
                DebugLog.debug("MobclickRT", "--->>> PROFILE_SIGNOFF");
                cache.buildSessionPacket(true);

                try {
                    JSONObject object = (JSONObject)obj;
                    if(object != null && object.length() > 0) {
                        // ts is read before the restore, so a payload without ts also skips the
                        // restore and flush.
                        long ts = object.getLong("ts");
                        cache.restoreCache(CacheManager.context);
                        cache.flushCache();
                        String[] profile = ProfileHolder.getProfile(CacheManager.context);
                        if(profile != null && !TextUtils.isEmpty(profile[0]) && !TextUtils.isEmpty(profile[1])) {
                            SessionHolder.manager.getClass();
                            SharedPreferences preferences = SessionPrefs.get(SessionManager.context);
                            if(preferences != null) {
                                SharedPreferences.Editor editor = preferences.edit();
                                if(editor != null) {
                                    editor.putLong("session_start_time", ts);
                                    editor.commit();
                                }
                            }
                            DebugLog.debug("MobclickRT", "--->>> onProfileSignIn: force generate new session: session id = "
                                    + ComponentHolder.getInstance().getSessionId(CacheManager.context));
                            boolean closed = SessionManager.closeSession(CacheManager.context, ts, false);
                            Context context = CacheManager.context;
                            String[] saved = ProfileHolder.profile;
                            saved[0] = null;
                            saved[1] = null;
                            if(context != null) {
                                PreferenceStore.getInstance(context).getClass();
                                SharedPreferences profilePreferences = PreferenceStore.getPreferences();
                                if(profilePreferences != null) {
                                    profilePreferences.edit().remove("au_p").remove("au_u").commit();
                                }
                            }
                            SessionManager.startSession(CacheManager.context, ts, true);
                            if(closed) {
                                SessionManager.onSessionClosed(CacheManager.context);
                            }
                        }
                    }
                } catch (Throwable e) {
                }
                break;
            }
            // Start session. The saved version name picks the path. With none saved, the current
            // version is recorded and the session check runs. With a different one, the upgrade is
            // recorded and the code leaves through break sessionStart. With the same one, a new
            // session id is created if sessionChanged is set, and otherwise the stored session is
            // extended.
            case 4103: {
                DebugLog.debug("MobclickRT", "--->>> START_SESSION");
                SessionManager manager = SessionHolder.manager;
                Context context = CacheManager.context;
                manager.getClass();
                // The label lets the upgrade path skip the session check while still reaching the
                // sessionStarted flag after the block.
                sessionStart:
                {
                    try {
                        if(SessionManager.context == null && context != null) {
                            SessionManager.context = context.getApplicationContext();
                        }
                        // A null or non-Long obj throws here; the catch swallows it, and only
                        // sessionStarted is set.
                        long startTime = (Long)obj;
                        SharedPreferences preferences = SessionPrefs.get(SessionManager.context);
                        if(preferences != null) {
                            SharedPreferences.Editor editor = preferences.edit();
                            if(editor != null) {
                                // Example: saved "1.0" with current "1.1" takes the upgrade path,
                                // while an empty saved value on first run stores "1.1" and
                                // continues to the session check.
                                String savedVersion = preferences.getString("versionname", "");
                                String currentVersion = DeviceInfo.getVersionName(SessionManager.context);
                                if(TextUtils.isEmpty(savedVersion)) {
                                    // Integer.parseInt throws on a version code that is not a
                                    // number, which ends the whole start through the catch.
                                    editor.putInt("versioncode", Integer.parseInt(DeviceInfo.getVersionCode(context)));
                                    editor.putString("versionname", currentVersion);
                                    editor.commit();
                                } else if(!savedVersion.equals(currentVersion)) {
                                    DebugLog.debug("MobclickRT", "--->>> onStartSessionInternal: upgrade version: " + savedVersion + "-> " + currentVersion);
                                    // The old values are read before the puts below overwrite
                                    // versioncode and versionname, so the vers_* keys hold the
                                    // previous version.
                                    int versionCode = preferences.getInt("versioncode", 0);
                                    String preDate = preferences.getString("pre_date", "");
                                    String preVersion = preferences.getString("pre_version", "");
                                    String versionName = preferences.getString("versionname", "");
                                    editor.putInt("versioncode", Integer.parseInt(DeviceInfo.getVersionCode(context)));
                                    editor.putString("versionname", currentVersion);
                                    editor.putString("vers_date", preDate);
                                    editor.putString("vers_pre_version", preVersion);
                                    editor.putString("cur_version", versionName);
                                    editor.putInt("vers_code", versionCode);
                                    editor.putString("vers_name", savedVersion);
                                    editor.commit();
                                    // On upgrade the foreground flag is cleared without posting a
                                    // count, and a pending session change closes the session at
                                    // startTime.
                                    if(SessionManager.countForeground) {
                                        SessionManager.countForeground = false;
                                    }
                                    if(SessionManager.sessionChanged) {
                                        SessionManager.sessionChanged = false;
                                        SessionManager.closeSession(SessionManager.context, startTime, true);
                                        SessionManager.onSessionClosed(SessionManager.context);
                                    }
                                    break sessionStart;
                                }
                                if(SessionManager.sessionChanged) {
                                    SessionManager.sessionChanged = false;
                                    if(SessionManager.countForeground) {
                                        SessionManager.countForeground = false;
                                    }
                                    // A changed session gets a fresh id instead of the stored
                                    // session_id, and its activity times are left as they are.
                                    SessionManager.sessionId = SessionManager.createSessionId(context);
                                    DebugLog.debug("MobclickRT", "mSessionChanged flag has been set, Start new session: " + SessionManager.sessionId);
                                } else {
                                    // Extending reuses the stored session_id and resets the
                                    // activity window to a_start_time=startTime and a_end_time=0.
                                    SessionManager.sessionId = preferences.getString("session_id", null);
                                    editor.putLong("a_start_time", startTime);
                                    editor.putLong("a_end_time", 0L);
                                    editor.commit();
                                    DebugLog.debug("MobclickRT", "Extend current session: " + SessionManager.sessionId);
                                    // Only the extend path posts 8213 straight away (delay 0) when
                                    // header_foreground_count is enabled, and this starts the
                                    // foreground-count loop.
                                    if(SessionManager.countForeground) {
                                        SessionManager.countForeground = false;
                                        if(HeaderFlags.isEnabled("header_foreground_count")) {
                                            Context sessionContext = SessionManager.context;
                                            setAppContext(sessionContext);
                                            EventSender.sendDelayed(sessionContext, 771, 8213, ProfileHolder.handler, null, 0L);
                                        }
                                    }
                                    // After extending, the cache is restored and flushed and an
                                    // envelope is built without the forcing flag.
                                    CacheManager.getInstance(context).restoreCache(context);
                                    CacheManager.getInstance(context).flushCache();
                                    CacheManager.getInstance(SessionManager.context).buildEnvelope(false);
                                }
                            }
                        }
                    } catch (Throwable e) {
                    }
                }
                // This is set on every path, even after a swallowed failure, so onNetworkAvailable
                // later posts 4354.
                synchronized(cache.lock) {
                    cache.sessionStarted = true;
                }
                break;
            }
            case 4104: {
                SessionManager manager = SessionHolder.manager;
                Context context = CacheManager.context;
                manager.getClass();
                // obj is passed to the session manager unchanged.
                SessionManager.endSession(context, obj);
                break;
            }
            case 4105:
                cache.flushCache();
                break;
            // Update a stored event. The __ii id is removed from the object before it is
            // serialized, so the stored JSON does not carry its own id; for example
            // {"__ii":"7","k":1} is stored under "7" as {"k":1}. An empty id skips the update.
            case 4106:
                try {
                    JSONObject object = (JSONObject)obj;
                    if(object != null && object.length() > 0 && object.has("__ii")) {
                        String id = object.optString("__ii");
                        object.remove("__ii");
                        if(!TextUtils.isEmpty(id)) {
                            EventStore store = EventStore.getInstance(CacheManager.context);
                            String json = obj.toString();
                            store.getClass();
                            EventStore.update(2, id, json);
                        }
                    }
                } catch (Throwable e) {
                }
                break;
            // Instant session start decides whether a new session is needed. A version upgrade
            // forces one: the packet is built and a session started with true. Otherwise
            // shouldStartNewSession decides, and a new session starts with false. If neither
            // applies, sessionChanged is cleared. The sessionChanged value left here is what 4103
            // reads later.
            case 4352: {
                DebugLog.debug("MobclickRT", "--->>> INSTANT_SESSION_START");
                SessionManager manager = SessionHolder.manager;
                Context context = CacheManager.context;
                manager.getClass();
                try {
                    if(SessionManager.context == null) {
                        SessionManager.context = ComponentHolder.getApplicationContext(context);
                    }
                    long currentTimeMillis;
                    if(obj == null) {
                        currentTimeMillis = System.currentTimeMillis();
                    } else {
                        currentTimeMillis = (Long)obj;
                    }
                    SharedPreferences preferences = SessionPrefs.get(SessionManager.context);
                    if(preferences != null) {
                        SessionManager.lastActivityEndTime = preferences.getLong("a_end_time", 0L);
                        DebugLog.debug("MobclickRT", "------>>> lastActivityEndTime: " + SessionManager.lastActivityEndTime);
                        String savedVersion = preferences.getString("versionname", "");
                        String currentVersion = DeviceInfo.getVersionName(SessionManager.context);
                        SharedPreferences.Editor editor = preferences.edit();
                        if(editor != null) {
                            // An empty saved version, as on first run, does not count as an
                            // upgrade here; 4103 records the version in that case.
                            if(!TextUtils.isEmpty(savedVersion) && !savedVersion.equals(currentVersion)) {
                                DebugLog.debug("MobclickRT", "--->>> requestNewInstantSessionIf: version upgrade");
                                // session_start_time is committed before the packet is built and
                                // the new session starts, so both use the current time.
                                editor.putLong("session_start_time", currentTimeMillis);
                                editor.commit();
                                CacheManager.getInstance(SessionManager.context).buildSessionPacket(true);
                                DebugLog.debug("MobclickRT", "--->>> force generate new session: session id = "
                                        + ComponentHolder.getInstance().getSessionId(SessionManager.context));
                                SessionManager.sessionChanged = true;
                                SessionManager.startSession(SessionManager.context, currentTimeMillis, true);
                            } else if(ComponentHolder.getInstance().shouldStartNewSession(SessionManager.context)) {
                                DebugLog.debug("MobclickRT", "--->>> More then 30 sec from last session.");
                                SessionManager.sessionChanged = true;
                                editor.putLong("session_start_time", currentTimeMillis);
                                editor.commit();
                                SessionManager.startSession(SessionManager.context, currentTimeMillis, false);
                            } else {
                                DebugLog.debug("MobclickRT", "--->>> less then 30 sec from last session, do nothing.");
                                SessionManager.sessionChanged = false;
                            }
                        }
                    }
                } catch (Throwable e) {
                }
                // This is set even when the body failed, so a network return later posts 4353.
                synchronized(cache.lock) {
                    cache.instantSessionStarted = true;
                }
                break;
            }
            case 4353:
                cache.buildSessionPacket(true);
                break;
            // Restore, flush, then build the envelope with true. Network recovery, a lazy-strategy
            // start in ProfileHolder.init, and 8208 all post this code.
            case 4354:
                cache.restoreCache(CacheManager.context);
                cache.flushCache();
                cache.buildEnvelope(true);
                break;
            // Like 4097, but only in the main process, and the saved event is flushed at once
            // instead of being built into an envelope.
            case 4355:
                try {
                    if(DeviceInfo.isMainProcess(CacheManager.context)) {
                        if(obj != null) {
                            cache.saveEvent(obj);
                            cache.flushCache();
                        }
                        break;
                    }
                    ProcessHelper.init(CacheManager.context);
                    Dispatcher.ensureStarted(CacheManager.context);
                    new JSONArray().put(obj);
                    String[] types = EventTypes.ALL;
                } catch (Throwable e) {
                }
                break;
            case 4356:
                // Both the reflected crash-library class and its method must exist; without either
                // one, profile changes are not passed on.
                if(obj == null || (CacheManager.crashApiClass == null || CacheManager.setPuidMethod == null)) {
                    break;
                }
                DebugLog.debug("MobclickRT", "--->>> PROFILE_CHANGE_NOTIFY");

                try {
                    String provider = "";
                    String uid = "";
                    if(obj instanceof JSONObject) {
                        JSONObject object = (JSONObject)obj;
                        // If uid or provider is missing, both are passed as empty strings.
                        if(object.has("uid") && object.has("provider")) {
                            provider = object.getString("provider");
                            uid = object.getString("uid");
                        }

                        Class crashApiClass = CacheManager.crashApiClass;
                        if(crashApiClass != null) {
                            Method setPuidMethod = CacheManager.setPuidMethod;
                            if(setPuidMethod != null) {
                                try {
                                    setPuidMethod.invoke(crashApiClass, uid, provider);
                                } catch (Throwable invokeError) {
                                    DebugLog.error("MobclickRT", "--->>> reflect call setPuidAndProvider method of crash lib failed.");
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                }
                break;
            // Cases 8195 to 8201 delegate property and page state to the shared core state on
            // CrashHandler.
            case 8195: {
                Context context = AnalyticsCore.context;
                CrashHandler.handlerState.addProperties(obj);
                break;
            }
            case 8196: {
                Context context = AnalyticsCore.context;
                // This locks the shared core state object, the same monitor that 8197 uses, and
                // removes sp_uapp only in the main process.
                synchronized(CrashHandler.handlerState) {
                    try {
                        Context coreContext = AnalyticsCore.context;
                        if(coreContext != null && DeviceInfo.isMainProcess(coreContext)) {
                            SharedPreferences.Editor editor = SessionPrefs.get(AnalyticsCore.context).edit();
                            editor.remove("sp_uapp");
                            editor.commit();
                        }
                    } catch (Throwable e) {
                    }
                }
                break;
            }
            case 8197: {
                Context context = AnalyticsCore.context;
                AnalyticsCore core = CrashHandler.handlerState;
                synchronized(core) {
                    try {
                        Context coreContext = AnalyticsCore.context;
                        if(coreContext != null && DeviceInfo.isMainProcess(coreContext)) {
                            // appProperties is saved as a JSON string under sp_uapp; when there
                            // are none, an empty object is created and nothing is written.
                            if(core.appProperties != null) {
                                SharedPreferences.Editor editor = SessionPrefs.get(AnalyticsCore.context).edit();
                                editor.putString("sp_uapp", core.appProperties.toString());
                                editor.commit();
                            } else {
                                core.appProperties = new JSONObject();
                            }
                        }
                    } catch (Throwable e) {
                    }
                }
                break;
            }
            // 8199 and 8200 both set the page data from obj, and 8201 clears it.
            case 8199:
            case 8200: {
                Context context = AnalyticsCore.context;
                CrashHandler.handlerState.setPageData(obj);
                break;
            }
            case 8201: {
                Context context = AnalyticsCore.context;
                CrashHandler.handlerState.setPageData(null);
                break;
            }
            // Delayed build: posts 8209 (session packet built with false) and then 4354 (restore,
            // flush, envelope) to the same shared handler.
            case 8208: {
                DebugLog.debug("MobclickRT", "--->>> receive DELAY_BUILD_ENVELOPE event.");
                Context context = CacheManager.context;
                setAppContext(context);
                EventDispatcher handler = ProfileHolder.handler;
                EventSender.send(context, 8209, handler, null);
                Context cacheContext = CacheManager.context;
                setAppContext(cacheContext);
                EventSender.send(cacheContext, 4354, handler, null);
                break;
            }
            case 8209:
                cache.buildSessionPacket(false);
                break;
            case 8210:
                DebugLog.debug("MobclickRT", "--->>> recv BUILD_ENVELOPE_IMMEDIATELY.");
                try {
                    // The envelope is built at once only in the main process and not under the
                    // lazy strategy, where ProfileHolder.init posts 4354 when the app starts.
                    if(DeviceInfo.isMainProcess(CacheManager.context) && !(cache.strategyHolder.getStrategy() instanceof LazyStrategy)) {
                        cache.buildEnvelope(true);
                    }
                } catch (Throwable e) {
                }
                break;
            // Foreground-count loop while header_foreground_count is enabled. Each run adds one to
            // fg_count, so 3 becomes 4, but only when a strategy manager exists. It then posts
            // itself again with delay 5000. Once the flag is off, the chain stops.
            case 8213:
                if(HeaderFlags.isEnabled("header_foreground_count")) {
                    Context context = CacheManager.context;
                    if(StrategyManager.getInstance() != null) {
                        SharedPreferences preferences = SessionPrefs.get(SessionManager.context);
                        if(preferences != null) {
                            long count = preferences.getLong("fg_count", 0L);
                            SharedPreferences.Editor editor = preferences.edit();
                            if(editor != null) {
                                editor.putLong("fg_count", count + 1L);
                                editor.commit();
                            }
                        }
                    }

                    Context cacheContext = CacheManager.context;
                    setAppContext(cacheContext);
                    EventSender.sendDelayed(cacheContext, 771, 8213, ProfileHolder.handler, null, 5000L);
                }
                break;
            case 8214:
                // All three of startTime, period and debugkey must be non-empty. optString gives
                // an empty string for a missing key, so any missing value skips all three writes.
                if(obj != null && obj instanceof JSONObject) {
                    try {
                        String startTime = ((JSONObject)obj).optString("startTime");
                        String period = ((JSONObject)obj).optString("period");
                        String debugKey = ((JSONObject)obj).optString("debugkey");
                        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(period) && !TextUtils.isEmpty(debugKey)) {
                            Context context = CacheManager.context;
                            String prefsName = DebugConfig.prefsName;
                            PreferenceStore.putString(context, prefsName, "startTime", startTime);
                            PreferenceStore.putString(CacheManager.context, prefsName, "period", period);
                            PreferenceStore.putString(CacheManager.context, prefsName, "debugkey", debugKey);
                        }
                    } catch (Throwable e) {
                    }
                }
                break;
            case 8215:
                // Clears the whole preferences file named by DebugConfig.prefsName, which holds
                // the values 8214 writes.
                PreferenceStore.clear(CacheManager.context, DebugConfig.prefsName);
                break;
            default:
                break;
        }
    }

}
