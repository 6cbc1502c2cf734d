/*
 * Runs one of many small jobs, chosen by taskId and applied to target, which each case casts to
 * its own type. The generic constructor relies on the caller to pair each id with a matching
 * target; a mismatch fails with ClassCastException when run executes. The two typed constructors
 * fix ids 28 and 25 and keep only the tracker or the message. Several cases hand further work to
 * App's main, delayed and background runners, some of it as new TaskRunner instances.
 */
package app.task;

import E1.F_2;

import Q0.s_2;

import app.cache.CacheClearTask;
import app.cache.CacheEvent;
import app.analytics2.ComponentHolder;
import app.analytics2.FileUtils;
import app.common.SessionTracker;
import app.timer.TimerTarget;
import app.ui.CacheSizeScreen;
import app.ui.ShowSizeTask;
import app.ui.TipScreen;
import app.util.DelayedDispatchTask;
import app.util.ItemsCallback;
import app.util.MediaUtils;
import app.util.Refreshable;
import app.util.TrafficTracker;
import app.util.UiUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.StatFs;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.m_2;
import androidx.lifecycle.D_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.u_2;
import androidx.media3.exoplayer.ExoPlaybackException;

import com.android.moviecat.App;
import com.android.moviecat.R;
import com.android.moviecat.bean.History;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Ascii;

import j2.A_2;
import j2.w_2;
import j2.y_2;

import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import n0.B_2;
import n0.t_2;
import n0.z_2;

import org.chromium.net.AndroidTelephonyManagerBridge;
import org.chromium.net.ProxyChangeListener;

import v0.r_2;

import w0.I;
import w0.e0_2;

import x0.o_2;

import y0.C_2;

public final class TaskRunner implements Runnable {
    public final int taskId;
    public final Object target;

    public TaskRunner(Object obj, int taskId) {
        this.taskId = taskId;
        this.target = obj;
    }

    public TaskRunner(SessionTracker sessionTracker, Activity activity) {
        this.taskId = 28;
        this.target = sessionTracker;
    }

    /**
     * deliverMessage needs only the message, so that is all that is stored.
     */
    public TaskRunner(I internalPlayer, e0_2 message) {
        this.taskId = 25;
        this.target = message;
    }

