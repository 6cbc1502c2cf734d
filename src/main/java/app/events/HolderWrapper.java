/*
 * Packs many unrelated callback and helper roles into one class: the int kind picks a role when
 * the object is built, and the Object target holds whatever that role works on. Each role method
 * casts target to the type it expects, so an instance should only be used through the methods that
 * fit the constructor that built it; a mismatched call fails with ClassCastException when it casts
 * target. The roles include a request-header builder, a bottom-navigation menu handler, a text
 * collector for a node-tree walk, a typed JSON reader, a digest-key updater, a three-slot history
 * and a codec-string parser. Within this class, target is reassigned after construction only by
 * loadDanmaku, which swaps in a wrapper around the downloaded stream.
 */
package app.events;

import I1.o0_2;

import T6.u_2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.Toolbar;
import androidx.core.os.CancellationSignal.OnCancelListener;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.W_2;
import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics2.ComponentHolder;
import app.init.ContextHolder;
import app.live.LiveConfig;
import app.net.HttpClients;
import app.setting.Defaults;
import app.task.TaskScheduler;
import app.util.AppHelper;
import app.util.MediaUtils;
import app.util.UiUtils;

import com.android.moviecat.App;
import com.android.moviecat.R;
import com.android.moviecat.ui.activity.HomeActivity;
import com.android.moviecat.ui.activity.LiveActivity;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ContextUtils;

import e3.p_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.List;

import k0.k0_2;

import n0.B_2;
import n0.v_2;

import okhttp3.Call;
import okhttp3.Request;

import v0.J_2;

import y0.z_2;

import z4.E_2;
import z4.H_2;
import z4.s_2;

/**
 * Implements many unrelated callback interfaces; an instance gives meaningful answers only through
 * the methods that fit the target its kind was built with.
 */
public class HolderWrapper implements z0.i, ViewBinding, o0_2, u_2, OnCancelListener, FactoryPools.Factory, AccessibilityViewCommand, MenuPresenter.Callback, MenuBuilder.Callback, Option.CacheKeyUpdater {

    /**
     * Role selector; only the int constructor and the two menu callbacks branch on it, and the
     * other methods rely on the type of target instead.
     */
    public int kind;
    /**
     * Role-specific payload, e.g. the header builder for kind 7, a 4-byte ByteBuffer for kind 26,
     * a TaskScheduler[3] for the default kinds, or the codec string from parseDolbyVision.
     */
    public Object target;

    /**
     * Kind 16: shows tipView in a Material alert dialog built on the app's current activity;
     * tipView must also implement DialogInterface.OnDismissListener, because it is cast to one to
     * receive the dismiss event.
     */
    public HolderWrapper(View tipView) {
        this.kind = 16;
        Dialog dialog = new MaterialAlertDialogBuilder(App.instance.currentActivity, 0).setView(tipView).create();
        this.target = dialog;
        dialog.setOnDismissListener((DialogInterface.OnDismissListener) tipView);
    }

    /**
     * The boolean is not read; unlike HolderWrapper(int), this overload leaves target null, so
     * target must be assigned before any role method is used.
     */
    public HolderWrapper(int kind, boolean unused) {
        this.kind = kind;
    }

    public HolderWrapper(int kind) {
        this.kind = kind;
        // Kind 7 builds the header builder used by addHeader. Kind 26 builds the 4-byte buffer
        // used by update. Any other kind gets the three slots used by shiftSlots.
        switch (kind) {
            case 7:
                this.target = new z_2();
                return;
            // Kind 12 gives its P.j_2 a reference to this wrapper before the constructor returns.
            case 12:
                this.target = new P.j_2(this);
                return;
            case 26:
                this.target = ByteBuffer.allocate(4);
                return;
            default:
                this.target = new TaskScheduler[3];
                return;
        }
    }

    /**
     * This method and o, r, t and a need target to be an androidx a_2 layout manager.
     */
    @Override
    public int m() {
        return ((androidx.recyclerview.widget.a_2) this.target).L();
    }

    /**
     * B, h, f, z, p, A, c and i ignore target and return a fixed value or one of their arguments,
     * so they behave the same for every kind.
     */
    @Override
    public long B(long delayRateMs, long sourceDelayRateMs) {
        return 1L;
    }

    @Override
    public int o() {
        androidx.recyclerview.widget.a_2 lm = (androidx.recyclerview.widget.a_2) this.target;
        return lm.o - lm.I();
    }

    @Override
    public long h(long maxValue, long nextValue) {
        return 0L;
    }

    @Override
    public long f(long nextValue, long minValue) {
        return minValue;
    }

