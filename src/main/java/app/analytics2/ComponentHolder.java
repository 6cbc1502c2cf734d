/*
 * Bundles many unrelated helpers behind one class: a kind number plus four untyped slots (first,
 * second, third, fourth). Each constructor fills the slots differently and each method casts them
 * back to the types it expects, so a method only works on a holder built by the matching
 * constructor; on any other it fails with a ClassCastException or NullPointerException. The
 * helpers cover fetching an OAID through a bound service with a timed latch, creating and storing
 * session ids in shared preferences and a SQLite table, loading spider jars into class loaders,
 * fragment and action-mode bookkeeping, emoji metadata indexing, bitmap subtitle decoding, danmaku
 * setup, resource references, delay statistics and ViewPager2 accessibility actions. Several flows
 * need a set order: getOaid creates the latch before bindOaidService, initRecyclerView runs before
 * setupRecycler, and startSession notifies end listeners before it replaces the stored id.
 */
package app.analytics2;

import M0.t0_2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.security.identity.IdentityCredential;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenuItem;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.os.CancellationSignal.OnCancelListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.DebugConfig;
import app.checks.Checks;
import app.cleanup.CleanupTask;
import app.concurrent.LatchTask;
import app.core.MultiTypeHolder;
import app.defaults.DefaultConfig;
import app.deviceid.DeviceIdConnection;
import app.dialog.DialogHost;
import app.events.HolderWrapper;
import app.hash.HashConstants;
import app.ids.IdFactory;
import app.keys.AppKeys;
import app.media.MediaHelper;
import app.net.HttpClients;
import app.pools.DefaultPool;
import app.pools.FixedPool;
import app.store.SessionStore;
import app.task.TaskRunner;
import app.text.TextBuilders;
import app.threading.ThreadFactories;
import app.timer.ForegroundTimer;
import app.ui.binding.FilterRegistry;
import app.ui.binding.RecyclerBinding;
import app.ui.decoration.SpaceDecoration;
import app.ui.post.PostTask;
import app.util.ItemsCallback;
import app.util.MediaUtils;
import app.util.TrafficTracker;
import app.util.Utils;

import com.android.moviecat.App;
import com.android.moviecat.R;
import com.android.moviecat.ui.adapter.DialogAdapter;
import com.android.moviecat.ui.custom.CustomRecyclerView;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.github.catvod.Proxy;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import flags.HeaderFlags;
import logs.DebugLog;
import prefs.SessionPrefs;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The kind chosen by the constructor decides which slots are filled and which branch getRoot and
 * toString take. The interfaces let one instance act as a view binding, an OAID provider and a
 * cancellation listener, and j takes in subtitle bytes.
 */
