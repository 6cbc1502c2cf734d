/*
 * Holds two general-purpose slots, primary and secondary, plus a kind code. Each constructor fills
 * the slots with the objects one feature needs, and the instance methods cast them back, so a
 * method only works on an instance built by the matching constructor. The features include a
 * linked post queue, a per-thread object pool, a text accumulator that keeps a String until a
 * second append and then moves to a pooled StringBuilder, and a reference-counted database handle.
 * Others cover emoji spans, window insets, tab fragments, a local HTTP server and an APK download
 * with progress and verification. The static context and helper are filled by getInstance and must
 * be set before openDatabase runs.
 */
package app.core;

import app.analytics2.CounterHolder;
import app.analytics2.DatabaseHelper;
import app.analytics2.FileUtils;
import app.analytics2.HelperHolder;
import app.analytics2.Logger;
import app.events.PendingPost;

import callbacks.UiCallback;

import dispatch.DispatchRunnable;

import extension.ConstructorProvider;

import font.TypefaceResult;

import app.strings.Concat;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import loop.UpdateTask;

import app.net.HttpClients;

import permission.PermissionRequest;

import server.LocalServer;

import store.Store;

import target.TargetHandle;

import tasks.TaskRunnable;

import text.StringUtils;

import textinput.EmojiEditableFactory;
import textinput.EmojiTextWatcher;

import timing.FrameTimings;

import ui.PrimaryTabFragment;
import ui.SecondaryTabFragment;

import view.InsetsCompat;
import view.InsetsDispatcher;
import view.InsetsListener;

import android.animation.Animator;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.media.MediaMetadata;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.f_2;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.os.CancellationSignal.OnCancelListener;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.emoji2.text.EmojiCompat.SpanFactory;
import androidx.emoji2.text.TypefaceEmojiRasterizer;
import androidx.emoji2.text.TypefaceEmojiSpan;
import androidx.emoji2.text.UnprecedentedSpannable;
import androidx.emoji2.text.l_2;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.W_2;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.TrackOutput;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.android.moviecat.App;
import com.github.catvod.Proxy;
import com.permissionx.guolindev.dialog.PermissionMapKt;

import fi.iki.elonen.NanoHTTPD;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements three callback interfaces on one instance: a and getResult collect emoji spans,
 * onCancel ends an animator, and onApplyWindowInsets spreads insets over a ViewPager's children.
 */
public final class MultiTypeHolder implements l_2, OnCancelListener, InsetsListener {

    /**
     * Set from HelperHolder by getInstance; openDatabase dereferences it, so getInstance must have
     * run with a non-null context first.
     */
    public static DatabaseHelper dbHelper;
    /**
     * Captured by the first getInstance call that passes a non-null context and never replaced
     * afterwards.
     */
    public static Context appContext;
    /**
     * Fixed per instance; only toString reads it (kinds 6 and 11), while every other method trusts
     * the caller to use the right instance.
     */
    public final int kind;
    /**
     * Meaning depends on the constructor: queue head, pool ThreadLocal, accumulated String, open
     * counter, server Messenger, target file and so on.
     */
    public Object primary;
    /**
     * Partner slot to primary, for example the queue tail, the pool Supplier, the borrowed
     * StringBuilder, the open database or the download URL.
     */
    public Object secondary;
    
    // ==================== 1. 构造函数 ====================
    
    /**
     * 仅指定类型的构造函数
     */
    public MultiTypeHolder(int value) {
        // Leaves both slots null, which is the empty state enqueue, appendString and appendChar
        // expect; for the queue, head and tail must start null together.
        this.kind = value;
    }
    
    /**
     * 双对象构造函数
     */
    public MultiTypeHolder(Object first, Object second, int value) {
        this.kind = value;
        this.primary = first;
        this.secondary = second;
    }
    
    /**
     * 无参构造函数 - 两个Rect (5)
     */
    public MultiTypeHolder() {
        this.kind = 5;
        this.primary = new Rect();
        this.secondary = new Rect();
    }
    
    /**
     * 双对象构造函数 - 参数顺序互换
     */
    public MultiTypeHolder(Object first, Object second, int value, boolean flag) {
        // The flag is never read; it only selects this overload, which stores first in secondary
        // and second in primary, the reverse of the three-argument form.
        this.kind = value;
        this.secondary = first;
        this.primary = second;
    }
    
    /**
     * 特殊构造函数 - Animator (24)
     */
    public MultiTypeHolder(Animator animator) {
        this.kind = 24;
        this.primary = null;
        this.secondary = animator;
    }
    
