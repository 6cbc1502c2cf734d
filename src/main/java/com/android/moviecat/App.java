/*
 * Sets up process-wide services for the app: a pool of ten worker threads, an asynchronous
 * main-thread handler and a shared Gson, reached through static helpers that read the instance
 * assigned in the constructor. onCreate first runs a guarded analytics start-up. That start-up
 * needs an app key, finds optional modules by reflection so a missing one is skipped, saves key
 * and channel to SDK prefs and sends start-up events. It then turns off debug output of those
 * modules and configures logging, the HTTP proxy and DNS-over-HTTPS, the default EventBus and the
 * crash screen. Finally it schedules the delayed init task, registers lifecycle callbacks, starts
 * the local server and loads the config store. The static helpers dereference instance, so they
 * work only after the Application has been constructed.
 */
package com.android.moviecat;

import pm.PackageManagerWrapper;

import app.net.HttpClients;
import app.net.HttpClients.HttpSettings;

import logs.DebugLog;

import stats.ActivityCallbacks;
import stats.ResumeTrigger;
import app.analytics2.ComponentHolder;

import app.task.TaskRunner;
import app.core.MultiTypeHolder;

import config.ConfigStore;
import config.NoticeThread;
import config.SdkConfig;

import reporting.EventSender;
import reporting.ReportContext;

import settings.EventProcessor;
import app.prefs.Prefs;

import app.util.TrafficTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

import eventindex.AppEventIndex;

import app.analytics.ProfileHolder;

import asms.AccessibilityUtils;

import common.ProcessUtils;
import common.SdkPrefs;

import errors.ErrorReporter;

import app.init.ContextHolder;

import flags.HeaderFlags;

import sdk.SdkOptions;