public final class ComponentHolder implements ViewBinding, X5.q_2, OaidProvider, OnCancelListener, r1.m_2 {
    /**
     * Shared instance created lazily by getInstance; volatile so that a thread seeing a non-null
     * value also sees its fully set first slot under double-checked locking.
     */
    public static volatile ComponentHolder instance;
    /**
     * Fixed at construction, but one value can mean different slot layouts: 13 is used by both the
     * Activity and Fragment constructors, and 16 by all four crypto constructors.
     */
    public final int kind;
    /**
     * The four slots have no fixed meaning; each constructor comment states what it stores, and
     * methods such as getOaid, startSession and initCaches reassign them in place.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Binds the identifier service using the connection that the kind 12 constructor stores in
     * third. A false return is only logged, so getOaid then waits its full timeout. A thrown error
     * counts down the latch in first at once, so getOaid returns without waiting. first must
     * already hold that latch, which getOaid creates just before calling this.
     */
    public void bindOaidService(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.coolpad.deviceidsupport", "com.coolpad.deviceidsupport.DeviceIdService"));
            // BIND_AUTO_CREATE starts the service if it is not running, so binding succeeds
            // whenever the package and the service exist.
            if (!context.bindService(intent, (DeviceIdConnection) third, Context.BIND_AUTO_CREATE)) {
                Log.e("Coolpad", "bindService return false");
                return;
            }
            return;
        } catch (Throwable error) {
            Log.e("Coolpad", "bindService failed. e=" + error.getMessage());
            // Releasing the latch here ends the wait in getOaid early. fourth keeps whatever value
            // it had, which is "" on a freshly built kind 12 holder.
            CountDownLatch countDownLatch = (CountDownLatch) first;
            countDownLatch.countDown();
            return;
        }
    }

    /**
     * Always reached from the finally block of getOaid, even when binding failed or timed out. The
     * error that unbinding a never-bound connection raises is logged and dropped, so it does not
     * escape getOaid.
     */
    public void unbindOaidService(Context context) {
        try {
            Log.d("Coolpad", "call unbindService.");
            context.unbindService((DeviceIdConnection) third);
            return;
        } catch (Throwable error) {
            Log.e("Coolpad", "unbindService failed. e=" + error.getMessage());
            return;
        }
    }

    /**
     * Dialog holder for an activity. The activity itself must implement DialogHost or the cast
     * throws; initRecyclerView then fills second, third and fourth, so that setupRecycler can be
     * called.
     */
    public ComponentHolder(Activity activity) {
        super();
        kind = 13;
        first = (DialogHost) activity;
        initRecyclerView(activity);
    }

    /**
     * The crypto constructors share kind 16 and each puts its object in its own slot, leaving the
     * other three null: Signature in first, Mac in second, IdentityCredential in third and Cipher
     * in fourth. The single non-null slot therefore tells which primitive is held.
     */
    public ComponentHolder(IdentityCredential credential) {
        kind = 16;
        first = null;
        fourth = null;
        second = null;
        third = credential;
    }

    public ComponentHolder(Signature signature) {
        kind = 16;
        first = signature;
        fourth = null;
        second = null;
        third = null;
    }

    public ComponentHolder(Cipher cipher) {
        kind = 16;
        first = null;
        fourth = cipher;
        second = null;
        third = null;
    }

    public ComponentHolder(Mac mac) {
        kind = 16;
        first = null;
        fourth = null;
        second = mac;
        third = null;
    }

    /**
     * Generic constructor. The arguments do not land in slot order: value1 goes to first, value2
     * to fourth, value3 to second and value4 to third. bind relies on this, so its root ends up in
     * first, where getRoot reads it.
     */
    public ComponentHolder(Object value1, Object value2, Object value3, Object value4, int i) {
        kind = i;
        first = value1;
        fourth = value2;
        second = value3;
        third = value4;
    }

    /**
     * Adapts a framework ActionMode.Callback. fourth keeps the context for the wrappers and first
     * the callback. third is the list of action mode wrappers reused by getActionModeWrapper, and
     * second caches wrapped menus for onCreateActionMode.
     */
    public ComponentHolder(Context context, ActionMode.Callback callback) {
        kind = 24;
        fourth = context;
        first = callback;
        third = new ArrayList<>();
        second = new SimpleArrayMap<>(0);
    }

    /**
     * Same as the activity form, but here the fragment must implement DialogHost and be attached,
     * since requireActivity throws otherwise; the dialog is built on the fragment's activity.
     */
    public ComponentHolder(Fragment fragment) {
        kind = 13;
        this.first = (DialogHost) fragment;
        initRecyclerView(fragment.requireActivity());
    }

    /**
     * Indexes emoji metadata. third keeps the typeface, first the metadata table, second becomes
     * the root of a tree that receives every item, and fourth a char array holding each item's id
     * as UTF-16. Each vector length is read the same way: a(n) gives a field's offset in the table
     * (0 when absent), adding i_2 gives the field position, the int stored there is a relative
     * jump to the vector, and the vector starts with its length. For example, offset 8, i_2 100
     * and a stored 20 put the length at byte 128.
     */
    public ComponentHolder(Typeface typeface, Z.b_2 metadataList) {
        kind = 17;
        third = typeface;
        first = metadataList;
        second = new androidx.emoji2.text.o_2(1024);
        int listOffset = metadataList.a(6);
        int listLength;
        if (listOffset != 0) {
            int vectorPosition = listOffset + metadataList.i_2;
            int vectorStart = ((ByteBuffer) metadataList.n).getInt(vectorPosition) + vectorPosition;
            listLength = ((ByteBuffer) metadataList.n).getInt(vectorStart);
        } else {
            listLength = 0;
        }
        // Two chars per entry leave room for a supplementary code point stored as a surrogate
        // pair. With 3 entries the array has 6 chars, and entry 2 writes at index 4; a one-char id
        // leaves its second slot as the zero char.
        fourth = new char[listLength * 2];
        // Reads the same field again, so count equals listLength and the loop fills exactly the
        // space allocated above.
        int countOffset = metadataList.a(6);
        int count;
        if (countOffset != 0) {
            int vectorPosition = countOffset + metadataList.i_2;
            int vectorStart = ((ByteBuffer) metadataList.n).getInt(vectorPosition) + vectorPosition;
            count = ((ByteBuffer) metadataList.n).getInt(vectorStart);
        } else {
            count = 0;
        }
        for (int index = 0; index < count; index++) {
            androidx.emoji2.text.r_2 metadata = new androidx.emoji2.text.r_2(this, index);
            O.D_2 item = metadata.b();
            int idOffset = item.a(4);
            // The id field sits at vtable offset 4; when the field is absent, code point 0 is
            // written.
            Character.toChars(idOffset != 0 ? ((ByteBuffer) item.n).getInt(idOffset + item.i_2) : 0, (char[]) fourth, index * 2);
            O.D_2 codepointsItem = metadata.b();
            int codepointsOffset = codepointsItem.a(16);
            int codepointsLength;
            if (codepointsOffset != 0) {
                int vectorPosition = codepointsOffset + codepointsItem.i_2;
                int vectorStart = ((ByteBuffer) codepointsItem.n).getInt(vectorPosition) + vectorPosition;
                codepointsLength = ((ByteBuffer) codepointsItem.n).getInt(vectorStart);
            } else {
                codepointsLength = 0;
            }
            // The codepoints vector must be non-empty, because the insertion below uses length - 1
            // as its last index and would pass -1 for an empty vector.
            Checks.require("invalid metadata codepoint length", codepointsLength > 0);
            androidx.emoji2.text.o_2 rootNode = (androidx.emoji2.text.o_2) this.second;
            O.D_2 lengthItem = metadata.b();
            int lengthOffset = lengthItem.a(16);
            int length;
            if (lengthOffset != 0) {
                int vectorPosition = lengthOffset + lengthItem.i_2;
                int vectorStart = ((ByteBuffer) lengthItem.n).getInt(vectorPosition) + vectorPosition;
                length = ((ByteBuffer) lengthItem.n).getInt(vectorStart);
            } else {
                length = 0;
            }
            // Inserts the item along its whole codepoint sequence, from index 0 through length -
            // 1; a sequence of 2 code points uses the range 0 to 1.
            rootNode.a(metadata, 0, length - 1);
        }
    }

    /**
     * Kind 25 holder. A null list is replaced by the shared z4.c0_2.o, so first is never null, and
     * the three o0.i values go to fourth, second and third in that order.
     */
    public ComponentHolder(z4.c0_2 list, o0.i value1, o0.i value2, o0.i value3) {
        kind = 25;
        z4.J_2 items;
        if (list != null) {
            items = z4.J_2.j(list);
        } else {
            z4.D_2 unusedList = z4.J_2.l;
            items = z4.c0_2.o;
        }
        this.first = items;
        this.fourth = value1;
        this.second = value2;
        this.third = value3;
    }

    /**
     * Kind 14 holder. first is a synchronized list, so it can be changed from several threads,
     * fourth is an HTTP client built with 1000L, and third is the callback. second starts null and
     * is set by resetSpiderPool.
     */
    public ComponentHolder(ItemsCallback itemsCallback) {
        kind = 14;
        this.first = Collections.synchronizedList(new ArrayList<>());
        this.fourth = HttpClients.client(1000L);
        this.third = itemsCallback;
    }

    /**
     * Kind 11. first and fourth hold the caller's track groups and flags array themselves. second
     * and third are new arrays of trackGroups.a entries, all false at the start.
     */
    public ComponentHolder(t0_2 trackGroups, boolean[] flags) {
        kind = 11;
        this.first = trackGroups;
        this.fourth = flags;
        int length = trackGroups.a;
        this.second = new boolean[length];
        this.third = new boolean[length];
    }

    /**
     * The two wrappers built here are the actions that updatePagerAccessibility attaches: first
     * moves forward and fourth moves backward. third is the pager they act on.
     */
    public ComponentHolder(ViewPager2 viewPager) {
        kind = 23;
        this.third = viewPager;
        this.first = new HolderWrapper(this, 23);
        this.fourth = new MediaHelper(this, 22);
    }

    /**
     * Builds the container-style holders by kind. Any kind not listed falls to the default, which
     * creates the three concurrent maps that loadDexSpider and loadSpiderSource use and leaves
     * fourth null.
     */
    public ComponentHolder(int i) {
        this.kind = i;
        switch (this.kind) {
            // Counters for recordDelay: first holds the largest delay, fourth the running total,
            // second the sample count and third the sum of scaled squared deviations.
            case 9:
                this.first = new AtomicLong();
                this.fourth = new AtomicLong();
                this.second = new AtomicLong();
                this.third = new AtomicLong();
                return;
            // Builds the danmaku context kept in fourth. Defaults come first (alpha 255, both
            // scales 1.0, zeroed counters, timing with 3800L and 4000L), then the overrides below
            // change them, each reporting a code through b.
            case 10: {
                Z5.d danmakuContext = new Z5.d();
                danmakuContext.i_2 = 255;
                danmakuContext.l = 1.0F;
                new ArrayList<>();
                danmakuContext.m = 1.0F;
                new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                Z5.b_2 style = danmakuContext.p = new Z5.b_2();
                Y5.f_2 counters = new Y5.f_2();
                counters.a = 0;
                counters.b = 0;
                counters.c = 0;
                counters.d = 0;
                counters.e = 0;
                counters.f = 0;
                danmakuContext.q = counters;
                FilterRegistry filterRegistry = new FilterRegistry(8);
                danmakuContext.r = filterRegistry;
                Z5.e_2 timing = new Z5.e_2();
                timing.a = 0;
                timing.b = 0;
                timing.c = null;
                timing.d = 1.0F;
                timing.e = 3800L;
                timing.f = 4000L;
                danmakuContext.s = timing;
                danmakuContext.t = Z5.c_2.d;
                this.fourth = danmakuContext;
                // first is a cached pool, so threads are created on demand and reused.
                this.first = Executors.newCachedThreadPool();
                // Maps each of the keys 5, 1, 6 and 4 to 2. The same map goes to the registered
                // filter and to b(18, ...).
                HashMap hashMap = new HashMap<>();
                Integer typeKey = 5;
                Integer maxLines = 2;
                hashMap.put(typeKey, maxLines);
                hashMap.put(1, maxLines);
                hashMap.put(6, maxLines);
                hashMap.put(4, maxLines);
                danmakuContext.o = true;
                // Looks the filter up by name in the sorted registry and registers it with false
                // when absent, so the map always reaches exactly one filter.
                X5.i filter = (X5.i) ((SortedMap) filterRegistry.filters).get("1018_Filter");
                (filter == null ? filterRegistry.register("1018_Filter", false) : filter).c(hashMap);
                // Counts the filter change; the scale change below bumps counters a and b in the
                // same way.
                counters.c++;
                danmakuContext.b(18, hashMap);
                // Runs only when the scale differs from 1.2, which it always does after the 1.0
                // default above. When timing has both g and h, the duration's m is recomputed as i
                // times 1.2 (an i of 4000 gives 4800), and timing.b is then called.
                if (danmakuContext.m != 1.2F) {
                    danmakuContext.m = 1.2F;
                    Y5.c_2 duration = timing.g;
                    if (duration != null && timing.h != null) {
                        if (duration.l != 1.2F) {
                            duration.l = 1.2F;
                            duration.m = (long) (duration.i * 1.2F);
                        }
                        timing.b();
                    }
                    counters.a++;
                    counters.b++;
                    danmakuContext.b(15, 1.2F);
                }
                // 255 times 0.8 gives 204.0, so alpha becomes 204. Because that differs from 255,
                // displayer.r turns true and s stores 204.
                int alpha = (int) (255 * 0.8F);
                int currentAlpha = danmakuContext.i_2;
                Z5.a_2 displayer = style.a;
                if (alpha != currentAlpha) {
                    danmakuContext.i_2 = alpha;
                    displayer.r = alpha != 255;
                    displayer.s = alpha;
                    danmakuContext.b(7, 0.8F);
                }
                // styleArgs carries the value 2 and the one-element stroke array. The same 3.0 is
                // also set as the stroke width of displayer.c's paint and stored in displayer.f.
                Object[] styleArgs = new Object[2];
                styleArgs[0] = maxLines;
                float[] strokeValues = {3.0F};
                displayer.j = false;
                displayer.l = true;
                displayer.n = false;
                float strokeWidth = strokeValues[0];
                styleArgs[1] = strokeValues;
                displayer.c.setStrokeWidth(strokeWidth);
                displayer.f = strokeWidth;
                danmakuContext.b(10, styleArgs);
                danmakuContext.c(0.8F);
                return;
            }
            // Kind 12 identifier holder. fourth starts as "", so getOaid returns "" when nothing
            // updates it, and third is the connection that bindOaidService and unbindOaidService
            // pass to the context.
            case 12:
                this.fourth = "";
                this.third = new DeviceIdConnection(this, 0);
                return;
            // Kind 15 holder with four empty containers: ArrayMaps in first and third, a
            // SparseArray in fourth and a LongSparseArray in second.
            case 15:
                this.first = new ArrayMap<>(0);
                this.fourth = new SparseArray<>();
                this.second = new LongSparseArray<>();
                this.third = new ArrayMap<>(0);
                return;
            // Fragment store. third is the added list used by addFragment and copyList, first is
            // the active map keyed by fragment id, and fourth is a further map. second stays null,
            // but removeActiveFragment casts it whenever the fragment's L flag is set, so it must
            // be assigned before such a removal.
            case 19:
                this.third = new ArrayList<>();
                this.first = new HashMap<>();
                this.fourth = new HashMap<>();
                return;
            // Resource reference holder. A single worker thread from ThreadFactories runs
            // CleanupTask on this holder right away. fourth maps keys to references, and second is
            // the queue that putResource registers each reference with.
            case 21: {
                Executor executor = Executors.newSingleThreadExecutor(new ThreadFactories(1));
                this.fourth = new HashMap<>();
                this.second = new ReferenceQueue<>();
                this.first = executor;
                executor.execute(new CleanupTask(this, 21));
                return;
            }
            // Subtitle decoder state for j: first holds the input buffer, fourth the inflated
            // buffer and second the cue builder. third, the Inflater, is created on first use.
            case 28:
                this.first = new n0.v_2();
                this.fourth = new n0.v_2();
                this.second = new u1.a_2();
                return;
            default:
                this.first = new ConcurrentHashMap<>();
                this.second = new ConcurrentHashMap<>();
                this.third = new ConcurrentHashMap<>();
                return;
        }
    }

    /**
     * Sets only kind and leaves every slot null; getInstance fills first afterwards.
     */
    public ComponentHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Stores the given context in the shared DefaultConfig holder only when none is set yet, so
     * later calls are ignored. Unlike getApplicationContext, it keeps the context as passed rather
     * than converting it to the application context.
     */
    public static void initAppContext(Context context) {
        ComponentHolder componentHolder = DefaultConfig.defaultConfig;
        if (((Context) componentHolder.first) == null && context != null) {
            componentHolder.first = context;
        }
    }

    /**
     * Double-checked locking ensures at most one instance is created. Its first slot holds a
     * TrafficTracker whose lastValue of 30000L is the interval that shouldStartNewSession compares
     * against, and the instance is published only after that value is set.
     */
    public static ComponentHolder getInstance() {
        if (instance == null) {
            synchronized (ComponentHolder.class) {
                if (instance == null) {
                    ComponentHolder componentHolder = new ComponentHolder(0, false);
                    TrafficTracker trafficTracker = new TrafficTracker(0);
                    String debugValue = DebugConfig.stringValue;
                    trafficTracker.lastValue = 30000L;
                    componentHolder.first = trafficTracker;
                    instance = componentHolder;
                }
            }
        }
        return instance;
    }

    /**
     * Reads the previous session id that startSession saves, returning "" when no context is
     * available or the read fails. getInstance holds the same class lock, so the two never run at
     * once.
     */
    public static String getPreSessionId(Context context) {
        Context applicationContext = getApplicationContext(context);
        if (applicationContext == null) {
            return "";
        }
        String str = "";
        try {
            synchronized (ComponentHolder.class) {
                str = SessionPrefs.get(applicationContext).getString("pre_session_id", "");
            }
            return str;
        } catch (Exception ignored) {
            return str;
        }
    }

    /**
     * Checks the three child views in order and keeps id on the one being checked, so the
     * exception names the first missing child. The root must be a LinearLayout; with kind 8,
     * getRoot's default branch returns it from first.
     */
    public static ComponentHolder bind(View view) {
        int id = R.id.tv_delete;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tv_delete);
        if (imageView != null) {
            id = R.id.tv_edit;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.tv_edit);
            if (imageView2 != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.tv_visibility;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.tv_visibility);
                if (imageView3 != null) {
                    return new ComponentHolder(linearLayout, imageView, imageView2, imageView3, 8);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The first non-null context fixes the shared application context for the process. When
     * nothing is cached and context is null, null is returned.
     */
    public static Context getApplicationContext(Context context) {
        ComponentHolder componentHolder = DefaultConfig.defaultConfig;
        if (((Context) componentHolder.first) == null && context != null) {
            componentHolder.first = context.getApplicationContext();
        }
        return (Context) componentHolder.first;
    }

    /**
     * Starts one task per URL on the pool in second and blocks until the latch, sized to the list,
     * reaches zero. An empty list returns at once. Every task has to count the latch down,
     * failures included, or this call never returns.
     */
    public void executeAll(List<String> urls) throws InterruptedException {
        CountDownLatch countDownLatch = new CountDownLatch(urls.size());
        for (String url : urls) {
            ((ExecutorService) second).execute(new LatchTask(11, this, countDownLatch, url));
        }
        countDownLatch.await();
    }

    /**
     * The emptiness check runs without the lock, and the copy is then made under it. An empty list
     * yields the shared immutable empty list, so callers must not add to the result.
     */
    public List copyList() {
        if (((ArrayList) third).isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        synchronized ((ArrayList) third) {
            return new ArrayList<>((ArrayList) third);
        }
    }

    /**
     * The dialog_search layout's root is itself the CustomRecyclerView, so it serves as both root
     * and list in the binding stored in fourth. third is the dialog built around that root, and
     * second is the adapter that refers back to this holder. A null inflate result throws instead.
     */
    public void initRecyclerView(Activity activity) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_search, (ViewGroup) null, false);
        if (inflate != null) {
            CustomRecyclerView customRecyclerView = (CustomRecyclerView) inflate;
            this.fourth = new RecyclerBinding(customRecyclerView, customRecyclerView, 2);
            this.third = new MaterialAlertDialogBuilder(activity, 0).setView(((RecyclerBinding) fourth).root).create();
            this.second = new DialogAdapter(this);
            return;
        }
        throw new NullPointerException("rootView");
    }

    /**
     * Ready only when the view in second exists, its m field is set and that field's f flag is
     * true; any null along the way gives false.
     */
    public boolean isDanmakuReady() {
        DanmakuView danmakuView = (DanmakuView) second;
        return danmakuView != null && danmakuView.m != null && danmakuView.m.f;
    }

    /**
     * Registers a class loader for the jar under key, but only when the file can be made
     * read-only; otherwise nothing is stored for key. The loader is stored before initialisation,
     * so a failing init or a missing proxy class is only printed and the loader stays. The proxy
     * method is kept per key in second and also set globally, so the jar loaded last decides the
     * global proxy.
     */
    public void loadDexSpider(String key, File file) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.first;
        if (file.setReadOnly()) {
            concurrentHashMap.put(key, new DexClassLoader(file.getAbsolutePath(), FileUtils.getDexDir().getAbsolutePath(), null, App.instance.getClassLoader()));
            try {
                // init is static, so the receiver argument passed to invoke is ignored.
                Class<?> loadClass = ((DexClassLoader) concurrentHashMap.get(key)).loadClass("com.github.catvod.spider.Init");
                loadClass.getMethod("init", Context.class).invoke(loadClass, App.instance);
            } catch (Throwable error) {
                error.printStackTrace();
            }
            try {
                Method method = ((DexClassLoader) concurrentHashMap.get(key)).loadClass("com.github.catvod.spider.Proxy").getMethod("proxy", Map.class);
                ((ConcurrentHashMap) second).put(key, method);
                Proxy.setMethod(method);
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Keyed by the fragment's id p. An existing non-null entry makes this a no-op, while a null
     * entry left by removeActiveFragment is replaced.
     */
    public void addActiveFragment(androidx.fragment.app.Q_2 stateManager) {
        androidx.fragment.app.u_2 fragment = stateManager.c;
        String who = fragment.p;
        HashMap hashMap = (HashMap) this.first;
        if (hashMap.get(who) != null) {
            return;
        }
        hashMap.put(fragment.p, stateManager);
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment);
        }
    }

    /**
     * When the fragment's L flag is set, it is first passed to e on the object in second. The key
     * is then set to null rather than removed, so getFragmentsList still lists a null for it. The
     * log line appears only when an entry was actually present.
     */
    public void removeActiveFragment(androidx.fragment.app.Q_2 stateManager) {
        androidx.fragment.app.u_2 fragment = stateManager.c;
        if (fragment.L) {
            ((androidx.fragment.app.M_2) this.second).e(fragment);
        }
        if (((androidx.fragment.app.Q_2) ((HashMap) this.first).put(fragment.p, null)) != null && FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }

    /**
     * Reuses the action mode wrapper but wraps the menu item anew on every click, unlike menus,
     * which onCreateActionMode caches.
     */
    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode actionMode, MenuItem menuItem) {
        return ((ActionMode.Callback) this.first).onActionItemClicked(getActionModeWrapper(actionMode), new MenuItemWrapperICS((Context) fourth, (SupportMenuItem) menuItem));
    }

    /**
     * Caches one wrapper per menu in second, so repeated creation for the same menu hands the
     * callback the same wrapped object.
     */
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode actionMode, Menu menu) {
        ActionMode.Callback callback = (ActionMode.Callback) this.first;
        k.e_2 wrapper = getActionModeWrapper(actionMode);
        SimpleArrayMap menuWrappers = (SimpleArrayMap) this.second;
        Menu wrappedMenu = (Menu) menuWrappers.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapperICS((Context) fourth, (MenuBuilder) menu);
            menuWrappers.put(menu, wrappedMenu);
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu);
    }

    /**
     * Synchronized, and a no-op for a key that already has a class loader. The jar value has the
     * form url;md5;hash: for example, a.jar;md5;abc gives url a.jar and hash abc. A hash starting
     * with http is fetched as text first.
     */
    public synchronized void loadSpiderSource(String key, String jar) {
        if (((ConcurrentHashMap) this.first).containsKey(key)) {
            return;
        }
        String[] split = jar.split(";md5;");
        String md5 = split.length > 1 ? split[1].trim() : "";
        if (md5.startsWith("http")) {
            md5 = HttpClients.fetchText(md5).trim();
        }
        String url = split[0];
        // A non-empty hash that matches the cached jar loads that jar without downloading.
        if (!md5.isEmpty() && Utils.isJarCached(url, md5)) {
            loadDexSpider(key, FileUtils.getJarFile(url));
            return;
        }
        // Without a matching cache entry, http URLs are downloaded and written to the cache file.
        // If that fails, the existing cache file is loaded anyway, and loadDexSpider skips it when
        // it cannot be made read-only, for instance when it does not exist.
        if (url.startsWith("http")) {
            File jarFile;
            try {
                jarFile = FileUtils.getJarFile(url);
                FileUtils.write(jarFile, HttpClients.fetchBytes(url));
            } catch (Exception ignored) {
                jarFile = FileUtils.getJarFile(url);
            }
            loadDexSpider(key, jarFile);
        } else if (url.startsWith("file")) {
            loadDexSpider(key, FileUtils.getLocalFile(url));
        } else if (url.startsWith("assets")) {
            // An assets URL is rewritten and loaded recursively under the same key; other schemes
            // load nothing.
            loadSpiderSource(key, MediaUtils.rewriteLocalUrl(url));
        }
    }

    /**
     * Stops the old pool with shutdownNow, which interrupts running tasks, then replaces it,
     * clears first and runs every URL, blocking until all finish. Interruption and other
     * exceptions are printed, and the TaskRunner is posted to the main thread in every case.
     */
    public void resetSpiderPool(List<String> list) {
        try {
            ExecutorService executorService = (ExecutorService) second;
            if (executorService != null) {
                executorService.shutdownNow();
            }
            this.second = Executors.newCachedThreadPool();
            ((List) this.first).clear();
            executeAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            App.runOnMain(new TaskRunner(this, 5));
        }
    }

    /**
     * Lock-free statistics. total and count are updated by separate atomic calls, so a concurrent
     * call can see a total and count from different samples. For delays 100 then 300, the second
     * call sees total 400 and count 2, so the deviation is 3000 minus 2000 and 1,000,000 is added
     * to third.
     */
    public void recordDelay(long delay) {
        long total = ((AtomicLong) this.fourth).addAndGet(delay);
        long count = ((AtomicLong) second).incrementAndGet();
        if (count > 1) {
            // squared deviation from the running mean, scaled by 10
            long deviation = (delay * 10) - ((total * 10) / count);
            ((AtomicLong) this.third).addAndGet(deviation * deviation);
        }
        AtomicLong maxDelay = (AtomicLong) this.first;
        // Compare-and-set loop for the maximum. It stops once the stored value is at least delay
        // or the swap succeeds, and retries when another thread changed the value in between.
        while (true) {
            long current = maxDelay.get();
            if (delay <= current || maxDelay.compareAndSet(current, delay)) {
                return;
            }
        }
    }

    /**
     * Needs initRecyclerView to have run, since it reads the binding, adapter and dialog stored
     * there. The dialog is shown, without dimming, only when the adapter already has items;
     * otherwise nothing is shown.
     */
    public void setupRecycler() {
        ((RecyclerBinding) fourth).recyclerView.setAdapter((DialogAdapter) second);
        ((RecyclerBinding) fourth).recyclerView.setItemAnimator(null);
        ((RecyclerBinding) fourth).recyclerView.setHasFixedSize(true);
        ((RecyclerBinding) fourth).recyclerView.addItemDecoration(new SpaceDecoration(1, 8));
        ((RecyclerBinding) fourth).recyclerView.post(new PostTask(this, 26));
        if (((DialogAdapter) second).items.size() != 0) {
            ((AlertDialog) third).getWindow().setDimAmount(0.0f);
            ((AlertDialog) third).show();
        }
    }

    /**
     * Removes all four page actions, then adds back only those that apply; a missing or empty
     * adapter or disabled user input leaves none. A non-zero orientation uses down for forward and
     * up for backward, while horizontal pagers swap left and right in right-to-left layout
     * (direction 1). With 3 items, page 0 gets only forward, page 1 both, and page 2 only
     * backward.
     */
    public void updatePagerAccessibility() {
        MediaHelper backwardCommand = (MediaHelper) this.fourth;
        HolderWrapper forwardCommand = (HolderWrapper) this.first;
        ViewPager2 viewPager2 = (ViewPager2) this.third;
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageLeft);
        O.S_2.f(viewPager2, 0);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageRight);
        O.S_2.f(viewPager2, 0);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageUp);
        O.S_2.f(viewPager2, 0);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageDown);
        O.S_2.f(viewPager2, 0);
        if (viewPager2.getAdapter() != null) {
            int itemCount = viewPager2.getAdapter().getItemCount();
            if (itemCount != 0 && viewPager2.isUserInputEnabled()) {
                if (viewPager2.getOrientation() != 0) {
                    if (viewPager2.getCurrentItem() < itemCount - 1) {
                        ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, null), null, forwardCommand);
                    }
                    if (viewPager2.getCurrentItem() > 0) {
                        ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, null), null, backwardCommand);
                        return;
                    }
                    return;
                }
                boolean isRtl = viewPager2.getLayoutDirection() == 1;
                int forwardAction = isRtl ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
                int backwardAction = isRtl ? android.R.id.accessibilityActionPageRight : android.R.id.accessibilityActionPageLeft;
                if (viewPager2.getCurrentItem() < itemCount - 1) {
                    ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityActionCompat(forwardAction, null), null, forwardCommand);
                }
                if (viewPager2.getCurrentItem() > 0) {
                    ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityActionCompat(backwardAction, null), null, backwardCommand);
                }
            }
        }
    }

    /**
     * Kind 29 holder: fourth holds the app key, second the process name and first the extra value.
     * third, the listener list read by notifyListeners, starts null, which makes notification a
     * no-op.
     */
    public ComponentHolder(String appKey, String processName, String value) {
        this.kind = 29;
        this.fourth = appKey;
        this.second = processName;
        this.first = value;
        this.third = null;
    }

    /**
     * Builds the id once and caches it in second; later calls, and any non-empty value already in
     * second, are returned as is. The padding fills the id to 32 characters, so a 20-character
     * prefix is followed by twelve zeros.
     */
    public String getSubSessionId(long timestamp) {
        if (TextUtils.isEmpty((String) this.second)) {
            String prefix = IdFactory.create("SUB", timestamp);
            // pads the id with zeros up to 32 characters
            this.second = TextBuilders.of(prefix).append(String.format("%0" + (32 - prefix.length()) + "d", Integer.valueOf(0))).toString();
        }
        return (String) this.second;
    }

    /**
     * Each listener's exception is swallowed, so one failing listener does not stop the rest.
     * Start notifications pass the current id in fourth with both times and the duration; end
     * notifications pass only the id and startTime. This is why startSession calls this before and
     * after it replaces fourth.
     */
    public void notifyListeners(long startTime, long endTime, long duration, String previousId, boolean started) {
        ArrayList listeners = (ArrayList) this.third;
        if (listeners != null) {
            for (SessionListener listener : (ArrayList<SessionListener>) listeners) {
                try {
                    if (started) {
                        listener.onSessionStart((String) this.fourth, startTime, endTime, duration);
                    } else {
                        listener.onSessionEnd((String) this.fourth, startTime);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Every kind returns first. The cast only checks that first has the expected view type, so a
     * holder whose first holds something else throws here.
     */
    @Override
    public View getRoot() {
        switch (this.kind) {
            case 2:
                return (LinearLayout) this.first;
            case 3:
                return (LinearLayout) this.first;
            case 4:
                return (LinearLayout) this.first;
            case 5:
                return (LinearLayout) this.first;
            case 6:
                return (NestedScrollView) this.first;
            case 7:
                return (SwipeRefreshLayout) this.first;
            default:
                return (LinearLayout) this.first;
        }
    }

    /**
     * Rejects a fragment that is already added. The duplicate check runs outside the lock and the
     * add inside it, and fragment.v is set true afterwards.
     */
    public void addFragment(androidx.fragment.app.u_2 fragment) {
        List list = (ArrayList) third;
        if (list.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized ((ArrayList) third) {
            ((ArrayList) third).add(fragment);
        }
        fragment.v = true;
    }

    /**
     * first and fourth are replaced on every call, with DefaultPool when z is true and n_2(8)
     * otherwise, while second and third are created only when still null.
     */
    public void initCaches(boolean z) {
        first = z ? new DefaultPool() : new com.bumptech.glide.manager.n_2(8);
        fourth = z ? new DefaultPool() : new com.bumptech.glide.manager.n_2(8);
        if (((FixedPool) second) == null) {
            second = new FixedPool(8);
        }
        if (((DefaultPool) third) == null) {
            third = new DefaultPool();
        }
    }

    /**
     * Decodes bitmap subtitle sections from data[offset, offset + length) into cues and hands them
     * to output as one batch. If the first byte marks zlib data and inflating succeeds, the
     * inflated bytes replace the input. Decoder state is reset at the start of each call, so
     * sections never carry over between calls.
     */
    @Override
    public void j(byte[] data, int offset, int length, SubtitleParser.OutputOptions outputOptions, Consumer output) {
        u1.a_2 cueBuilder = (u1.a_2) second;
        n0.v_2 inflatedBuffer = (n0.v_2) fourth;
        n0.v_2 buffer = (n0.v_2) this.first;
        buffer.I(offset + length, data);
        buffer.K(offset);
        if (((Inflater) this.third) == null) {
            this.third = new Inflater();
        }
        Inflater inflater = (Inflater) this.third;
        int sdkInt = n0.B_2.a;
        // zlib-compressed data starts with 0x78
        if (buffer.a() > 0 && buffer.h() == 120 && n0.B_2.J(buffer, inflatedBuffer, inflater)) {
            byte[] inflatedData = inflatedBuffer.a;
            buffer.I(inflatedBuffer.c, inflatedData);
        }
        cueBuilder.d = 0;
        int[] colors = cueBuilder.b;
        n0.v_2 bitmapData = cueBuilder.a;
        cueBuilder.e = 0;
        cueBuilder.f = 0;
        cueBuilder.g = 0;
        cueBuilder.h = 0;
        cueBuilder.i = 0;
        bitmapData.H(0);
        cueBuilder.c = false;
        ArrayList cues = new ArrayList<>();
        // Each section needs at least 3 header bytes: a one-byte type and a two-byte length. A
        // section running past the limit moves the position to the limit, which ends the loop.
        while (buffer.a() >= 3) {
            int limit = buffer.c;
            int sectionType = buffer.y();
            int sectionLength = buffer.E();
            int nextSectionPosition = buffer.b + sectionLength;
            m0.b_2 cue;
            if (nextSectionPosition > limit) {
                buffer.K(limit);
                cue = null;
            } else {
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20: {
                            // Palette: 2 leading bytes, then 5-byte entries of id, luma, red
                            // difference, blue difference and alpha; a length of 12 gives 2
                            // entries, and any other remainder skips the section. The whole
                            // palette is zeroed before filling.
                            if (sectionLength % 5 != 2) {
                                break;
                            }
                            buffer.L(2);
                            Arrays.fill(colors, 0);
                            int entryCount = sectionLength / 5;
                            for (int entry = 0; entry < entryCount; entry++) {
                                int colorId = buffer.y();
                                int luminance = buffer.y();
                                int redDifference = buffer.y();
                                int blueDifference = buffer.y();
                                int alpha = buffer.y();
                                // Neutral differences of 128 give cr and cb of 0, so luma 128 maps
                                // to grey 128 in all three channels. Each channel is passed on
                                // with bounds 0 and 255.
                                double luma = luminance;
                                double cr = redDifference - 128;
                                double cb = blueDifference - 128;
                                // YCbCr palette entry converted to ARGB
                                int argb = alpha << 24 | n0.B_2.i((int) (1.402 * cr + luma), 0, 255) << 16
                                        | n0.B_2.i((int) (luma - 0.34414 * cb - cr * 0.71414), 0, 255) << 8;
                                colors[colorId] = n0.B_2.i((int) (cb * 1.772 + luma), 0, 255) | argb;
                            }
                            cueBuilder.c = true;
                            break;
                        }
                        case 21: {
                            // Object data: 3 skipped bytes, then a flag byte whose top bit says a
                            // three-byte total length, width and height follow. The bitmap buffer
                            // is then sized to that total minus its 4 size bytes.
                            if (sectionLength < 4) {
                                break;
                            }
                            buffer.L(3);
                            boolean hasSize = (0x80 & buffer.y()) != 0;
                            int remaining = sectionLength - 4;
                            if (hasSize) {
                                if (remaining < 7) {
                                    break;
                                }
                                int totalLength = buffer.B();
                                if (totalLength < 4) {
                                    break;
                                }
                                cueBuilder.h = buffer.E();
                                cueBuilder.i = buffer.E();
                                totalLength -= 4;
                                bitmapData.H(totalLength);
                                remaining = sectionLength - 11;
                            }
                            // Copies only what still fits in the bitmap buffer, so object data
                            // spread over several sections is appended until the buffer is full.
                            int position = bitmapData.b;
                            int dataLimit = bitmapData.c;
                            if (position < dataLimit && remaining > 0) {
                                int count = Math.min(remaining, dataLimit - position);
                                buffer.i(bitmapData.a, position, count);
                                bitmapData.K(position + count);
                            }
                            break;
                        }
                        case 22:
                            // Presentation section: plane width and height, 11 skipped bytes, then
                            // the object's x and y. Shorter sections are ignored.
                            if (sectionLength < 19) {
                                break;
                            }
                            cueBuilder.d = buffer.E();
                            cueBuilder.e = buffer.E();
                            buffer.L(11);
                            cueBuilder.f = buffer.E();
                            cueBuilder.g = buffer.E();
                            break;
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    int dataLimit;
                    // A bitmap is built only when the plane and object sizes are non-zero, all
                    // object data has arrived (position equals a non-zero limit) and a palette was
                    // read. Otherwise no cue is made, but the state is reset either way.
                    if (cueBuilder.d != 0 && cueBuilder.e != 0 && cueBuilder.h != 0 && cueBuilder.i != 0
                            && (dataLimit = bitmapData.c) != 0 && bitmapData.b == dataLimit && cueBuilder.c) {
                        bitmapData.K(0);
                        int pixelCount = cueBuilder.h * cueBuilder.i;
                        int[] pixels = new int[pixelCount];
                        int index = 0;
                        // run-length encoded pixels
                        while (index < pixelCount) {
                            int colorIndex = bitmapData.y();
                            int nextIndex;
                            if (colorIndex != 0) {
                                nextIndex = index + 1;
                                pixels[index] = colors[colorIndex];
                            } else {
                                // A zero byte introduces a run. A following zero is an end-of-line
                                // marker that writes no pixels. Otherwise, 0x40 selects a 14-bit
                                // length that takes in the next byte, and 0x80 says a palette
                                // index follows, else colour 0 is used. So 0x00 0x05 writes five
                                // pixels of colors[0], and 0x00 0xC1 0x02 0x07 writes 258 pixels
                                // of colors[7].
                                int switchBits = bitmapData.y();
                                if (switchBits == 0) {
                                    continue;
                                }
                                int runLength = (switchBits & 0x40) == 0 ? switchBits & 0x3f : (switchBits & 0x3f) << 8 | bitmapData.y();
                                int color = (switchBits & 0x80) == 0 ? colors[0] : colors[bitmapData.y()];
                                nextIndex = runLength + index;
                                Arrays.fill(pixels, index, nextIndex, color);
                            }
                            index = nextIndex;
                        }
                        Bitmap createBitmap = Bitmap.createBitmap(pixels, cueBuilder.h, cueBuilder.i, Bitmap.Config.ARGB_8888);
                        float positionX = cueBuilder.f;
                        float planeWidth = cueBuilder.d;
                        float positionY = cueBuilder.g;
                        float planeHeight = cueBuilder.e;
                        float widthFraction = cueBuilder.h / planeWidth;
                        float heightFraction = cueBuilder.i / planeHeight;
                        cue = new m0.b_2(null, null, null, createBitmap, positionY / planeHeight, 0, 0, positionX / planeWidth, 0, Integer.MIN_VALUE,
                                -3.4028235E38F, widthFraction, heightFraction, false, -16777216, Integer.MIN_VALUE, 0.0F, 0);
                    } else {
                        cue = null;
                    }
                    cueBuilder.d = 0;
                    cueBuilder.e = 0;
                    cueBuilder.f = 0;
                    cueBuilder.g = 0;
                    cueBuilder.h = 0;
                    cueBuilder.i = 0;
                    bitmapData.H(0);
                    cueBuilder.c = false;
                }
                buffer.K(nextSectionPosition);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }
        // All cues from this call go out in one batch, which is empty when no end section
        // completed a bitmap.
        output.accept(new r1.a_2(-9223372036854775807L, -9223372036854775807L, cues));
    }

    /**
     * Keeps the application context in second and a fresh one-count latch in first, binds, and
     * waits up to 500 ms. The result is fourth whether or not the wait timed out, so a timeout
     * returns the earlier value ("" when never set). Interruption returns null, and the service is
     * unbound in every case.
     */
    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        second = context.getApplicationContext();
        first = new CountDownLatch(1);
        try {
            bindOaidService(context);
            if (!((CountDownLatch) first).await(500L, TimeUnit.MILLISECONDS)) {
                Log.e("Coolpad", "getOAID time-out");
            }
            return (String) fourth;
        } catch (InterruptedException e) {
            Log.e("Coolpad", "getOAID interrupted. e=" + e.getMessage());
            return null;
        } finally {
            unbindOaidService(context);
        }
    }

    /**
     * Wraps the resource in a reference registered with the queue in second. A previous reference
     * for the same key loses its resource and is cleared, and clearing never enqueues it, so that
     * old entry is not reported through the queue.
     */
    public synchronized void putResource(Key key, e3.t_2 resource) {
        e3.a_2 reference = new e3.a_2(key, resource, (ReferenceQueue) second);
        e3.a_2 previous = (e3.a_2) ((HashMap) fourth).put(key, reference);
        if (previous != null) {
            previous.c = null;
            previous.clear();
        }
    }

    @Override
    public int l() {
        return 2;
    }

    /**
     * Cancelling stops the view's animation, ends its pending transition in the container held in
     * fourth so the view can leave it, and calls e on the object in second.
     */
    @Override
    public void onCancel() {
        View view = (View) first;
        view.clearAnimation();
        ((ViewGroup) fourth).endViewTransition(view);
        ((androidx.fragment.app.f_2) second).e();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation " + ((androidx.fragment.app.W_2) third) + " has been cancelled.");
        }
    }

    /**
     * Drops the map entry under the lock. Only when the reference's b flag is set and it still
     * holds a resource is a new engine resource built for it. The call to third's e runs outside
     * the lock, so this holder is not locked while the listener works.
     */
    public void onResourceReleased(e3.a_2 reference) {
        Resource resource;
        synchronized (this) {
            ((HashMap) fourth).remove(reference.a);
            if (!reference.b) {
                return;
            }
            resource = reference.c;
            if (resource == null) {
                return;
            }
        }
        e3.t_2 engineResource = new e3.t_2(resource, true, false, reference.a, (e3.l_2) this.third);
        ((e3.l_2) this.third).e(reference.a, engineResource);
    }

    /**
     * Calls b on each of the four slots that is non-null, leaving null slots alone.
     */
    public void clearManagers() {
        com.bumptech.glide.manager.n_2 firstManager = (com.bumptech.glide.manager.n_2) first;
        if (firstManager != null) {
            firstManager.b();
        }
        com.bumptech.glide.manager.n_2 fourthManager = (com.bumptech.glide.manager.n_2) fourth;
        if (fourthManager != null) {
            fourthManager.b();
        }
        com.bumptech.glide.manager.n_2 secondManager = (FixedPool) second;
        if (secondManager != null) {
            secondManager.b();
        }
        DefaultPool thirdPool = (DefaultPool) third;
        if (thirdPool != null) {
            thirdPool.b();
        }
    }

    /**
     * Caches the id in fourth and reads session_id only while fourth is empty. A failed read
     * leaves fourth unchanged, possibly null.
     */
    public String getStoredSessionId(Context context) {
        if (TextUtils.isEmpty((String) fourth)) {
            try {
                fourth = SessionPrefs.get(context).getString("session_id", null);
            } catch (Exception ignored) {
            }
        }
        return (String) fourth;
    }

    /**
     * Returns true when no session id is stored at all. Otherwise the last session counts as
     * expired when it ended more than the tracker interval ago and, if a start time exists, also
     * started at least that long ago: with the 30000L interval, an end 40 s ago and a start 5 min
     * ago give true. Failing that, a positive __f value for the id in the __sd table also gives
     * true. This relies on first holding the TrafficTracker set by getInstance.
     */
    public boolean shouldStartNewSession(Context context) {
        if (TextUtils.isEmpty((String) fourth)) {
            fourth = getStoredSessionId(context);
        }
        if (!TextUtils.isEmpty((String) fourth)) {
            Context applicationContext = getApplicationContext(context);
            try {
                SharedPreferences preferences = SessionPrefs.get(applicationContext);
                long startTime = preferences.getLong("a_start_time", 0L);
                long endTime = preferences.getLong("a_end_time", 0L);
                // When the flag is on, an open session with no end time gets its end rebuilt from
                // the foreground count at 5000 per count: a start of 1,000,000 and a count of 3
                // give an end of 1,015,000.
                if (HeaderFlags.isEnabled("header_foreground_count") && startTime > 0L && endTime == 0L) {
                    long foregroundCount = 0L;
                    try {
                        foregroundCount = SessionPrefs.get(applicationContext).getLong("fg_count", 0L);
                    } catch (Throwable ignored) {
                    }
                    if (foregroundCount > 0L) {
                        DebugLog.info("MobclickRT", "--->>> last session end time stamp = 0, reconstruct it by foreground count value.");
                        endTime = startTime + foregroundCount * 5000L;
                    }
                }
                DebugLog.debug("MobclickRT", "--->>> interval of last session is: " + (endTime - startTime));
                long interval = ((TrafficTracker) first).lastValue;
                long currentTimeMillis = System.currentTimeMillis();
                if ((startTime == 0L || currentTimeMillis - startTime >= interval) && endTime > 0L && currentTimeMillis - endTime > interval) {
                    return true;
                }
            } catch (Exception ignored) {
            }
            // Reached when the time check did not decide, including after any error while reading
            // the preferences.
            if (!TextUtils.isEmpty((String) fourth)) {
                SessionStore.get(context);
                String sessionId = (String) fourth;
                SQLiteDatabase database = null;
                Cursor cursor = null;
                long sessionValue = 0L;
                try {
                    // The read runs inside a transaction, which is then ended and the database
                    // closed. An Error that is not an Exception triggers the same cleanup and is
                    // rethrown.
                    database = MultiTypeHolder.getInstance(SessionStore.appContext).openDatabase();
                    database.beginTransaction();
                    cursor = SessionStore.query("__sd", database, new String[]{"__f"}, "__ii=? ", new String[]{sessionId});
                    if (cursor != null) {
                        // With no matching row, getLong on the unpositioned cursor throws, and the
                        // catch leaves sessionValue at 0, which counts as false below.
                        cursor.moveToFirst();
                        sessionValue = cursor.getLong(cursor.getColumnIndex("__f"));
                    }
                } catch (Exception ignored) {
                } catch (Throwable error) {
                    try {
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (database != null) {
                            database.endTransaction();
                        }
                    } catch (Exception ignored) {
                    }
                    MultiTypeHolder.getInstance(SessionStore.appContext).closeDatabase();
                    throw error;
                }
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                    database.endTransaction();
                } catch (Exception ignored) {
                }
                MultiTypeHolder.getInstance(SessionStore.appContext).closeDatabase();
                if (sessionValue > 0L) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Ends the current session and starts another. It saves the old id as pre_session_id and
     * reports the end with the stored times (now when missing) and a duration of fg_count times
     * 5000. It then derives a new id, reports the start, and stores the id with a_start_time set
     * to now and both end times set to 0. Each preference access ignores failures.
     */
    public String startSession(Context context) {
        try {
            SessionPrefs.get(context).edit().putString("pre_session_id", getStoredSessionId(context)).commit();
        } catch (Exception ignored) {
        }
        long storedEndTime = 0;
        try {
            storedEndTime = SessionPrefs.get(context).getLong("a_end_time", 0);
        } catch (Exception ignored) {
        }
        long endTime = storedEndTime <= 0 ? System.currentTimeMillis() : storedEndTime;
        long storedStartTime = 0;
        try {
            storedStartTime = SessionPrefs.get(context).getLong("session_start_time", 0);
        } catch (Exception ignored) {
        }
        long startTime = storedStartTime <= 0 ? System.currentTimeMillis() : storedStartTime;
        String previousId = (String) fourth;
        long foregroundCount = 0;
        try {
            foregroundCount = SessionPrefs.get(context).getLong("fg_count", 0);
        } catch (Throwable ignored) {
        }
        long foregroundDuration = foregroundCount * 5000;
        DebugLog.info("MobclickRT", "--->>>*** 读取 foreground count 值完成，count次数：" + foregroundCount);
        // When the flag is on, any pending timer message is removed under the ForegroundTimer
        // lock, so it does not run after the count has been read.
        if (HeaderFlags.isEnabled("header_foreground_count")) {
            if (ForegroundTimer.hasPending()) {
                DebugLog.info("MobclickRT", "--->>>*** 读取 foreground count druation值完成，终止checker timer.");
                synchronized (ForegroundTimer.class) {
                    Handler handler = ForegroundTimer.handler;
                    if (handler != null) {
                        handler.removeMessages(771);
                    }
                }
            } else {
                DebugLog.info("MobclickRT", "--->>>*** 读取 foreground count druation值完成，无未处理check timer事件。");
            }
        } else {
            DebugLog.info("MobclickRT", "--->>>*** foreground count druation云控参数关闭。");
        }
        notifyListeners(startTime, endTime, foregroundDuration, previousId, false);
        String appKey = AppKeys.getAppKey(context);
        long currentTimeMillis = System.currentTimeMillis();
        // A missing app key throws after the end notification has already gone out but before
        // fourth changes; getSessionId catches it and keeps the old id.
        if (appKey == null) {
            throw new RuntimeException("Appkey is null or empty, Please check!");
        }
        // The seed joins the current time, the app key and a fixed suffix, so 12345 with key k
        // gives 12345k followed by that suffix.
        String seed = currentTimeMillis + appKey + "02:00:00:00:00:00";
        String sessionId = null;
        if (seed != null) {
            try {
                try {
                    byte[] bytes = seed.getBytes();
                    MessageDigest digestInstance = MessageDigest.getInstance("MD5");
                    digestInstance.reset();
                    digestInstance.update(bytes);
                    byte[] digest = digestInstance.digest();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int index = 0; index < digest.length; index++) {
                        // Each of the 16 digest bytes becomes two uppercase hex digits, so ids
                        // have 32 characters; a byte of -1 prints as FF and 10 as 0A.
                        stringBuffer.append(String.format("%02X", Byte.valueOf(digest[index])));
                    }
                    sessionId = stringBuffer.toString();
                } catch (Exception e) {
                    try {
                        // If hashing fails, the id falls back to the seed with characters removed
                        // by the regex. If both fail, sessionId stays null and fourth becomes
                        // null.
                        sessionId = seed.replaceAll("[^[a-z][A-Z][0-9][.][_]]", "");
                    } catch (Exception ignored) {
                        String[] unusedValues = HashConstants.values;
                    }
                }
            } catch (Throwable ignored) {
                String[] unusedValues = HashConstants.values;
            }
        }
        this.fourth = sessionId;
        notifyListeners(startTime, endTime, foregroundDuration, previousId, true);
        String newSessionId = (String) this.fourth;
        long sessionStart = System.currentTimeMillis();
        try {
            SharedPreferences.Editor editor = SessionPrefs.get(context).edit();
            editor.putString("session_id", newSessionId);
            // Zeroing the end times marks the new session as open, which shouldStartNewSession
            // reads back on its next check.
            editor.putLong("session_end_time", 0L);
            editor.putLong("a_start_time", sessionStart);
            editor.putLong("a_end_time", 0L);
            editor.commit();
        } catch (Exception ignored) {
        }
        return (String) this.fourth;
    }

    /**
     * The lookup key is the fragment id p used by addActiveFragment. A removed fragment's null
     * entry and an unknown key both give null.
     */
    public androidx.fragment.app.u_2 findFragmentByTag(String tag) {
        androidx.fragment.app.Q_2 stateManager = (androidx.fragment.app.Q_2) ((HashMap) this.first).get(tag);
        if (stateManager != null) {
            return stateManager.c;
        }
        return null;
    }

    /**
     * Searches the active fragments in map order, descending through each non-matching fragment's
     * child store reached via fragment.E.c, and returns the first match; null entries are skipped.
     */
    public androidx.fragment.app.u_2 findFragmentInHierarchy(String who) {
        for (androidx.fragment.app.Q_2 stateManager : (Collection<androidx.fragment.app.Q_2>) ((HashMap) this.first).values()) {
            if (stateManager != null) {
                androidx.fragment.app.u_2 fragment = stateManager.c;
                if (!who.equals(fragment.p)) {
                    fragment = fragment.E.c.findFragmentInHierarchy(who);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Every call starts a new session through startSession and caches its id in fourth. With no
     * context it returns "", and if startSession throws, the previous id is returned.
     */
    public String getSessionId(Context context) {
        Context applicationContext = getApplicationContext(context);
        if (applicationContext == null) {
            return "";
        }
        try {
            fourth = startSession(applicationContext);
        } catch (Exception ignored) {
        }
        return (String) fourth;
    }

    /**
     * Finds the wrapper whose action mode is the same object as the given one, otherwise creating
     * and keeping a new one; this method never removes entries.
     */
    public k.e_2 getActionModeWrapper(androidx.appcompat.view.ActionMode actionMode) {
        List list = (ArrayList) this.third;
        int size = list.size();
        for (int index = 0; index < size; index++) {
            k.e_2 wrapper = (k.e_2) list.get(index);
            if (wrapper != null && wrapper.b == actionMode) {
                return wrapper;
            }
        }
        k.e_2 newWrapper = new k.e_2((Context) fourth, actionMode);
        list.add(newWrapper);
        return newWrapper;
    }

    /**
     * Skips the null entries that removeActiveFragment leaves.
     */
    public ArrayList getActiveFragments() {
        ArrayList arrayList = new ArrayList<>();
        for (androidx.fragment.app.Q_2 stateManager : (Collection<androidx.fragment.app.Q_2>) ((HashMap) first).values()) {
            if (stateManager != null) {
                arrayList.add(stateManager);
            }
        }
        return arrayList;
    }

    /**
     * Keeps nulls for removed entries, so the list has one element per map key.
     */
    public ArrayList getFragmentsList() {
        ArrayList arrayList = new ArrayList<>();
        for (androidx.fragment.app.Q_2 stateManager : (Collection<androidx.fragment.app.Q_2>) ((HashMap) first).values()) {
            if (stateManager != null) {
                arrayList.add(stateManager.c);
            } else {
                arrayList.add(null);
            }
        }
        return arrayList;
    }

    /**
     * Kind 20 reports the app key from fourth and the process name from second once the shared
     * default config has a context; otherwise it returns "uninitialized.".
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 20:
                StringBuilder sb = new StringBuilder();
                if (((Context) DefaultConfig.defaultConfig.first) != null) {
                    sb.append("[");
                    sb.append("appkey:" + ((String) fourth) + ",");
                    sb.append("channel:null,");
                    sb.append("procName:" + ((String) second) + "]");
                } else {
                    sb.append("uninitialized.");
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