    /**
     * Calls d with the message's c and d values on its field a, then calls a(true) on the message
     * in a finally block, so that call happens even when delivery throws. A checked playback
     * exception is logged and rethrown unchecked, so it propagates out of run.
     */
    private final void deliverMessage() {
        e0_2 message = (e0_2) this.target;
        try {
            // takes the message's lock once before delivering it
            synchronized (message) {
            }
            try {
                message.a.d(message.c, message.d);
            } finally {
                message.a(true);
            }
        } catch (ExoPlaybackException e) {
            n0.b_2.x("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Does nothing while the task has no result in d. A non-null value goes to the listeners in
     * list a. Otherwise the error goes to the listeners in list b, or to v2.b_2.c when that list
     * is empty.
     */
    private final void deliverResult() {
        A_2 task = (A_2) this.target;
        y_2 result = task.d;
        if (result == null) {
            return;
        }
        Object value = result.a;
        if (value != null) {
            synchronized (task) {
                // Iterating a copy lets a listener add or remove listeners during its callback
                // without causing a ConcurrentModificationException.
                Iterator it = new ArrayList(task.a).iterator();
                while (it.hasNext()) {
                    ((w_2) it.next()).onResult(value);
                }
            }
            return;
        }
        Throwable error = result.b;
        synchronized (task) {
            ArrayList failureListeners = new ArrayList(task.b);
            if (!failureListeners.isEmpty()) {
                Iterator it = failureListeners.iterator();
                while (it.hasNext()) {
                    ((w_2) it.next()).onResult(error);
                }
                return;
            }
            v2.b_2.c("Lottie encountered an error but no failure listener was added:", error);
        }
    }

    /**
     * Works under the meter's lock and acts only when no type was recorded yet or flag e is set,
     * and only when the type changed or no country is cached. Types 0, 1 and 8 are recorded but
     * skip the rest. For other types, the country is cached once, the current sample is closed
     * through b, and the counters and percentile state are reset.
     */
    private final void updateNetworkCountry() {
        t_2 observer = (t_2) this.target;
        Q0.f_2 listener = (Q0.f_2) observer.a.get();
        // If get returns null, the update is dropped.
        if (listener != null) {
            int networkType = observer.c.c();
            Q0.g_2 meter = listener.a;
            synchronized (meter) {
                int previousType = meter.n;
                if (previousType == 0 || meter.e) {
                    if (previousType != networkType || meter.o == null) {
                        meter.n = networkType;
                        if (networkType != 1 && networkType != 0 && networkType != 8) {
                            if (meter.o == null) {
                                Context context = meter.a;
                                int sdkInt = B_2.a;
                                String country;
                                TelephonyManager telephonyManager;
                                String networkCountryIso;
                                // Prefers the network country reported by the telephony service
                                // and falls back to the default locale's country when the service
                                // or value is missing; both are upper-cased.
                                if (context != null && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                        && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                    country = Ascii.toUpperCase(networkCountryIso);
                                } else {
                                    country = Ascii.toUpperCase(Locale.getDefault().getCountry());
                                }
                                meter.o = country;
                            }
                            meter.l = meter.a(networkType);
                            meter.d.getClass();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // Elapsed time is measured from the previous start h only when g is
                            // positive; otherwise 0 is passed.
                            int sampleElapsed = meter.g > 0 ? (int) (elapsedRealtime - meter.h) : 0;
                            meter.b(meter.i, sampleElapsed, meter.l);
                            // Restarts timing at now with zeroed counters, so later values are
                            // measured from this point.
                            meter.h = elapsedRealtime;
                            meter.i = 0L;
                            meter.k = 0L;
                            meter.j = 0L;
                            s_2 percentile = meter.f;
                            percentile.a.clear();
                            percentile.c = -1;
                            percentile.d = 0;
                            percentile.e = 0;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        String sizeText;
        int taskId = this.taskId;
        // Stays 0 if StatFs fails in case 2, and 0 is below the free-space limit, so a failure
        // counts as low space.
        long freeSpace = 0;
        // Ids 16 to 28 are handled here. Every other id goes to the inner switch, whose default
        // catches any id outside 0 to 28.
        switch (taskId) {
            case 16:
                AndroidTelephonyManagerBridge.a((AndroidTelephonyManagerBridge) this.target);
                return;
            case 17:
                ProxyChangeListener.a((ProxyChangeListener) this.target);
                return;
            case 18:
                ((t4.d) this.target).s(true);
                return;
            case 19:
                t4.i endIconDelegate = (t4.i) this.target;
                // Copies the popup's current showing state both into s and into field m, so the
                // two agree.
                boolean isPopupShowing = endIconDelegate.h.isPopupShowing();
                endIconDelegate.s(isPopupShowing);
                endIconDelegate.m = isPopupShowing;
                return;
            case 20:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 21:
                Runnable lowPriorityTask = (Runnable) this.target;
                // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND; it applies to the thread
                // running this task and stays set after the wrapped task returns.
                android.os.Process.setThreadPriority(10);
                lowPriorityTask.run();
                return;
            case 22:
                v0.t_2 handlerOwner = (v0.t_2) this.target;
                handlerOwner.i.l(new r_2(handlerOwner, 0), true);
                return;
            case 23:
                w0.b_2 playerCallback = (w0.b_2) this.target;
                // Acts only when flag i of c is set; otherwise it returns without doing anything.
                if (playerCallback.c.i) {
                    playerCallback.a.i.x0(3, false);
                    return;
                }
                return;
            case 24:
                w0.B_2 player = (w0.B_2) this.target;
                I1.b_2 listeners = player.G;
                Context playerContext = player.f;
                int sdkInt = B_2.a;
                // A new audio session id is generated on every run and stored in listeners before
                // the event is built.
                Integer sessionId = Integer.valueOf(l0.b_2.l(playerContext).generateAudioSessionId());
                listeners.f_3 = sessionId;
                n0.c_2 sessionIdEvent = new n0.c_2(listeners, sessionId, 0);
                z_2 handler = (z_2) listeners.c;
                // Posting is skipped when the handler's looper thread is no longer alive.
                if (!handler.a.getLooper().getThread().isAlive()) {
                    return;
                }
                handler.c(sessionIdEvent);
                return;
            case 25:
                deliverMessage();
                return;
            case 26:
                o_2 analyticsCollector = (o_2) this.target;
                analyticsCollector.S(analyticsCollector.N(), 1028, new p1.d(19));
                analyticsCollector.p.d();
                return;
            case 27:
                // checks the cache in the background and schedules the next check in 30 minutes
                App app = (App) this.target;
                App appInstance = App.instance;
                TrafficTracker tracker = TrafficTracker.getInstance();
                // getClass() throws NullPointerException if getInstance returned null, before any
                // work is queued.
                tracker.getClass();
                App.runOnBackground(new TaskRunner(tracker, 2));
                App.runOnMainDelayed(app.initTask, 1800000L);
                return;
            case 28:
                ((SessionTracker) this.target).getClass();
                // The getClass() call above only forces a null check on the tracker; the work
                // itself is F_2 with id 12 on the main runner.
                App.runOnMain(new F_2(12));
                return;
            default:
                switch (taskId) {
                    case 0:
                        ((CarouselLayoutManager) this.target).notifyItemSizeChanged();
                        return;
                    case 1:
                        TipScreen tipScreen = (TipScreen) this.target;
                        // Reschedules itself every 10 seconds before touching the text, so the
                        // cycle continues even when the text is left unchanged.
                        App.runOnMainDelayed(tipScreen.tipTask, TimeUnit.SECONDS.toMillis(10L));
                        // A tip is shown only when there are at least 10. nextInt(min(11, size))
                        // picks among the first 11, so with 15 tips the index runs from 0 to 10.
                        if (!tipScreen.tips.isEmpty() && tipScreen.tips.size() >= 10) {
                            tipScreen.binding.tipText.setText((CharSequence) tipScreen.tips.get(new Random().nextInt(Math.min(11, tipScreen.tips.size()))));
                            return;
                        }
                        return;
                    case 2:
                        TrafficTracker trafficTracker = (TrafficTracker) this.target;
                        try {
                            long folderSize = MediaUtils.getFolderSize(FileUtils.getCacheDir());
                            try {
                                StatFs statFs = new StatFs(FileUtils.getCacheDir().getPath());
                                // Free bytes are block size times available blocks. For example,
                                // 4096-byte blocks and 128000 free blocks give 524288000, exactly
                                // the limit, which does not trigger cleanup.
                                freeSpace = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // clean up when the cache is over its limit or less than 500 MB are free
                            if (folderSize > trafficTracker.lastValue || freeSpace < 524288000) {
                                CacheEvent cacheEvent = new CacheEvent(4);
                                // The cleanup is queued on the background runner with a new
                                // CacheEvent(4); this task returns without waiting for it.
                                App.runOnBackground(new CacheClearTask(cacheEvent, 2));
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    case 3:
                        TimerTarget clock = ((DelayedDispatchTask) this.target).target;
                        // Updates the shared Date in place to the current time, then lets the
                        // refreshable update itself. Any exception is ignored, so a failure ends
                        // this tick without effect.
                        try {
                            ((Date) clock.date).setTime(System.currentTimeMillis());
                            Refreshable refreshable = (Refreshable) clock.refreshable;
                            if (refreshable != null) {
                                refreshable.refresh();
                            }
                        } catch (Exception ignored) {
                        }
                        return;
                    case 4:
                        CacheSizeScreen cacheSizeScreen = (CacheSizeScreen) this.target;
                        long cacheSize = MediaUtils.getFolderSize(FileUtils.getCacheDir());
                        if (cacheSize <= 0) {
                            sizeText = UiUtils.getString2(R.string.empty_cache);
                        } else {
                            String[] units = {"bytes", "KB", "MB", "GB", "TB"};
                            // unitIndex is the floor of the size's log base 1024. For 1536 bytes
                            // that is about 1.06, so index 1, and 1536 / 1024 = 1.5 shows as "1.5
                            // KB". For 1000 bytes it is about 0.997, so index 0, shown as "1,000
                            // bytes" with comma grouping.
                            int unitIndex = (int) (Math.log10(cacheSize) / Math.log10(1024.0d));
                            sizeText = new DecimalFormat("#,##0.#").format(cacheSize / Math.pow(1024.0d, unitIndex)) + " " + units[unitIndex];
                        }
                        // The text is computed on the running thread and handed to the screen
                        // through the main runner.
                        App.runOnMain(new ShowSizeTask(cacheSizeScreen, sizeText));
                        return;
                    case 5:
                        ComponentHolder componentHolder = (ComponentHolder) this.target;
                        ItemsCallback itemsCallback = (ItemsCallback) componentHolder.third;
                        if (itemsCallback != null) {
                            itemsCallback.onItemsReady((List) componentHolder.first);
                            return;
                        }
                        return;
                    case 6:
                        ((AppCompatActivity) this.target).invalidateOptionsMenu();
                        return;
                    case 7:
                        androidx.activity.i activityCallback = (androidx.activity.i) this.target;
                        Runnable pendingRunnable = activityCallback.l;
                        // Runs the pending runnable once and clears it, so a second run of this
                        // task does nothing.
                        if (pendingRunnable != null) {
                            pendingRunnable.run();
                            activityCallback.l = null;
                            return;
                        }
                        return;
                    case 8:
                        androidx.activity.k_2.a((androidx.activity.k_2) this.target);
                        return;
                    case 9:
                        m_2 fontLoader = (m_2) this.target;
                        // Returns early when no callback h is set; lock d guards every read of h
                        // in this case.
                        synchronized (fontLoader.d) {
                            if (fontLoader.h == null) {
                                return;
                            }
                        }
                        try {
                            FontsContractCompat.FontInfo fontInfo = fontLoader.c();
                            int resultCode = fontInfo.getResultCode();
                            if (resultCode == 2) {
                                synchronized (fontLoader.d) {
                                }
                            }
                            // Any nonzero result code becomes an exception, which the outer catch
                            // reports to the failure callback r.
                            if (resultCode != 0) {
                                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                            }
                            ComponentHolder metadataRepo;
                            try {
                                // Each Trace section is closed in its own finally, so the sections
                                // stay balanced when typeface creation or parsing throws.
                                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                                FontRequestEmojiCompatConfig.FontProviderHelper fontProvider = fontLoader.c;
                                Context loaderContext = fontLoader.a;
                                fontProvider.getClass();
                                Typeface typeface = TypefaceCompat.createFromFontInfo(loaderContext, null, new FontsContractCompat.FontInfo[]{fontInfo}, Typeface.NORMAL);
                                ByteBuffer buffer = TypefaceCompatUtil.mmap(fontLoader.a, null, fontInfo.getUri());
                                // Both the typeface and the memory-mapped buffer are required; a
                                // null from either is reported as a failure.
                                if (buffer == null || typeface == null) {
                                    throw new RuntimeException("Unable to open file.");
                                }
                                try {
                                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                    metadataRepo = new ComponentHolder(typeface, com.bumptech.glide.e_2.o(buffer));
                                } finally {
                                    Trace.endSection();
                                }
                            } finally {
                                Trace.endSection();
                            }
                            // The callback is re-read under the lock; if it is null there, the
                            // loaded result is dropped.
                            synchronized (fontLoader.d) {
                                b2.a_2 loadCallback = fontLoader.h;
                                if (loadCallback != null) {
                                    loadCallback.s(metadataRepo);
                                }
                            }
                            // a() is called on both the success and the failure path.
                            fontLoader.a();
                        } catch (Throwable th) {
                            synchronized (fontLoader.d) {
                                b2.a_2 failureCallback = fontLoader.h;
                                if (failureCallback != null) {
                                    failureCallback.r(th);
                                }
                            }
                            fontLoader.a();
                        }
                        return;
                    case 10:
                        D_2 processOwner = (D_2) this.target;
                        u_2 registry = processOwner.p;
                        // ON_PAUSE is dispatched when count l is zero, and ON_STOP only when count
                        // i_2 is also zero and m is set, so within one run pause is dispatched
                        // before stop.
                        if (processOwner.l == 0) {
                            processOwner.m = true;
                            registry.d(Lifecycle.Event.ON_PAUSE);
                        }
                        if (processOwner.i_2 == 0 && processOwner.m) {
                            registry.d(Lifecycle.Event.ON_STOP);
                            processOwner.n = true;
                            return;
                        }
                        return;
                    case 11:
                        // Saves the whole list passed as target in one call.
                        History.saveAll((List) this.target);
                        return;
                    case 12:
                        ((com.google.android.material.timepicker.e_2) this.target).e();
                        return;
                    case 13:
                        deliverResult();
                        return;
                    case 14:
                        updateNetworkCountry();
                        return;
                    default:
                        C_2 playbackTracker = (C_2) this.target;
                        // Once h0 has reached 300000, this calls s.e() and restarts h0 from 0;
                        // below that it does nothing.
                        if (playbackTracker.h0 >= 300000L) {
                            playbackTracker.s.e();
                            playbackTracker.h0 = 0L;
                        }
                        return;
                }
        }
    }
}