    /**
     * 特殊构造函数 - Animation (24)
     */
    public MultiTypeHolder(Animation animation) {
        this.kind = 24;
        this.primary = animation;
        this.secondary = null;
    }
    
    /**
     * 扩展提取器加载构造函数 (12)
     */
    public MultiTypeHolder(ConstructorProvider constructorProvider) {
        // The false flag means the extension has not yet been found missing; createExtractor locks
        // on it and sets it true once the class lookup fails.
        this.kind = 12;
        this.primary = constructorProvider;
        this.secondary = new AtomicBoolean(false);
    }
    
    /**
     * 对象池构造函数 (8)
     */
    public MultiTypeHolder(Supplier supplier) {
        this.kind = 8;
        this.secondary = supplier;
        // Each thread gets its own deque behind a SoftReference, so the collector may drop an idle
        // pool; obtain and recycle install a fresh deque when that happens.
        this.primary = ThreadLocal.withInitial(() -> new SoftReference<>(new ArrayDeque<>()));
    }
    
    /**
     * 构造函数 - HashMap (27)
     */
    public MultiTypeHolder(Store context) {
        this.kind = 27;
        this.primary = new HashMap<>();
        this.secondary = context;
    }
    
    /**
     * Fragment生命周期回调分发构造函数 (25)
     */
    public MultiTypeHolder(FragmentManager fragmentManager) {
        this.kind = 25;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = fragmentManager;
    }
    
    /**
     * 构造函数 (10)
     */
    public MultiTypeHolder(TargetHandle context) {
        this.kind = 10;
        this.secondary = context;
    }
    
    /**
     * 窗口边距处理构造函数 (28)
     */
    public MultiTypeHolder(ViewPager viewGroup) {
        this.kind = 28;
        this.secondary = viewGroup;
        // Scratch Rect that onApplyWindowInsets overwrites on every call to hold the per-side
        // minimum.
        this.primary = new Rect();
    }
    
    /**
     * 构造函数 - EditText (17)
     */
    public MultiTypeHolder(EditText editText) {
        this.kind = 17;
        this.primary = editText;

        EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
        this.secondary = watcher;
        // The watcher is attached before the editable factory is replaced, so it sees edits on the
        // new editables too.
        editText.addTextChangedListener(watcher);

        // Double-checked lazy creation: the unsynchronized check skips the lock once the shared
        // factory exists, and the second check stops two threads from both building one.
        if (EmojiEditableFactory.instance == null) {
            synchronized (EmojiEditableFactory.lock) {
                if (EmojiEditableFactory.instance == null) {
                    EmojiEditableFactory factory = new EmojiEditableFactory();
                    try {
                        // A failed lookup is swallowed; the factory is still published and
                        // watcherClass keeps its previous value.
                        EmojiEditableFactory.watcherClass = Class.forName(
                                "android.text.DynamicLayout$ChangeWatcher",
                                false,
                                EmojiEditableFactory.class.getClassLoader()
                        );
                    } catch (Throwable ignored) {
                    }
                    EmojiEditableFactory.instance = factory;
                }
            }
        }

        // Every EditText gets the same shared factory, and it only affects editables created after
        // this call.
        editText.setEditableFactory(EmojiEditableFactory.instance);
    }
    
    /**
     * 构造函数 (29)
     */
    public MultiTypeHolder(String name, List outputs) {
        this.kind = 29;
        this.primary = name;
        // An unmodifiable view, so later changes the owner makes to outputs remain visible through
        // secondary.
        this.secondary = Collections.unmodifiableList(outputs);
    }
    
    /**
     * Fragment视图挂载构造函数 (26)
     */
    public MultiTypeHolder(FragmentStateAdapter adapter, Fragment fragment, FrameLayout container) {
        // The adapter argument is not stored; only the fragment and its container are kept.
        this.kind = 26;
        this.secondary = fragment;
        this.primary = container;
    }
    
    /**
     * MediaSession Token构造函数 (19)
     */
    public MultiTypeHolder(Context context, MediaSessionCompat.Token token) {
        this.kind = 19;
        if (token == null) {
            // A null token is rejected before any slot is set.
            throw new IllegalArgumentException("sessionToken must not be null");
        }
        
        Collections.synchronizedSet(new HashSet<>());
        this.secondary = token;
        
        // 根据Android版本创建不同的实现
        if (Build.VERSION.SDK_INT >= 29) {
            // On API 29 and later primary is a g_2, otherwise an f_2; getMetadataCompat casts
            // primary to f_2.
            this.primary = new android.support.v4.media.session.g_2(context, token);
        } else {
            this.primary = new f_2(context, token);
        }
    }
    