    @Override
    public long z() {
        return 0L;
    }

    @Override
    public long p(long startValue, long endValue) {
        return 0L;
    }

    @Override
    public long A(long bufferedDurationUs) {
        return 1L;
    }

    @Override
    public long c(long playbackSpeed) {
        return 0L;
    }

    /**
     * Kind 25: target is the BottomNavigationView, and its context must resolve to an activity
     * that is a HomeActivity; if no activity is found, false is returned.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder builder, MenuItem item) {
        switch (this.kind) {
            case 25:
                h4.i listener = (h4.i) ContextUtils.getActivity(((BottomNavigationView) this.target).getContext());
                if (listener == null) {
                    return false;
                }
                HomeActivity homeActivity = (HomeActivity) listener;
                // Tapping the item that is already selected returns true at once, so the tab and
                // live-screen logic below runs only on a change.
                if (((BottomNavigationView) homeActivity.binding.navigation).getSelectedItemId() == item.getItemId()) {
                    return true;
                }
                // Tab items switch the home pager and return false, e.g. menu_1 calls
                // selectTab(1).
                if (item.getItemId() == R.id.menu_1) {
                    homeActivity.pages.selectTab(1);
                    return false;
                } else if (item.getItemId() == R.id.menu_0) {
                    homeActivity.pages.selectTab(0);
                    return false;
                } else if (item.getItemId() == R.id.menu_2) {
                    // With no live entries configured, the live item shows a long toast and does
                    // not open LiveActivity; both outcomes return true.
                    if (LiveConfig.instance.getLives().isEmpty()) {
                        AppHelper.toastLong(UiUtils.getString2(R.string.table_0));
                        return true;
                    }
                    LiveActivity.start(homeActivity);
                    return true;
                } else {
                    // Item ids other than the three handled above return true and do nothing.
                    return true;
                }
            default:
                ((Toolbar) this.target).getClass();
                return false;
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder builder) {
        switch (this.kind) {
            case 25:
                return;
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder builder) {
        // Forwards the submenu opening, with its builder, to the window callback of the g.w_2
        // target's v if one is set; true is returned even when there is no callback.
        Window.Callback callback = ((g.w_2) this.target).v.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, builder);
        }
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder root, boolean closeTextInput) {
        ((g.w_2) this.target).q(root);
    }

    public boolean onActionCommand(int actionCode, int state, Bundle args) {
        return false;
    }

    @Override
    public void onCancel() {
        ((W_2) this.target).a();
    }

    @Override
    public boolean x() {
        return true;
    }

    /**
     * Head visit of a tree walk in which target is the StringBuilder that collects text.
     */
    @Override
    public void s(R6.r_2 node, int depth) {
        StringBuilder textBuffer = (StringBuilder) this.target;
        // Text nodes are appended through m_2.S and need no spacing check.
        if (node instanceof R6.y_2) {
            R6.m_2.S(textBuffer, (R6.y_2) node);
            return;
        }
        if (node instanceof R6.m_2) {
            R6.m_2 element = (R6.m_2) node;
            // A space goes in only between existing text and an element with bit 4 of n.n set or a
            // br element, and only when y_2.T(textBuffer) is false; an empty buffer never gets a
            // leading space.
            if (textBuffer.length() > 0 && ((element.n.n & 4) != 0 || element.u("br")) && !R6.y_2.T(textBuffer)) {
                textBuffer.append(' ');
            }
        }
    }

    @Override
    public void q(R6.r_2 node, int depth) {
        StringBuilder textBuffer = (StringBuilder) this.target;
        if (node instanceof R6.m_2) {
            R6.m_2 element = (R6.m_2) node;
            R6.r_2 parent = node.w();
            // Tail visit: after an element with bit 4 of n.n set, a space is added unless
            // y_2.T(textBuffer) is true, but only when its parent is a y_2 or an m_2 without that
            // bit.
            if ((element.n.n & 4) != 0) {
                // Any other parent type, or a parent that also has bit 4, adds nothing, so nested
                // bit-4 elements leave only the outermost one's trailing space.
                if (!(parent instanceof R6.y_2)) {
                    if (!(parent instanceof R6.m_2)) {
                        return;
                    }
                    if ((((R6.m_2) parent).n.n & 4) != 0) {
                        return;
                    }
                }
                if (!R6.y_2.T(textBuffer)) {
                    textBuffer.append(' ');
                }
            }
        }
    }