import tasks.DeviceInfoTask;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.moviecat.ui.activity.CrashActivity;
import com.github.catvod.bean.Doh;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class App extends Application {
    public boolean ready;
    public Activity currentActivity;
    /**
     * Wall-clock milliseconds at construction, which happens before attachBaseContext and
     * onCreate.
     */
    public final long startTime;
    /**
     * When non-null, this wrapper answers both getPackageManager and getPackageName; when null,
     * the base context answers both.
     */
    public PackageManagerWrapper packageOverride;
    /**
     * Assigned in the constructor. runOnBackground, runOnMain and the other helpers throw
     * NullPointerException if called while it is still null.
     */
    public static App instance;
    /** The local server (MultiTypeHolder.startServer): one for the process, started by onCreate. */
    public static final MultiTypeHolder server = new MultiTypeHolder(0);
    /**
     * Fixed at ten threads; extra tasks wait in the pool's unbounded queue rather than being
     * rejected.
     */
    public final ExecutorService executor;
    /**
     * Handler.createAsync marks its messages asynchronous, so they are not held back by
     * synchronization barriers in the main looper.
     */
    public final Handler mainHandler;
    public final Gson gson;
    /**
     * Posted on the main thread 1800000 ms (30 minutes) after onCreate.
     */
    public final TaskRunner initTask;

    public App() {
        super();
        App.instance = this;
        this.executor = Executors.newFixedThreadPool(10);
        this.mainHandler = Handler.createAsync(Looper.getMainLooper());
        this.startTime = System.currentTimeMillis();
        this.gson = new Gson();
        this.initTask = new TaskRunner(this, 27);
        this.ready = true;
    }

    /**
     * Tasks may run in parallel on different pool threads, so no order between them is kept.
     */
    public static void runOnBackground(Runnable runnable) {
        instance.executor.execute(runnable);
    }

    /**
     * Always enqueues, even on the main thread, so the runnable runs after the caller returns.
     */
    public static void runOnMain(Runnable runnable) {
        instance.mainHandler.post(runnable);
    }

    // A negative delay only cancels the pending runnable
    public static void runOnMainDelayed(Runnable runnable, long delay) {
        // Removing first makes repeated calls reschedule instead of stacking: calling with 1000
        // and then 500 leaves one run, 500 ms after the second call.
        instance.mainHandler.removeCallbacks(runnable);
        if(delay >= 0L) {
            instance.mainHandler.postDelayed(runnable, delay);
        }
    }

    /**
     * Same as runOnMainDelayed with a negative delay; removes every pending post of this runnable.
     */
    public static void cancelMainTask(Runnable runnable) {
        instance.mainHandler.removeCallbacks(runnable);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        ContextHolder holder = ContextHolder.instance;
        // Only a weak reference is kept, so the static holder does not keep the base context
        // alive.
        holder.contextRef = new WeakReference<>(context);
    }

    @Override
    public final PackageManager getPackageManager() {
        // With packageOverride set, this method and getPackageName both answer from the wrapper,
        // so callers see its package name rather than the installed one.
        if(this.packageOverride != null) {
            return this.packageOverride;
        }
        Context context = this.getBaseContext();
        return context.getPackageManager();
    }

    @Override
    public final String getPackageName() {
        if(this.packageOverride != null) {
            return this.packageOverride.packageName;
        }
        Context context = this.getBaseContext();
        return context.getPackageName();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Analytics SDK start-up, skipped once it has completed
        sdkInit: {
            try {
                // initialized is set only at the end of the labeled block. Any break leaves it
                // false, along with skipping remote config and event 32804.
                if(SdkConfig.initialized) {
                    break sdkInit;
                }
                Context context = this.getApplicationContext();
                ComponentHolder.initAppContext(context);
                // A secondary process does no module set-up. It sends event 32802 only if an app
                // key can be found, then leaves the block.
                if(ProcessUtils.isSecondaryProcess()) {
                    // loadAppKey is tried once when no key is set yet; if the key is still missing
                    // afterwards, the block is left.
                    if(!SdkConfig.hasAppKey()) {
                        SdkConfig.loadAppKey(context);
                        if(!SdkConfig.hasAppKey()) {
                            break sdkInit;
                        }
                    }
                    EventSender.send(context, 32802, EventProcessor.getInstance(context).handler, null);
                    break sdkInit;
                }
                try {
                    Class<?> asmsClass = AccessibilityUtils.class;
                    if(asmsClass == null) {
                        Log.e("UMConfigure", "--->>> SDK 初始化失败，请检查是否集成umeng-asms-1.2.x.aar库。<<<--- ");
                        new NoticeThread(context, 0).start();
                        break sdkInit;
                    }
                }
                catch(Throwable ignored) {
                }
                // Optional modules are only accepted when they carry the "isZyb" marker field
                try {
                    Class<?> pushAgentClass;
                    try {
                        pushAgentClass = Class.forName("com.umeng.message.PushAgent");
                    }
                    catch(ClassNotFoundException e) {
                        pushAgentClass = null;
                    }
                    if(pushAgentClass != null) {
                        boolean compatible;
                        try {
                            // getDeclaredField throws NoSuchFieldException when the marker is
                            // absent instead of returning null, so the catch is what marks a
                            // module incompatible.
                            compatible = pushAgentClass.getDeclaredField("isZyb") != null;
                        }
                        catch(Throwable e) {
                            compatible = false;
                        }
                        // An incompatible module only logs and starts a NoticeThread with code 1,
                        // and start-up continues regardless.
                        if(!compatible) {
                            Log.e("UMLog", "基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。");
                            new NoticeThread(context, 1).start();
                        }
                    }
                }
                catch(Throwable ignored) {
                }
                try {
                    Class<?> shareClass;
                    try {
                        shareClass = Class.forName("com.umeng.socialize.UMShareAPI");
                    }
                    catch(ClassNotFoundException e) {
                        shareClass = null;
                    }
                    if(shareClass != null) {
                        boolean compatible;
                        try {
                            compatible = shareClass.getDeclaredField("isZyb") != null;
                        }
                        catch(Throwable e) {
                            compatible = false;
                        }
                        // Same check for the share module, reported with NoticeThread code 2.
                        if(!compatible) {
                            Log.e("UMLog", "基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。");
                            new NoticeThread(context, 2).start();
                        }
                    }
                }
                catch(Throwable ignored) {
                }
                // The main process needs the key for every remaining step; without one, the block
                // is left, as in the secondary branch.
                if(!SdkConfig.hasAppKey()) {
                    SdkConfig.loadAppKey(context);
                    if(!SdkConfig.hasAppKey()) {
                        break sdkInit;
                    }
                }
                ReportContext.init(context);
                String appKey = SdkConfig.appKey;
                // Each pref access has its own try, and errors go to ErrorReporter, so one failed
                // write does not stop later steps.
                if(context != null && appKey != null) {
                    try {
                        SdkPrefs.putString(context, "appkey", appKey);
                    }
                    catch(Exception exception) {
                        ErrorReporter.report(context, exception);
                    }
                    catch(Throwable throwable) {
                        ErrorReporter.report(context, throwable);
                    }
                }
                String lastAppKey;
                // Without a context the stored key is treated as absent (null).
                if(context != null) {
                    try {
                        lastAppKey = SdkPrefs.getString(context, "last_appkey");
                    }
                    catch(Exception exception) {
                        ErrorReporter.report(context, exception);
                        lastAppKey = null;
                    }
                    catch(Throwable throwable) {
                        ErrorReporter.report(context, throwable);
                        lastAppKey = null;
                    }
                }
                else {
                    lastAppKey = null;
                }
                // last_appkey is rewritten only when the current key is non-empty and differs.
                // With "a" stored and "b" current, "b" is written; with "b" in both, nothing is
                // written.
                if(!TextUtils.isEmpty(SdkConfig.appKey) && !SdkConfig.appKey.equals(lastAppKey)) {
                    TextUtils.isEmpty(lastAppKey);
                    String currentAppKey = SdkConfig.appKey;
                    if(context != null && currentAppKey != null) {
                        try {
                            SdkPrefs.putString(context, "last_appkey", currentAppKey);
                        }
                        catch(Exception exception) {
                            ErrorReporter.report(context, exception);
                        }
                        catch(Throwable throwable) {
                            ErrorReporter.report(context, throwable);
                        }
                    }
                }
                String channel = SdkConfig.channel;
                // The channel is saved only when one is set; a null channel leaves any stored
                // value untouched.
                if(context != null && channel != null) {
                    try {
                        SdkPrefs.putString(context, "channel", channel);
                    }
                    catch(Exception exception) {
                        ErrorReporter.report(context, exception);
                    }
                    catch(Throwable throwable) {
                        ErrorReporter.report(context, throwable);
                    }
                }
                try {
                    // The init method is reached through reflection with setAccessible, and for a
                    // static method the receiver passed to invoke is ignored.
                    Method initMethod = ProfileHolder.class.getDeclaredMethod("init", Context.class);
                    if(initMethod != null) {
                        initMethod.setAccessible(true);
                        initMethod.invoke(ProfileHolder.class, context);
                        // The first-resume trigger is enabled only when its header flag is on;
                        // either way the decision is logged.
                        if(HeaderFlags.isEnabled("header_first_resume")) {
                            DebugLog.debug("MobclickRT", "--->>> FirstResumeTrigger enabled.");
                            ResumeTrigger.getInstance(context).enable();
                        }
                        else {
                            DebugLog.debug("MobclickRT", "--->>> FirstResumeTrigger disabled.");
                        }
                    }
                    // Class.forName throws when the game module is absent. That jumps to the
                    // catch, skipping the game scenario and exception-catch steps after it.
                    Class.forName("com.umeng.analytics.game.UMGameAgent");
                    Method gameScenarioMethod = ProfileHolder.class.getDeclaredMethod("setGameScenarioType", Context.class);
                    if(gameScenarioMethod != null) {
                        gameScenarioMethod.setAccessible(true);
                        gameScenarioMethod.invoke(ProfileHolder.class, context);
                    }
                    // Exception catching is turned off only when the options string contains the
                    // letter e.
                    if(SdkOptions.flags.indexOf("e") >= 0) {
                        Method disableCatchMethod = ProfileHolder.class.getDeclaredMethod("disableExceptionCatch");
                        if(disableCatchMethod != null) {
                            disableCatchMethod.setAccessible(true);
                            disableCatchMethod.invoke(ProfileHolder.class);
                        }
                    }
                }
                catch(Throwable ignored) {
                }
                try {
                    // Passes the app key and channel to the message module's prefs object; a
                    // missing class or method throws and ends this step with no effect on the
                    // others.
                    Class<?> messagePrefsClass = Class.forName("com.umeng.message.MessageSharedPrefs");
                    Method getInstanceMethod = messagePrefsClass.getDeclaredMethod("getInstance", Context.class);
                    if(getInstanceMethod != null) {
                        Object messagePrefs = getInstanceMethod.invoke(messagePrefsClass, context);
                        if(messagePrefs != null) {
                            Method setAppKeyMethod = messagePrefsClass.getDeclaredMethod("setMessageAppKey", String.class);
                            if(setAppKeyMethod != null) {
                                setAppKeyMethod.setAccessible(true);
                                setAppKeyMethod.invoke(messagePrefs, SdkConfig.appKey);
                            }
                            Method setChannelMethod = messagePrefsClass.getDeclaredMethod("setMessageChannel", String.class);
                            if(setChannelMethod != null) {
                                setChannelMethod.setAccessible(true);
                                setChannelMethod.invoke(messagePrefs, SdkConfig.channel);
                            }
                            if(!TextUtils.isEmpty(null)) {
                                Method setSecretMethod = messagePrefsClass.getDeclaredMethod("setMessageAppSecret", String.class);
                                if(setSecretMethod != null) {
                                    setSecretMethod.setAccessible(true);
                                    setSecretMethod.invoke(messagePrefs, new Object[]{null});
                                }
                            }
                        }
                    }
                }
                catch(Exception ignored) {
                }
                try {
                    Class<?> shareClass;
                    try {
                        shareClass = Class.forName("com.umeng.socialize.UMShareAPI");
                    }
                    catch(ClassNotFoundException e) {
                        shareClass = null;
                    }
                    // Field.set ignores its first argument for a static field, so only shareAppKey
                    // matters there.
                    String shareAppKey = SdkConfig.appKey;
                    if(shareClass != null) {
                        try {
                            shareClass.getField("APPKEY").set("APPKEY", shareAppKey);
                        }
                        catch(Exception e) {
                        }
                    }
                    // The share module's init gets the context and key after APPKEY is written; a
                    // failure in the field write does not prevent it.
                    if(shareClass != null) {
                        Method shareInitMethod = shareClass.getDeclaredMethod("init", Context.class, String.class);
                        if(shareInitMethod != null) {
                            shareInitMethod.setAccessible(true);
                            shareInitMethod.invoke(shareClass, context, SdkConfig.appKey);
                        }
                    }
                }
                catch(Throwable ignored) {
                }
                try {
                    Class<?> errorClass = Class.forName("com.umeng.error.UMError");
                    Method errorInitMethod = errorClass.getDeclaredMethod("init", Context.class);
                    if(errorInitMethod != null) {
                        errorInitMethod.setAccessible(true);
                        errorInitMethod.invoke(errorClass, context);
                    }
                }
                catch(Throwable ignored) {
                }
                try {
                    Class<?> efsClass;
                    try {
                        // The crash module is initialised here only when the efs class cannot be
                        // found.
                        efsClass = Class.forName("com.umeng.umefs.UMEfs");
                    }
                    catch(ClassNotFoundException e) {
                        efsClass = null;
                    }
                    if(efsClass == null) {
                        Class<?> crashClass;
                        try {
                            crashClass = Class.forName("com.umeng.umcrash.UMCrash");
                        }
                        catch(ClassNotFoundException e) {
                            crashClass = null;
                        }
                        if(crashClass != null) {
                            // init takes context, app key and channel, and is invoked with a class
                            // receiver, which only a static method ignores.
                            Method crashInitMethod = crashClass.getDeclaredMethod("init", Context.class, String.class, String.class);
                            if(crashInitMethod != null) {
                                crashInitMethod.setAccessible(true);
                                crashInitMethod.invoke(crashClass, context, SdkConfig.appKey, SdkConfig.channel);
                            }
                        }
                    }
                }
                catch(Throwable ignored) {
                }
                try {
                    // Invoking with a null receiver works only if init is static; otherwise the
                    // NullPointerException lands in the catch below.
                    Method facadeInitMethod = Class.forName("com.umeng.vt.facade.EventFacade")
                            .getDeclaredMethod("init", Application.class, String.class, String.class, int.class, String.class);
                    if(facadeInitMethod != null) {
                        facadeInitMethod.invoke(null, context, SdkConfig.appKey, SdkConfig.channel, 1, null);
                        DebugLog.debug("MobclickRT", "--->>>初始化 EventFacade 成功.");
                    }
                }
                catch(Throwable ignored) {
                }
                try {
                    Method trackerInitMethod = Class.forName("com.umeng.vt.common.VTTracker")
                            .getDeclaredMethod("init", Application.class, String.class);
                    if(trackerInitMethod != null) {
                        trackerInitMethod.invoke(null, context, SdkConfig.appKey);
                        DebugLog.debug("MobclickRT", "--->>>初始化 VTTracker 成功.");
                    }
                }
                catch(Throwable ignored) {
                }
                synchronized(SdkConfig.initLock) {
                }
                // When pre-init is reported missing, two errors are logged and event 32793 is sent
                // with all three flags set to 0, under reportLock.
                if(SdkConfig.isPreInitMissing(context)) {
                    synchronized(SdkConfig.reportLock) {
                        Log.e("UMConfigure", "检测到SDK初始化过程遗漏UMConfigure.preInit函数，请参考【友盟+】合规指南: https://developer.umeng.com/docs/119267/detail/182050");
                        Log.e("UMConfigure", "检测到未调用隐私授权API，详情见：https://developer.umeng.com/docs/119267/detail/182050");
                        try {
                            JSONObject details = new JSONObject();
                            details.put("preInitInvoked", 0);
                            details.put("policyGrantInvoked", 0);
                            details.put("policyGrantResult", 0);
                            EventSender.send(context, 32793, EventProcessor.getInstance(context).handler, details);
                        }
                        catch(Throwable ignored) {
                        }
                    }
                }
                // Exactly one path runs: the zero-packet path sends event 32781, and the normal
                // path may send 32791 and start the device info thread.
                if(SdkConfig.useZeroPacket(context)) {
                    DebugLog.info("MobclickRT", "--->>> 走零号报文发送逻辑");
                    EventSender.send(context, 32781, EventProcessor.getInstance(context).handler, null);
                }
                else {
                    DebugLog.info("MobclickRT", "--->>> 走正常逻辑.");
                    boolean pending;
                    synchronized(HeaderFlags.lock) {
                        // pendingSend is read under HeaderFlags.lock, and the send itself happens
                        // after the lock is released.
                        pending = HeaderFlags.pendingSend;
                    }
                    if(pending) {
                        EventSender.send(context, 32791, EventProcessor.getInstance(context).handler, null);
                    }
                    if(HeaderFlags.isEnabled("header_device_oaid")) {
                        DeviceInfoTask task = new DeviceInfoTask(context, false, 1);
                        // DeviceInfoTask runs on a new thread of its own, not on the executor
                        // pool.
                        new Thread(task).start();
                    }
                }
            }
            catch(Throwable ignored) {
            }
            // Runs even when a step above threw, since those exceptions are caught inside the
            // block; only a break skips it.
            try {
                Context context = this.getApplicationContext();
                Class<?> remoteConfigClass = Class.forName("com.umeng.cconfig.UMRemoteConfig");
                Method getInstanceMethod = remoteConfigClass.getDeclaredMethod("getInstance");
                if(getInstanceMethod != null) {
                    Object remoteConfig = getInstanceMethod.invoke(remoteConfigClass);
                    if(remoteConfig != null) {
                        Method remoteInitMethod = remoteConfigClass.getDeclaredMethod("init", Context.class);
                        if(remoteInitMethod != null) {
                            remoteInitMethod.setAccessible(true);
                            remoteInitMethod.invoke(remoteConfig, context);
                        }
                    }
                }
            }
            catch(Exception ignored) {
            }
            // Uses this Application as the context, while the steps above use
            // getApplicationContext.
            EventSender.send(this, 32804, EventProcessor.getInstance(this).handler, null);
            if(!SdkConfig.initialized) {
                SdkConfig.initialized = true;
            }
        }
        // Turn off debug output of the optional modules
        Class<Boolean> booleanType = boolean.class;
        // Every failed lookup yields null and skips its step, and the outer catch takes anything
        // else, so the logging set-up below always runs.
        try {
            Class<?> pushAgentClass;
            try {
                pushAgentClass = Class.forName("com.umeng.message.PushAgent");
            }
            catch(ClassNotFoundException e) {
                pushAgentClass = null;
            }
            Object pushAgent;
            if(pushAgentClass != null) {
                Constructor<?> constructor;
                try {
                    // A new instance of the push agent class is built through its no-argument
                    // constructor and made accessible, and setDebugMode is then called on that new
                    // object.
                    constructor = pushAgentClass.getDeclaredConstructor();
                }
                catch(NoSuchMethodException e) {
                    constructor = null;
                }
                if(constructor != null) {
                    constructor.setAccessible(true);
                    try {
                        pushAgent = constructor.newInstance();
                    }
                    catch(IllegalArgumentException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
                        pushAgent = null;
                    }
                }
                else {
                    pushAgent = null;
                }
            }
            else {
                pushAgent = null;
            }
            Method setDebugModeMethod;
            if(pushAgentClass != null) {
                try {
                    setDebugModeMethod = pushAgentClass.getDeclaredMethod("setDebugMode", booleanType);
                }
                catch(NoSuchMethodException e) {
                    setDebugModeMethod = null;
                }
                if(setDebugModeMethod != null) {
                    setDebugModeMethod.setAccessible(true);
                }
            }
            else {
                setDebugModeMethod = null;
            }
            // Both the method and an instance are needed; if construction failed, the call is
            // skipped.
            if(setDebugModeMethod != null && pushAgent != null) {
                try {
                    setDebugModeMethod.invoke(pushAgent, Boolean.FALSE);
                }
                catch(IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                }
            }
            Class<?> socialConfigClass;
            try {
                socialConfigClass = Class.forName("com.umeng.socialize.Config");
            }
            catch(ClassNotFoundException e) {
                socialConfigClass = null;
            }
            if(socialConfigClass != null) {
                try {
                    // DEBUG is treated as a static field, where the first argument of set is
                    // ignored; any failure is swallowed.
                    socialConfigClass.getField("DEBUG").set("DEBUG", Boolean.FALSE);
                }
                catch(Exception e) {
                }
            }
            Class<?> crashClass;
            try {
                crashClass = Class.forName("com.umeng.umcrash.UMCrash");
            }
            catch(ClassNotFoundException e) {
                crashClass = null;
            }
            Method setDebugMethod;
            if(crashClass != null) {
                try {
                    setDebugMethod = crashClass.getDeclaredMethod("setDebug", booleanType);
                }
                catch(NoSuchMethodException e) {
                    setDebugMethod = null;
                }
                if(setDebugMethod != null) {
                    setDebugMethod.setAccessible(true);
                }
            }
            else {
                setDebugMethod = null;
            }
            if(setDebugMethod != null) {
                try {
                    // A null receiver works only for a static setDebug; otherwise the
                    // NullPointerException is not in this multi-catch and reaches the outer catch.
                    setDebugMethod.invoke(null, Boolean.FALSE);
                }
                catch(IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                }
            }
        }
        catch(Throwable ignored) {
        }
        // Log format options are copied into a new instance before the sink is registered
        PrettyFormatStrategy.Builder format = PrettyFormatStrategy.newBuilder();
        // methodCount 0 leaves out call-stack lines and showThreadInfo false leaves out the thread
        // line from each log entry.
        format.methodCount(0);
        format.showThreadInfo(false);
        format.tag("");
        // build() adds a console output only when the format does not already have one.
        PrettyFormatStrategy formatCopy = format.build();
        // The sink gets the copy, so later changes to format do not reach it.
        AndroidLogAdapter sink = new AndroidLogAdapter(formatCopy);
        Logger.addLogAdapter(sink);
        // The stored proxy preference is applied to the shared HTTP settings before the DoH
        // setting.
        HttpClients.settings.setProxy(Prefs.getString("proxy"));
        HttpSettings httpSettings = HttpClients.settings;
        String doh = Prefs.getString("doh");
        // Gson returns null for a null or empty string, so an unset doh preference falls back to
        // new Doh(0).
        Doh dohConfig = new Gson().fromJson(doh, Doh.class);
        httpSettings.setDoh(dohConfig == null ? new Doh(0) : dohConfig);
        EventBusBuilder builder = EventBus.builder();
        // The generated index lets EventBus find subscriber methods of indexed classes without
        // scanning them by reflection.
        AppEventIndex index = new AppEventIndex();
        builder.addIndex(index);
        // The default bus can be set only once. A second call in the same process throws
        // EventBusException, so this must run before anything reads the default.
        builder.installDefaultEventBus();
        CaocConfig previousConfig = CustomActivityOnCrash.getConfig();
        CaocConfig crashConfig = new CaocConfig();
        // Only the enabled setting is carried over from the previous config. Mode and the error
        // activity are replaced.
        crashConfig.setEnabled(previousConfig.isEnabled());
        crashConfig.setBackgroundMode(0);
        crashConfig.setErrorActivityClass(CrashActivity.class);
        // The new config takes effect for crashes from here on; earlier crashes used the previous
        // settings.
        CustomActivityOnCrash.setConfig(crashConfig);
        TrafficTracker tracker = TrafficTracker.getInstance();
        tracker.lastValue = 0xC800000L;
        // 1800000 ms is 30 minutes. Because runOnMainDelayed removes pending posts first, the task
        // is queued once even if this line runs again.
        App.runOnMainDelayed(this.initTask, 1800000L);
        // Registered near the end, so the callbacks see only activities created after onCreate
        // returns.
        this.registerActivityLifecycleCallbacks(new ActivityCallbacks(this, 1));
        // Starts the static server shared by the whole process.
        server.startServer();
        // The config store loads last, after the HTTP settings, EventBus and server are in place.
        ConfigStore.instance.load();
    }
}