    // ==================== 2. 静态方法 ====================
    
    /**
     * 验证APK文件完整性
     */
    public static boolean verifyApkFile(File file, long expectedSize) {
        try {
            // 1. 检查文件大小
            // An answer without a length (a chunked one, say) gives 0: there is no size to compare.
            if (expectedSize > 0 && file.length() != expectedSize) {
                // For example, expectedSize 1000 and an actual length of 998 fail here before the
                // file is opened.
                Logger.e("File size mismatch: expected " + expectedSize + ", actual " + file.length());
                return false;
            }
            
            // 2. 简单的ZIP文件头验证（APK本质是ZIP文件）
            if (file.length() < 4) {
                // A file shorter than four bytes cannot hold the header that is checked next.
                return false;
            }
            
            try (java.io.FileInputStream fis = new java.io.FileInputStream(file)) {
                byte[] header = new byte[4];
                fis.read(header);
                
                // ZIP文件头应该是 PK (0x50 0x4B 0x03 0x04)
                if (header[0] != 0x50 || header[1] != 0x4B || 
                    header[2] != 0x03 || header[3] != 0x04) {
                    Logger.e("Invalid APK file header");
                    return false;
                }
                
                // 3. 从头重新读取一段数据
                fis.getChannel().position(0);
                // After moving the channel back to 0, up to 1024 bytes are read again; read
                // returns -1 at end of file, which also fails the check below.
                byte[] buffer = new byte[1024];
                int bytesRead = fis.read(buffer);
                
                if (bytesRead < 4) {
                    Logger.e("APK file too small or corrupted");
                    return false;
                }
            }
            
            Logger.i("APK file verification passed: " + file.getName() + " (" + file.length() + " bytes)");
            return true;
            
        } catch (Exception e) {
            // Any exception while reading becomes false, so callers never see it thrown.
            Logger.e("File verification failed: " + e.getMessage());
            return false;
        }
    }
    
    /**
     * 获取 MultiTypeHolder 单例实例
     */
    public static MultiTypeHolder getInstance(Context context) {
        // 确保上下文被初始化
        if (appContext == null && context != null) {
            // Only the first call with a non-null context initializes state; later contexts are
            // ignored, and a null context skips the block entirely.
            appContext = context.getApplicationContext();
            // 初始化数据库帮助类
            if (DatabaseHelper.context == null) {
                // An already-set DatabaseHelper.context is kept; only an empty one is filled from
                // the application context.
                DatabaseHelper.context = appContext.getApplicationContext();
            }
            // dbHelper is taken once at initialization, and the shared CounterHolder instance is
            // returned whether or not this block ran.
            dbHelper = HelperHolder.helper;
        }
        // 返回 CounterHolder 中保存的单例实例
        return CounterHolder.counter;
    }
    
    // ==================== 3. 实例方法 ====================
    
    public synchronized void enqueue(PendingPost pendingPost) {
        // A singly linked queue: primary is the head and secondary the tail, and both are null or
        // both are set. Enqueueing A then B gives head A, tail B, and A.next is B.
        PendingPost tail = (PendingPost) secondary;
        if (tail != null) {
            tail.next = pendingPost;
            this.secondary = pendingPost;
        } else {
            if (primary != null) {
                // A head without a tail breaks the invariant, so the method fails rather than
                // losing the existing chain.
                throw new IllegalStateException("Head present, but no tail");
            }
            this.secondary = pendingPost;
            this.primary = pendingPost;
        }
        // Wakes any thread waiting on this object's monitor for a new post; it has to run while
        // the lock is held, which the synchronized method guarantees.
        this.notifyAll();
    }
    