    /**
     * Kind 7 only: target is the z_2 builder; the key is I0.o_2.a applied to the trimmed name, and
     * the value is trimmed as well.
     */
    public void addHeader(String name, String value) {
        z_2 builder = (z_2) this.target;
        String lowerCaseName = I0.o_2.a(name.trim());
        String trimmedValue = value.trim();
        builder.getClass();
        s_2.d(lowerCaseName, trimmedValue);
        // The builder's map in field a is created on first use, so a fresh z_2 needs no setup
        // before the first header.
        z4.w_2 headerMap = (z4.w_2) builder.a;
        if (headerMap == null) {
            headerMap = z4.w_2.a();
            builder.a = headerMap;
        }
        E_2 values = (E_2) headerMap.get(lowerCaseName);
        // The first value for a key creates its collection (an H_2 sized for 4); repeated names
        // reuse that collection and pass each later value to its b.
        if (values == null) {
            z4.D_2 defaultList = z4.J_2.l;
            s_2.e(4, "expectedSize");
            values = new H_2(4);
            z4.w_2 currentMap = (z4.w_2) builder.a;
            if (currentMap == null) {
                currentMap = z4.w_2.a();
                builder.a = currentMap;
            }
            currentMap.put(lowerCaseName, values);
        }
        values.b(trimmedValue);
    }

    public void addHeaders(List infos) {
        for (int index = 0; index < infos.size(); index++) {
            String header = (String) infos.get(index);
            int ignored = B_2.a;
            String[] split = header.split(":\\s?", 2);
            if (split.length == 2) {
                addHeader(split[0], split[1]);
            }
        }
    }

    /**
     * Pool factory hook: each call builds a new p_2 from the executors and other fields of the
     * B2.n_2 target, so every object it returns is given the same executor references.
     */
    @Override
    public Object create() {
        B2.n_2 providers = (B2.n_2) this.target;
        return new p_2((GlideExecutor) providers.i, (GlideExecutor) providers.l, (GlideExecutor) providers.m, (GlideExecutor) providers.n,
                (e3.l_2) providers.o, (e3.l_2) providers.p, (AppHelper) providers.q);
    }

    /**
     * Returns the stored A0.j_2 whatever the argument.
     */
    @Override
    public A0.j_2 j(long timeUnit) {
        return (A0.j_2) this.target;
    }

    @Override
    public View r(int position) {
        return ((androidx.recyclerview.widget.a_2) this.target).v(position);
    }

    @Override
    public int t(View view) {
        // t and a cast the view's layout params to RecyclerView.LayoutParams, so they only accept
        // views laid out by a RecyclerView.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return lp.bottomMargin + androidx.recyclerview.widget.a_2.z(view);
    }

    @Override
    public int a(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.a_2.F(view) - lp.topMargin;
    }

    @Override
    public View getRoot() {
        // The target must be the LinearLayout root for this binding role.
        return (LinearLayout) this.target;
    }