    /**
     * 创建提取器
     */
    public Extractor createExtractor(Object... constructorArgs) {
        Constructor extension = null;
        // Locking on the flag object makes the check, the constructor lookup and the flag update
        // atomic when several threads call at once.
        synchronized (this.secondary) {
            // 如果已经标记为扩展不可用,直接返回null
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    // 获取扩展的构造函数
                    extension = ((ConstructorProvider) this.primary).getConstructor();
                } catch (ClassNotFoundException e) {
                    // 扩展类未找到,标记为不可用
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception e) {
                    // 其他异常转换为运行时异常
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        
        // 扩展不可用时返回null
        if (extension == null) {
            // Returned when the extension class is missing, both on the call that finds this and
            // on every later call, since the flag is never reset.
            return null;
        }

        // Each call builds a new extractor from the cached constructor; wrong arguments or a
        // failing constructor surface as IllegalStateException.
        try {
            // 使用构造函数反射创建提取器实例
            return (Extractor) ((Constructor) extension).newInstance(constructorArgs);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }


    public MediaMetadataCompat getMetadataCompat() {
        // Reads metadata through the controller's field a; a null metadata gives null instead of
        // an empty compat object.
        MediaMetadata metadata = ((f_2) primary).a.getMetadata();
        if (metadata != null) {
            return MediaMetadataCompat.fromMediaMetadata(metadata);
        }
        return null;
    }
    
    /**
     * 检查是否有内容
     */
    public boolean hasContent() {
        // For the text accumulator this is true once anything has been appended and not yet
        // cleared.
        return secondary != null || primary != null;
    }
    
    /**
     * 发送字体获取结果
     */
    public void postResult(TypefaceResult result) {
        // 通过Handler回调字体获取结果
        Handler handler = (Handler) this.secondary;
        // Both callbacks are posted to the handler's thread, so the callback never runs on the
        // thread that produced the result.
        FontRequestCallback callback = (FontRequestCallback) this.primary;
        
        // Result code 0 carries a typeface; any other code is passed on as the failure reason.
        if (result.result == 0) { // 获取成功
            handler.post(new DispatchRunnable(callback, result.typeface, 1));
        } else { // 获取失败
            handler.post(new TaskRunnable(callback, result.result, 1));
        }
    }

    public PermissionRequest collectPermissions(String... permissions) {
        // The varargs are copied into a list; duplicates collapse later in the LinkedHashSets,
        // which keep first-seen order.
        List<String> permissionList = CollectionsKt.listOf(Arrays.copyOf(permissions, permissions.length));
        Fragment fragment = (Fragment) this.secondary;
        
        // 分离标准权限和特殊权限
        LinkedHashSet<String> normalPermissions = new LinkedHashSet<>();
        LinkedHashSet<String> specialPermissions = new LinkedHashSet<>();

        int sdkInt = Build.VERSION.SDK_INT;
        // An activity in primary takes precedence; the fragment is consulted only when primary is
        // null.
        Context context = (FragmentActivity) this.primary;
        int targetSdk;
        if (context != null) {
            targetSdk = context.getApplicationInfo().targetSdkVersion;
        } else {
            // With neither activity nor fragment this throws, because there is no context to read
            // targetSdkVersion from.
            Intrinsics.checkNotNull(fragment);
            targetSdk = fragment.requireContext().getApplicationInfo().targetSdkVersion;
        }

        // 分类权限：特殊权限 vs 标准权限
        for (String permission : permissionList) {
            if (PermissionMapKt.getAllSpecialPermissions().contains(permission)) {
                specialPermissions.add(permission);
            } else {
                normalPermissions.add(permission);
            }
        }

        // 处理后台位置权限兼容性
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION") && (sdkInt == 29 || sdkInt == 30 && targetSdk < 30)) {
            // The condition reads as API 29, or API 30 with targetSdk below 30. A device on API 30
            // with targetSdk 29 moves the permission to the normal set, while targetSdk 30 keeps
            // it special.
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }

        // 处理通知权限兼容性
        if (specialPermissions.contains("android.permission.POST_NOTIFICATIONS") && sdkInt >= 33 && targetSdk >= 33) {
            // Moved only when both the device and the app are at API 33 or higher; for example,
            // targetSdk 32 on an API 33 device leaves it special.
            specialPermissions.remove("android.permission.POST_NOTIFICATIONS");
            normalPermissions.add("android.permission.POST_NOTIFICATIONS");
        }

        // 初始化权限状态跟踪
        PermissionRequest permissionRequest = new PermissionRequest();
        // Starts at -1 with empty result sets, which are filled as the request is processed
        // elsewhere.
        permissionRequest.requestState = -1;
        permissionRequest.grantedPermissions = new LinkedHashSet<>();
        permissionRequest.deniedPermissions = new LinkedHashSet<>();
        permissionRequest.permanentDeniedPermissions = new LinkedHashSet<>();
        permissionRequest.tempPermanentDeniedPermissions = new LinkedHashSet<>();
        new LinkedHashSet<>();
        permissionRequest.forwardPermissions = new LinkedHashSet<>();
        permissionRequest.tempReadMediaPermissions = new LinkedHashSet<>();

        // The activity comes from primary if set, otherwise from the fragment's host activity.
        if (context != null) {
            permissionRequest.activity = context;
        }
        if (context == null && fragment != null) {
            permissionRequest.activity = fragment.requireActivity();
        }

        permissionRequest.fragment = fragment;
        permissionRequest.normalPermissions = normalPermissions;
        permissionRequest.specialPermissions = specialPermissions;
        return permissionRequest;
    }
    
    /**
     * 从队列中取出待处理的PendingPost
     */
    public synchronized PendingPost dequeue() {
        // 获取队列头部元素
        PendingPost pendingPost = (PendingPost) this.primary;
        
        if (pendingPost != null) {
            // 移动到下一个元素
            PendingPost nextPendingPost = pendingPost.next;
            // Advances the head; the removed post keeps its next link, which this method does not
            // clear.
            this.primary = nextPendingPost;
            
            // 如果队列为空，重置尾部引用
            if (nextPendingPost == null) {
                // Clearing the tail with the head restores the empty state enqueue requires.
                this.secondary = null;
            }
        }
        
        // Returns null at once on an empty queue; this method never waits.
        return pendingPost;
    }
    
    public void configureAndRun() {
        FrameTimings config = (FrameTimings) this.secondary;
        // shortDelay becomes max(33, 40) = 40, because 16 × 2.5 = 40; longDelay is then 40 × 2.5 =
        // 100.
        config.longDelay = (long) ((config.shortDelay = Math.max(33L, (long) (16L * 2.5F))) * 2.5F);
        // frameDelay is set to 16 before the update task runs with the new timings.
        config.frameDelay = Math.max(16L, 15L);
        ((UpdateTask) this.primary).run();
    }
    
    public void recycle(Object instance) {
        // 将对象放回当前线程的对象池
        ThreadLocal local = (ThreadLocal) this.primary;
        // If the collector cleared the soft reference, a new empty deque is installed for this
        // thread.
        SoftReference ref = (SoftReference) local.get();
        ArrayDeque stack = (ArrayDeque) ref.get();
        if (stack == null) {
            stack = new ArrayDeque();
            local.set(new SoftReference(stack));
        }

        // The pool holds at most 12 objects per thread; further instances are simply dropped for
        // the garbage collector.
        if (stack.size() < 12) { // 对象池最多保留12个实例
            stack.push(instance);
        }
    }
    
    /**
     * 清空缓冲区
     */
    public void clearBuffer() {
        StringBuilder sb = (StringBuilder) this.secondary;
        if (sb != null) {
            String[] padding = StringUtils.padding;
            // Builders longer than 8192 characters are not returned to the pool, so one large
            // string does not keep a big buffer alive; either way the slot is cleared.
            if (sb.length() <= 8192) {
                sb.delete(0, sb.length());
                StringUtils.builderPool.recycle(sb);
            }
            this.secondary = null;
        }
        // Primary is cleared too, so the accumulator is fully empty and the next append starts a
        // fresh String.
        this.primary = null;
    }
    
    /**
     * 发送消息
     */
    public void sendMessage(int messageId, Bundle broadcastData, Messenger clientMessenger) throws RemoteException {
        // 创建消息并设置数据
        Message broadcastMsg = Message.obtain();
        // The message is filled in and sent through the Messenger in primary, with clientMessenger
        // as the reply target; send throws RemoteException if the receiving side is gone.
        broadcastMsg.what = messageId;
        broadcastMsg.arg1 = 1;
        broadcastMsg.setData(broadcastData);
        broadcastMsg.replyTo = clientMessenger; // 客户端接收Messenger
        
        // 通过服务端Messenger发送消息
        ((Messenger) this.primary).send(broadcastMsg);
    }
    
    /**
     * 启动本地 HTTP 代理服务器
     */
    public void startServer() {
        // 如果服务器已存在，直接返回
        if ((LocalServer) this.secondary != null) {
            // A server already in secondary means this method succeeded before, so it does
            // nothing.
            return;
        }
        
        // 尝试在端口 9978-9998 范围内找到可用端口
        int port = 9978;
        // Tries ports 9978 through 9998, which is 21 ports, one after another.
        while (port < 9999) {
            try {
                // 创建并启动 HTTP 服务器
                NanoHTTPD server = new LocalServer(port);
                this.secondary = server;
                // Starts NanoHTTPD with a 500 ms socket read timeout; a port already in use throws
                // and moves the loop on.
                server.start(500);
                // 设置代理端口
                Proxy.set(port);
                // The proxy port is published only after start succeeded.
                return;
            } catch (Throwable e) {
                // 端口被占用，尝试下一个端口
                this.secondary = null;
                // Secondary is cleared on failure so a later call does not treat a failed server
                // as running; if every port fails, it stays null and no proxy port is set.
                port++;
            }
        }
    }
    
    /**
     * 获取指定轨道类型的输出
     *
     * @param id 轨道类型
     * @return 轨道输出
     */
    public TrackOutput getTrackOutput(int id) {
        // 遍历轨道类型数组查询目标轨道
        int[] trackArray = (int[]) this.primary;
        // primary and secondary are parallel arrays: the first index whose track type equals id
        // selects the SampleQueue at the same index.
        for (int i = 0; i < trackArray.length; i++) {
            if (id == trackArray[i]) {
                return ((SampleQueue[]) this.secondary)[i];
            }
        }

        // 未匹配轨道类型时返回丢弃数据的输出
        androidx.media3.common.util.Log.w("BaseMediaChunkOutput", "Unmatched track of type: " + id);
        // An unmatched type gets an output that throws its data away instead of failing the
        // extraction.
        return new DiscardingTrackOutput();
    }
    
    /**
     * 获取完整的文本内容
     * 将StringBuilder中的内容转为字符串存入primary字段
     */
    public String flushText() {
        if (this.secondary != null) {
            // Collapses the builder into a String in primary and returns the builder to the pool;
            // afterwards secondary is null and primary holds the full text.
            this.primary = ((StringBuilder) this.secondary).toString();

            // 归还StringBuilder
            StringUtils.releaseBuilder((StringBuilder) this.secondary);
            this.secondary = null;

            return (String) this.primary;
        }

        // 如果字符串构建器不存在 检查是否已有字符串内容
        if (this.primary != null) {
            // A single append was kept as a plain String and is returned without any copying.
            return (String) this.primary;
        }

        // 默认返回空字符串
        return "";
    }
    
    /**
     * 为表情符号添加跨度
     */
    @Override
    public boolean a(CharSequence sequence, int start, int end, TypefaceEmojiRasterizer rasterizer) {
        // 标志位4置位时不添加跨度
        if (rasterizer.isPreferredSystemRender()) {
            // A glyph the system should draw gets no span, and returning true keeps processing the
            // remaining emoji.
            return true;
        }
        if ((UnprecedentedSpannable) this.primary == null) {
            // Wrapped lazily on the first span; a Spannable input is wrapped directly, so spans
            // land on the caller's text, while other input is copied into a SpannableString.
            this.primary = new UnprecedentedSpannable(sequence instanceof Spannable ? (Spannable) sequence : new SpannableString(sequence));
        }
        ((SpanFactory) this.secondary).getClass();
        // Each emoji gets its own span over start to end, drawn by the rasterizer.
        TypefaceEmojiSpan span = new TypefaceEmojiSpan(rasterizer);
        ((UnprecedentedSpannable) this.primary).setSpan(span, start, end, 33);
        // Always returns true, so processing continues through the whole sequence.
        return true;
    }
    
    public synchronized SQLiteDatabase openDatabase() {
        // A reference count: only the move from 0 to 1 opens the database, and later calls reuse
        // it. Two opens and one close leave it open.
        if (((java.util.concurrent.atomic.AtomicInteger) this.primary).incrementAndGet() == 1) {
            // 首次打开时获取可写数据库
            this.secondary = dbHelper.getWritableDatabase();
        }
        return (SQLiteDatabase) this.secondary;
    }
    /**
     * 检查是否已设置
     */
    public boolean isSet() {
        // True whenever secondary is non-null.
        return (Boolean) this.secondary != null;
    }
    
    /**
     * Same String-then-builder scheme as appendString: appendString("ab") then appendChar('c')
     * leaves "abc" in a borrowed builder.
     */
    public void appendChar(char c) {
        if (this.secondary != null) {
            // StringBuilder模式
            ((StringBuilder) this.secondary).append(c);
        } else if (this.primary != null) {
            // 从String切换到StringBuilder
            this.secondary = StringUtils.borrowBuilder();
            ((StringBuilder) this.secondary).append((String) this.primary);
            // Primary is cleared after copying so the text lives in only one slot; flushText and
            // toString check the builder first.
            this.primary = null;
            ((StringBuilder) this.secondary).append(c);
        } else {
            // 首次写入
            this.primary = String.valueOf(c);
        }
    }
    
    /**
     * 追加字符串
     * 单段内容用String保存 多段内容改用StringBuilder拼接
     */
    public void appendString(String str) {
        // The first piece stays a String with no builder; the second borrows one. For example, "a"
        // then "b" gives primary null and a builder holding "ab".
        if (this.secondary != null) {
            // 直接追加到已存在的StringBuilder
            ((StringBuilder) this.secondary).append(str);
        } else if (this.primary != null) {
            // 从String切换到StringBuilder
            this.secondary = StringUtils.borrowBuilder();
            ((StringBuilder) this.secondary).append((String) this.primary);
            this.primary = null;
            ((StringBuilder) this.secondary).append(str);
        } else {
            // 首次写入 直接使用String
            this.primary = str;
        }
    }
    
    public synchronized void closeDatabase() {
        try {
            // Only the close that brings the count to 0 closes the database; errors during close
            // are swallowed.
            if (((java.util.concurrent.atomic.AtomicInteger) this.primary).decrementAndGet() == 0) {
                ((SQLiteDatabase) this.secondary).close();
            }
        } catch (Throwable ignored) {
        }
    }
    
    @Override
    public Object getResult() {
        // Stays null when no span was added, for example when every emoji was left to system
        // rendering.
        return (UnprecedentedSpannable) this.primary;
    }
    
    /**
     * 从对象池中获取实例
     * 使用ThreadLocal保存每个线程的对象池 池为空时由Supplier创建新对象
     */
    public Object obtain() {
        ThreadLocal local = (ThreadLocal) this.primary;
        // 获取当前线程的对象池
        ArrayDeque stack = (ArrayDeque) ((SoftReference) local.get()).get();
        if (stack == null) {
            stack = new ArrayDeque();
            local.set(new SoftReference(stack));
        }
        // Last in, first out: the most recently recycled object is handed out first.
        if (!stack.isEmpty()) {
            // 从对象池中弹出对象
            return stack.pop();
        }
        // 创建新的对象
        return ((Supplier) this.secondary).get();
    }
    
    /**
     * 处理窗口边距并分发给所有子视图
     */
    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        ViewGroup viewGroup = (ViewPager) this.secondary;
        // Insets go to the pager itself first; if it consumes them, the children are skipped.
        InsetsCompat windowInfo = InsetsDispatcher.onApplyWindowInsets(view, insets);
        // 边距已被消费时直接返回
        if (windowInfo.impl.isConsumed()) {
            return windowInfo;
        }
        Rect ret = (Rect) this.primary;
        // Starts from the window values, which only shrink below as children report.
        ret.left = windowInfo.getLeft();
        ret.top = windowInfo.getTop();
        ret.right = windowInfo.getRight();
        ret.bottom = windowInfo.getBottom();
        // 遍历所有子视图并分发窗口边距
        int childCount = viewGroup.getChildCount();
        // Every child receives the same windowInfo, so one child consuming insets does not reduce
        // what its siblings get.
        for (int i = 0; i < childCount; i++) {
            InsetsCompat childInsets = InsetsDispatcher.dispatchApplyWindowInsets(viewGroup.getChildAt(i), windowInfo);
            // 各边取最小值
            ret.left = Math.min(childInsets.getLeft(), ret.left);
            ret.top = Math.min(childInsets.getTop(), ret.top);
            ret.right = Math.min(childInsets.getRight(), ret.right);
            ret.bottom = Math.min(childInsets.getBottom(), ret.bottom);
        }
        // 使用计算后的值创建新的边距
        return windowInfo.replaceInsets(ret.left, ret.top, ret.right, ret.bottom);
    }
    
    public void selectTab(int position) {
        FragmentManager fragmentManager = (FragmentManager) this.primary;
        
        // 使用事务管理器处理Fragment切换
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        
        // 查找当前选中的Fragment
        String currentTag = "android:switcher:" + position;
        // Fragments are found by the tag "android:switcher:" plus the position, so the same tab is
        // reused across calls.
        Fragment currentFragment = fragmentManager.findFragmentByTag(currentTag);
        FragmentManager transactionManager = fragmentManager;
        
        // 创建新的Fragment实例（如果需要）
        if (currentFragment == null) {
            ViewGroup container = (ViewGroup) this.secondary;
            int containerId = container.getId();
            
            // 根据位置创建不同的Fragment
            if (position == 0) {
                currentFragment = new PrimaryTabFragment();
            } else if (position == 1) {
                currentFragment = new SecondaryTabFragment();
            } else {
                currentFragment = null;
            }
            
            String newTag = Concat.withPrefix(position, "android:switcher:");
            // Added under the same tag scheme so the next call for this position finds it instead
            // of creating another.
            transaction.add(containerId, currentFragment, newTag);
        } else {
            FragmentManager owner = currentFragment.getFragmentManager();
            // A fragment owned by another manager cannot be shown through this transaction.
            if (owner != null && owner != transactionManager) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                        + currentFragment.toString() + " is already attached to a FragmentManager.");
            }
            // 显示已存在的Fragment
            transaction.show(currentFragment);
        }
        
        // 隐藏之前的Fragment
        Fragment previousFragment = fragmentManager.getPrimaryNavigationFragment();
        if (previousFragment != null) {
            FragmentManager owner = previousFragment.getFragmentManager();
            if (owner != null && owner != transactionManager) {
                throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                        + previousFragment.toString() + " is already attached to a FragmentManager.");
            }
            // The current primary navigation fragment is hidden so only the selected tab stays
            // visible.
            transaction.hide(previousFragment);
        }
        
        // 设置主Fragment
        FragmentManager currentOwner = currentFragment.getFragmentManager();
        if (currentOwner != null && currentOwner != transactionManager) {
            throw new IllegalStateException("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment "
                    + currentFragment.toString() + " is already attached to a FragmentManager.");
        }
        // The selected fragment becomes the primary navigation fragment, which the next call
        // hides. The transaction is then run immediately and does not throw after state has been
        // saved.
        transaction.setPrimaryNavigationFragment(currentFragment);
        
        // 提交事务
        transaction.setReorderingAllowed(true);
        // 执行事务
        transaction.commitNowAllowingStateLoss();
    }
    
    @Override
    public void onCancel() {
        ((Animator) this.primary).end();
        // The log line is built only when verbose FragmentManager logging is enabled.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + (W_2) this.secondary + " has been canceled.");
        }
    }
    
    @Override
    public String toString() {
        // Kind 6 prints the two Insets as lower and upper bounds; kind 11 prints the accumulated
        // text without releasing the builder, unlike flushText.
        if (this.kind == 6) {
            return "Bounds{lower=" + (Insets) this.primary + " upper=" + (Insets) this.secondary + "}";
        } else if (this.kind == 11) {
            // 有StringBuilder时返回其内容 否则返回String或空串
            if (this.secondary != null) {
                return ((StringBuilder) this.secondary).toString();
            } else {
                return this.primary != null ? (String) this.primary : "";
            }
        }
        return super.toString();
    }
    
    /**
     * 下载文件
     */
    public void download() {
        // Primary is the target file and secondary the URL; every outcome is reported on the main
        // thread through a UiCallback.
        File file = (File) this.primary;
        try {
            String url = (String) this.secondary;
            Request request = new Request.Builder()
                    .url(url)
                    .tag(url)
                    .build();

            try (Response response = HttpClients.client().newCall(request).execute()) {
                FileUtils.prepareFile(file);

                // A missing Content-Length becomes 0, which turns off the percent progress and the
                // size check; a malformed value throws and is reported as a failure.
                long contentLength = Long.parseLong(response.header("Content-Length", "0"));
                InputStream inputStream = response.body().byteStream();
                // The stream is fully written before verification, and writeStream closes it.
                writeStream(inputStream, contentLength);

                // 下载结束后回调主线程
                if (verifyApkFile(file, contentLength)) {
                    // Verification failure is reported with its own IOException, so a bad file and
                    // a network error both reach the failure callback.
                    App.runOnMain(new UiCallback((Object) this, 7));
                } else {
                    App.runOnMain(new UiCallback(this, new IOException("APK file verification failed")));
                }
            }
        } catch (Exception e) {
            // 回调主线程通知下载失败
            App.runOnMain(new UiCallback(this, e));
        }
    }
    
    /**
     * 写入数据流
     */
    public void writeStream(InputStream bufferedReader, long contentLength) throws IOException {
        // 创建缓冲输入流和输出流
        try (BufferedInputStream bufferedInput = new BufferedInputStream(bufferedReader);
             FileOutputStream outputStream = new FileOutputStream((File) this.primary)) {
            // Copies in 4096-byte chunks, posting one progress callback to the main thread per
            // chunk, even when the percentage has not changed.
            byte[] buffer = new byte[4096];
            long totalRead = 0;
            while (true) {
                int bytesRead = bufferedInput.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                // With contentLength 10000, progress after each chunk is 40, 81 and finally 100;
                // an unknown length reports 0 throughout.
                totalRead += bytesRead;
                outputStream.write(buffer, 0, bytesRead);
                // 计算下载进度百分比
                int progress = contentLength > 0 ? (int) (totalRead * 100.0 / contentLength) : 0;
                // 回调主线程更新进度
                App.runOnMain(new UiCallback(this, progress));
            }
        }
    }
}