    /**
     * Accessibility command: reads the current page of the ViewPager2 it acts on and moves the
     * pager stored in componentHolder.third to that index plus one, with smooth scroll. If user
     * input is disabled on that pager nothing moves, but true is still returned.
     */
    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        ViewPager2 view = (ViewPager2) child;
        ComponentHolder componentHolder = (ComponentHolder) this.target;
        int currentIndex = view.getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) componentHolder.third;
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(currentIndex, true);
        }
        return true;
    }

    public void refreshList() {
        ((w_2) this.target).p.Q();
    }

    @Override
    public long i(long trackLength, long chunkDurationUs) {
        return -9223372036854775807L;
    }

    /**
     * Target must be the Class to read into; one value is read from jsonString with D.d, and a
     * nonzero second c(false, false) after it means content is left over, which raises the
     * end-of-input error.
     */
    public Object parseJson(String jsonString) throws F4.c_2 {
        StringReader reader = new StringReader(jsonString);
        F4.e_2 jsonReader = new F4.e_2(reader);
        D.d builder = new D.d();
        builder.m_3 = jsonReader;
        Class<Object> clazz = (Class) this.target;
        builder.c(false, false);
        Object readValue = builder.h();
        if (builder.c(false, false) != 0) {
            throw jsonReader.e("Expected end of input, got " + builder.i, true, null);
        } else if (clazz == Object.class || (readValue != null && clazz.isAssignableFrom(readValue.getClass()))) {
            return clazz.cast(readValue);
        } else {
            throw jsonReader.e("JSON did not contain the correct type, expected " + clazz.getSimpleName() + ".", true, null);
        }
    }

    /**
     * This is a blocking download, because execute() runs on the calling thread, so it must not be
     * called from the main thread. Any earlier request tagged danmaku is cancelled first, so only
     * the newest load stays in flight.
     */
    public void loadDanmaku(String danmakuUrl) {
        try {
            HttpClients.cancel("danmaku");
            if (danmakuUrl.startsWith("/")) {
                danmakuUrl = "file:/" + danmakuUrl;
            }
            Call call = HttpClients.client(Defaults.TIMEOUT).newCall(new Request.Builder().url(MediaUtils.rewriteLocalUrl(danmakuUrl)).tag("danmaku").build());
            // On success, target is replaced by a kind 19 wrapper around the open byte stream,
            // which is not closed here; on IOException the old target stays and the stack trace is
            // printed.
            InputStream byteStream = call.execute().body().byteStream();
            this.target = new HolderWrapper(byteStream, 19);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Generic constructor that stores any payload; the argument order is value then kind.
     */
    public HolderWrapper(Object value, int kind) {
        this.kind = kind;
        this.target = value;
    }

    /**
     * Returns null once the weakly held context has been collected, so callers must check the
     * result.
     */
    public static Context getAppContext() {
        return (Context) ((WeakReference) ContextHolder.instance.contextRef).get();
    }

    /**
     * Builds a kind 7 header builder prefilled with User-Agent and CSeq, with the sequence written
     * as decimal text; Session is added only when sessionId is non-null.
     */
    public HolderWrapper(String userAgent, String sessionId, int sequence) {
        this(7);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(sequence));
        if (sessionId != null) {
            addHeader("Session", sessionId);
        }
    }

    /**
     * Skips two bytes and reads two more: the bits of the first byte above its lowest give the
     * profile, and its lowest bit followed by the top five bits of the second byte give a six-bit
     * level. Profiles 4, 5, 7 and 8 map to dvhe, 9 to dvav and 10 to dav1; any other profile
     * returns null.
     */
    public static HolderWrapper parseDolbyVision(v_2 dataBytes) {
        String profileString;
        dataBytes.L(2);
        int firstByte = dataBytes.y();
        int profile = firstByte >> 1;
        int level = ((firstByte & 1) << 5) | ((dataBytes.y() >> 3) & 0x1f);
        if (profile == 4 || profile == 5 || profile == 7 || profile == 8) {
            profileString = "dvhe";
        } else if (profile == 9) {
            profileString = "dvav";
        } else if (profile != 10) {
            return null;
        } else {
            profileString = "dav1";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(profileString);
        // Profile and level are zero-padded to two digits, e.g. bytes 0x10 and 0x30 give profile 8
        // and level 6, hence 'dvhe.08.06', which is returned in a kind 28 wrapper.
        builder.append(profile < 10 ? ".0" : ".");
        builder.append(profile);
        builder.append(level < 10 ? ".0" : ".");
        builder.append(level);
        return new HolderWrapper(builder.toString(), 28);
    }

    public AccessibilityNodeInfoCompat getFragmentAt(int tabIndex) {
        return null;
    }

    public AccessibilityNodeInfoCompat getItemAt(int position) {
        return null;
    }

    public void postOnExecutor(k0_2 handler) {
        ((J_2) this.target).e.execute(new com.xunlei.downloadlib.a_2(this, handler, 6));
    }

    // Keeps the three most recent entries, newest first.
    public void shiftSlots(TaskScheduler newScheduler) {
        // Each step stores the incoming entry and carries the displaced one forward, e.g. slots
        // [A, B, C] given D become [D, A, B], and C is dropped.
        for (int index = 0; index < 3; index++) {
            TaskScheduler previousScheduler = ((TaskScheduler[]) this.target)[index];
            ((TaskScheduler[]) this.target)[index] = newScheduler;
            newScheduler = previousScheduler;
        }
    }

    /**
     * Kind 26 cache-key hook: a null value adds nothing, not even the key; otherwise the key bytes
     * and then the int's four big-endian bytes go into the digest, e.g. 258 adds 00 00 01 02.
     */
    @Override
    public void update(byte[] key, Object value, MessageDigest digest) {
        Integer intValue = (Integer) value;
        if (intValue == null) {
            return;
        }
        digest.update(key);
        // All calls share the one 4-byte buffer, so it is locked and its position reset to 0
        // before each putInt; without the reset, a second write would overflow the buffer.
        synchronized (((ByteBuffer) this.target)) {
            ((Buffer) ((ByteBuffer) this.target)).position(0);
            digest.update(((ByteBuffer) this.target).putInt(intValue.intValue()).array());
        }
    }

    private final void onMenuClosed(MenuBuilder root) {
    }
}
