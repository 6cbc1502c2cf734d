/*
 * Wraps a target object, an argument and an integer action code in one Runnable, so that many
 * unrelated small jobs can be posted through a single class. run() switches on the action, casts
 * target and argument to the types that case needs, and does the work. The work covers player
 * internals, notification artwork, search history, a backup restore, barcode scan results, RTSP
 * message handling, danmaku loading and address pools. The larger jobs sit inline in run();
 * actions 13 to 28 call private helpers, and any other value falls to the default list sync. The
 * three fields are final, so all changed state belongs to the target, the argument or the classes
 * they reach. A caller that pairs an action with the wrong object types gets a ClassCastException
 * when run() executes.
 */
package app.dispatch;

import app.analytics2.ComponentHolder;
import app.analytics2.FileUtils;
import app.backup.RestoreCallback;
import app.cache.AppCache;
import app.decode.DecodeOptions;
import app.callback.CallbackTask;
import app.config.ConfigCallback;
import app.core.MultiTypeHolder;
import app.events.HolderWrapper;
import app.fragment.HistoryFragment;
import app.fragment.TextTarget;
import app.listener.ClickHandler;
import app.media.extractor.ConfigHost;
import app.media.extractor.DispatchAdapter;
import app.popup.HistoryPopup;
import app.prefs.Prefs;
import app.rotation.RotationEvent;
import app.runnable.DelayedTask;
import app.util.AppHelper;
import app.util.MediaUtils;
import app.util.Utils;

import B0.d;
import B0.h;
import B0.i;

import M0.Z_2;

import S0.S_2;
import S0.U_2;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Format;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.SeekMap;
import androidx.media3.ui.PlayerView;

import com.android.moviecat.App;
import com.android.moviecat.R;
import com.android.moviecat.bean.Backup;
import com.android.moviecat.bean.Config;
import com.android.moviecat.bean.Danmaku;
import com.android.moviecat.bean.History;
import com.android.moviecat.bean.Keep;
import com.android.moviecat.service.PlaybackService;
import com.android.moviecat.ui.activity.CollectActivity;
import com.android.moviecat.ui.activity.HomeActivity;
import com.android.moviecat.ui.adapter.RecordAdapter;
import com.android.moviecat.ui.adapter.WordAdapter;
import com.github.catvod.Proxy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableCollection;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import k0.N_2;
import k0.p0_2;

import master.flame.danmaku.ui.widget.DanmakuView;

import z4.H_2;
import z4.J_2;
import z4.K_2;
import z4.c0_2;
import z4.h0_2;

/**
 * Each instance is one job; the action chosen in the constructor fixes both the work and the
 * runtime types that target and argument must have.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run(); values 0 to 28 have their own case and every other value,
     * negatives included, reaches the default Keep.sync branch.
     */
    public final int action;
    /**
     * Untyped receiver of the job, cast inside the case chosen by action; it is never reassigned
     * after construction.
     */
    public final Object target;
    public final Object argument;

    /**
     * Parameters arrive as target, argument, action while the fields are declared action first, so
     * callers must pass the code last.
     */
    public TaskRunner(Object target, Object argument, int switchingField) {
        this.action = switchingField;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Hands the argument, cast to SeekMap, to the target's C method; a target of any other type
     * fails with ClassCastException here.
     */
    private void attachController() {
        ((Z_2) target).C((SeekMap) argument);
    }

    /**
     * Loads the notification artwork as a bitmap, caches it under the current artwork URL and
     * reposts the notification built from the same builder. Any failure, including a failed load,
     * is printed and the notification is left as it was.
     */
    private void loadArtwork() {
        PlaybackService service = (PlaybackService) target;
        NotificationCompat.Builder builder = (NotificationCompat.Builder) argument;
        try {
            HashMap cache = service.artworkCache;
            String key = PlaybackService.artworkUrl();
            BaseRequestOptions options = Glide.with(service).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // getClass() serves only as a null check; its result is discarded.
            options.getClass();
            // DecodeOptions.FLAG is set to true on the options before the model built from the
            // artwork URL is loaded.
            RequestBuilder request = ((RequestBuilder) options.set(DecodeOptions.FLAG, Boolean.TRUE))
                    .load(MediaUtils.buildGlideModel(PlaybackService.artworkUrl()));
            // future.get() on the next line blocks the running thread until the bitmap is ready or
            // the load fails.
            FutureTarget future = request.submit();
            cache.put(key, (Bitmap) future.get());
            // The bitmap is read back from the cache under a freshly fetched artworkUrl() instead
            // of reusing key.
            PlaybackService.applyArtwork(builder, (Bitmap) service.artworkCache.get(PlaybackService.artworkUrl()));
            // The builder is rebuilt after the artwork is applied, so the reposted notification
            // carries the new image.
            AppHelper.repostNotification(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a most-recent-first search history of at most eight entries and persists it as JSON.
     * Saving "c" into [a,b,c] removes "c" and reinserts it, giving [c,a,b]. Saving "z" into eight
     * entries gives nine, and index 8, the oldest, is dropped.
     */
    private void saveKeyword() {
        CollectActivity activity = (CollectActivity) target;
        String keyword = (String) argument;
        RecordAdapter adapter = activity.recordAdapter;
        List items = adapter.items;
        // remove(Object) deletes only the first equal entry, which is enough because each save
        // keeps the list free of duplicates.
        items.remove(keyword);
        items.add(0, keyword);
        // One insertion adds at most one item, so a single remove(8) is enough to restore the cap
        // of eight.
        if (items.size() > 8) {
            items.remove(8);
        }
        adapter.notifyDataSetChanged();
        ((CollectActivity) adapter.callback).onRecordCount(items.size());
        // Prefs.put receives the serialized list and the string "keyword".
        Prefs.put(App.instance.gson.toJson(items), "keyword");
    }

    /**
     * Replaces the hot-word list with at most the first 20 words: 35 words keep 20, 5 keep all 5,
     * and an empty list clears the adapter.
     */
    private void showHotWords() {
        app.search.CollectCallback callback = (app.search.CollectCallback) target;
        List words = (List) argument;
        WordAdapter adapter = ((CollectActivity) callback.owner).wordAdapter;
        ArrayList items = adapter.items;
        items.clear();
        // addAll copies from the subList view, so later changes to words do not reach the
        // adapter's list.
        items.addAll(words.subList(0, Math.min(words.size(), 20)));
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts a RotationEvent only when the new configuration's orientation differs from the stored
     * one, then stores it; repeated callbacks with the same orientation post nothing.
     */
    private void checkOrientation() {
        HomeActivity activity = (HomeActivity) target;
        Configuration configuration = (Configuration) argument;
        int current = activity.orientation;
        int orientation = configuration.orientation;
        if (current != orientation) {
            activity.orientation = orientation;
            RotationEvent.post();
        }
    }

    private void forwardSource() {
        MultiTypeHolder holder = (MultiTypeHolder) target;
        // The argument is passed unchanged to the g field of the holder's secondary object.
        p0_2 source = (p0_2) argument;
        ((S0.d) holder.secondary).g.a(source);
    }

    private void handleSource() {
        ((U_2) target).a((p0_2) argument);
    }

    /**
     * Stores the new video size on the player first, then queues the notification, so anything the
     * queued event reads from player.j0 already sees the new size.
     */
    private void notifyVideoSize() {
        S_2 dispatcher = (S_2) target;
        p0_2 videoSize = (p0_2) argument;
        w0.y_2 listener = dispatcher.c;
        int sdkInt = n0.B_2.a;
        w0.B_2 player = listener.i;
        player.j0 = videoSize;
        // Queues event 25 with a DispatchAdapter carrying the size and code 26.
        player.n.e(25, new DispatchAdapter(videoSize, 26));
    }

    /**
     * Takes one event time from the collector and passes it both as the first argument of S and
     * inside the x0.e_2 payload that carries the decoder name.
     */
    private void notifyDecoderReleased() {
        S_2 dispatcher = (S_2) target;
        String decoderName = (String) argument;
        w0.y_2 listener = dispatcher.c;
        int sdkInt = n0.B_2.a;
        x0.o_2 collector = listener.i.t;
        x0.a_2 eventTime = collector.R();
        collector.S(eventTime, 1019, new x0.e_2(eventTime, decoderName, 1));
    }

    /**
     * Swaps in a new SurfaceTexture and a Surface wrapping it. Listeners are switched to the new
     * surface before the old texture and surface are released, so none is left holding a released
     * surface. On the first call both old values are null and nothing is released.
     */
    private void replaceSurface() {
        T0.k_2 renderer = (T0.k_2) target;
        SurfaceTexture texture = (SurfaceTexture) argument;
        SurfaceTexture oldTexture = renderer.q;
        Surface oldSurface = renderer.r;
        Surface surface = new Surface(texture);
        // Both fields are replaced before any listener runs, so a listener that reads the renderer
        // sees the new texture and surface.
        renderer.q = texture;
        renderer.r = surface;
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
        // the loop cause no ConcurrentModificationException.
        for (w0.y_2 listener : (CopyOnWriteArrayList<w0.y_2>) renderer.i) {
            listener.i.u0(surface);
        }
        if (oldTexture != null) {
            oldTexture.release();
        }
        if (oldSurface != null) {
            oldSurface.release();
        }
    }

    /**
     * Passes the config to the host's callback only when both are non-null and the config is not
     * empty; otherwise nothing happens. An exception from isEmpty or setConfig is printed and
     * shown in a toast with its message, and a failure of the toast itself is only printed.
     */
    private void applyConfig() {
        ConfigHost host = (ConfigHost) target;
        Config config = (Config) argument;
        ConfigCallback callback = (ConfigCallback) host.callback;
        if (callback != null && config != null) {
            try {
                if (!config.isEmpty()) {
                    callback.setConfig(config);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    AppHelper.toast("\u914d\u7f6e\u5207\u6362\u5931\u8d25: " + e.getMessage());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the first history entry in a popup. histories must not be empty, because get(0) throws
     * otherwise. Nothing happens while fragment.getActivity() returns null.
     */
    private void showHistoryPopup() {
        Fragment fragment = (HistoryFragment) target;
        List histories = (List) argument;
        if (fragment.getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();
            History history = (History) histories.get(0);
            HistoryPopup popup = new HistoryPopup(activity, history);
            // The handler comes from the newly built popup, so the later
            // removeCallbacksAndMessages clears only that popup's queue.
            Handler handler = (Handler) popup.handler;
            PopupWindow previous = (PopupWindow) popup.window;
            // A window that is already showing is dismissed before a new one replaces it.
            if (previous != null && previous.isShowing()) {
                popup.dismiss();
            }
            View view = LayoutInflater.from(activity).inflate(R.layout.popup_history, null);
            // The view is stored on the popup before the texts and listener are set, because every
            // later step reaches it through popup.view.
            popup.view = view;
            TextView titleView = (TextView) view.findViewById(R.id.popup_title);
            TextView nameView = (TextView) ((View) popup.view).findViewById(R.id.popup_name);
            titleView.setText(R.string.last_watched);
            nameView.setText(history.getVodName());
            ((View) popup.view).setOnClickListener(new ClickHandler(popup, 8));
            ((View) popup.view).setAlpha(0.0F);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width and height; true makes the
            // window focusable.
            PopupWindow window = new PopupWindow((View) popup.view, -2, -2, true);
            popup.window = window;
            window.setBackgroundDrawable(null);
            ((PopupWindow) popup.window).setOutsideTouchable(true);
            ((PopupWindow) popup.window).showAtLocation(activity.getWindow().getDecorView(), 17, 0, 0);
            // Fades alpha from 0 to 1 over 300 ms with a decelerating curve.
            ObjectAnimator animator = ObjectAnimator.ofFloat((View) popup.view, "alpha", new float[]{0.0F, 1.0F});
            animator.setDuration(300L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            // Clearing earlier callbacks first means only the new DelayedTask is pending, and it
            // fires 2500 ms after this show.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new DelayedTask(popup, 24), 2500L);
        }
    }

    private void deliverText() {
        ((TextTarget) target).onText((String) argument);
    }

    /**
     * Publishes the argument as a one-element unmodifiable list. A null argument throws
     * NullPointerException before resetSpiderPool is called.
     */
    private void publishAddress() {
        ComponentHolder holder = (ComponentHolder) target;
        // The string is wrapped in a one-element array and checked with requireNonNull before it
        // is added to a list of capacity one.
        Object[] values = {(String) argument};
        ArrayList list = new ArrayList<>(1);
        Object value = values[0];
        Objects.requireNonNull(value);
        list.add(value);
        // The list passed on is unmodifiable, so resetSpiderPool cannot add to or remove from it.
        holder.resetSpiderPool(Collections.unmodifiableList(list));
    }

    /**
     * Merges the given addresses with every LAN candidate into one pool without duplicates. Any
     * address already in the list that equals a candidate appears once.
     */
    private void publishAddresses() {
        ComponentHolder holder = (ComponentHolder) target;
        ArrayList addresses = (ArrayList) argument;
        HashSet set = new HashSet<>(addresses);
        String host = "http://" + Utils.getLanAddress() + ":" + Proxy.getPort();
        String prefix = host.substring(0, host.lastIndexOf(".") + 1);
        // every host of the local /24 subnet on port 9978
        for (int index = 1; index < 256; index++) {
            // Candidates run from .1 to .255, so .0 is never added and the device's own address is
            // included.
            set.add(prefix + index + ":9978");
        }
        // The HashSet gives no defined order, so the pool order does not follow the input list.
        holder.resetSpiderPool(new ArrayList<>(set));
    }

    /**
     * Flag 1 is InputMethodManager.SHOW_IMPLICIT.
     */
    private void showKeyboard() {
        ((InputMethodManager) target).showSoftInput((View) argument, 1);
    }

    @Override
    public final void run() {
        // Each case casts target and argument to its own types and returns at once; cases 13 to 28
        // delegate to the helpers above.
        switch (action) {
            case 0:
                {
                    h reference = (h) target;
                    Format format = (Format) argument;
                    i manager = reference.n;
                    // Runs only when manager.p is nonzero and reference.m is false; otherwise the
                    // format is dropped and nothing is registered.
                    if (manager.p != 0 && !reference.m) {
                        Looper looper = manager.t;
                        // getClass() serves as a null check on the looper before it is passed to
                        // manager.f.
                        looper.getClass();
                        // The result of manager.f is stored on the reference before the reference
                        // is added to manager.n, so whatever reads the set finds l already
                        // assigned.
                        reference.l = manager.f(looper, reference.i, format, false);
                        manager.n.add(reference);
                    }
                    return;
                }
            case 1:
                {
                    C0.q_2 loader = (C0.q_2) target;
                    C0.j_2 playlist = (C0.j_2) argument;
                    s2.c_2 holder = loader.m;
                    Uri url = playlist.w;
                    ((D0.b_2) ((C0.k_2) holder.l).l.n.get(url)).c(true);
                    return;
                }
            case 2:
                {
                    // Target is a gzip archive that is unpacked into a file named "restore" in the
                    // cache directory and then read as JSON.
                    File archive = (File) target;
                    RestoreCallback callback = (RestoreCallback) argument;
                    File file = new File(FileUtils.getCacheDir(), "restore");
                    MediaUtils.gunzipFile(archive, file);
                    String json = "";
                    try {
                        // A read failure is swallowed, leaving json as initialised before the
                        // Backup is parsed.
                        json = FileUtils.read(new FileInputStream(file));
                    } catch (Exception ignored) {
                    }
                    Backup backup = Backup.objectFrom(json);
                    // A backup whose config is empty is not restored: callback code 1 is posted
                    // and the unpacked file stays in the cache directory.
                    if (backup.getConfig().isEmpty()) {
                        Objects.requireNonNull(callback);
                        App.runOnMain(new CallbackTask(callback, 1));
                    } else {
                        // Restores before deleting the unpacked file, then posts callback code 4;
                        // requireNonNull makes a null callback throw before anything is posted.
                        backup.restore();
                        FileUtils.delete(file);
                        Objects.requireNonNull(callback);
                        App.runOnMain(new CallbackTask(callback, 4));
                    }
                    return;
                }
            case 3:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 4:
                {
                    D0.b_2 tracker = (D0.b_2) target;
                    Uri url = (Uri) argument;
                    // Flag s is cleared before f(url) runs, so f sees it already reset.
                    tracker.s = false;
                    tracker.f(url);
                    return;
                }
            case 5:
                // Writes the argument bytes to the target file through FileUtils.
                FileUtils.write((File) target, (byte[]) argument);
                return;
            case 6:
                ((D4.t_2) target).o((ImmutableCollection) argument);
                return;
            case 7:
                ((ImageView) ((PlayerView) target).findViewById(androidx.media3.ui.R.id.exo_image)).setImageBitmap((Bitmap) argument);
                return;
            case 8:
                {
                    AppCache callback = (AppCache) target;
                    H4.b_2 barcode = (H4.b_2) argument;
                    Result result = barcode.a;
                    // The capture object supplies the activity that receives the result and the d
                    // flag that decides whether a preview image is saved.
                    H4.n_2 capture = (H4.n_2) callback.value;
                    Activity activity = capture.a;
                    String absolutePath;
                    // Only when capture.d is set is the frame turned into an image file; otherwise
                    // no image path is added.
                    if (capture.d) {
                        H4.A_2 source = barcode.b;
                        H4.x_2 raw = source.a;
                        int rotation = source.c;
                        Rect rect = new Rect(0, 0, raw.a, raw.b);
                        // By the YuvImage constructor order, raw.c holds the pixel data, source.b
                        // the format, and raw.a and raw.b the width and height; null strides lets
                        // the format's defaults apply.
                        YuvImage image = new YuvImage(raw.c, source.b, raw.a, raw.b, null);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // The whole frame is compressed to JPEG at quality 90 so that
                        // BitmapFactory can decode it.
                        image.compressToJpeg(rect, 90, stream);
                        byte[] jpeg = stream.toByteArray();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // inSampleSize 2 halves both dimensions, so a 1280x720 frame decodes to
                        // 640x360.
                        options.inSampleSize = 2;
                        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
                        // A rotation of 90 turns the 640x360 bitmap into 360x640; with rotation 0
                        // the decoded bitmap is kept as it is.
                        if (rotation != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotation);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                                    false);
                        }
                        try {
                            // The image goes to a temporary file named with prefix barcodeimage
                            // and suffix .jpg in the activity's cache directory, at JPEG quality
                            // 100.
                            File file = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                            FileOutputStream output = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                            output.close();
                            absolutePath = file.getAbsolutePath();
                        } catch (IOException e) {
                            Log.w("n", "Unable to create temporary file and store bitmap! " + e);
                            // On an IOException only a warning is logged, and the result is still
                            // returned without the image path.
                            absolutePath = null;
                        }
                    } else {
                        absolutePath = null;
                    }
                    // The intent carries the decoded text and format under the SCAN action, with
                    // optional extras added only when their data exists.
                    Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                    // 524288 is the int value 0x80000 passed to addFlags.
                    intent.addFlags(524288);
                    intent.putExtra("SCAN_RESULT", result.getText());
                    intent.putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().toString());
                    byte[] rawBytes = result.getRawBytes();
                    // Raw bytes are attached only when present and non-empty.
                    if (rawBytes != null && rawBytes.length > 0) {
                        intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                    }
                    Map resultMetadata = result.getResultMetadata();
                    if (resultMetadata != null) {
                        ResultMetadataType type = ResultMetadataType.UPC_EAN_EXTENSION;
                        if (resultMetadata.containsKey(type)) {
                            intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", resultMetadata.get(type).toString());
                        }
                        Number orientation = (Number) resultMetadata.get(ResultMetadataType.ORIENTATION);
                        if (orientation != null) {
                            intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                        }
                        String level = (String) resultMetadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                        if (level != null) {
                            intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", level);
                        }
                        Iterable segments = (Iterable) resultMetadata.get(ResultMetadataType.BYTE_SEGMENTS);
                        if (segments != null) {
                            int index = 0;
                            // Segments are numbered from 0 in iteration order, giving
                            // SCAN_RESULT_BYTE_SEGMENTS_0, _1 and so on.
                            for (byte[] segment : (Iterable<byte[]>) segments) {
                                intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + index, segment);
                                index++;
                            }
                        }
                    }
                    if (absolutePath != null) {
                        intent.putExtra("SCAN_RESULT_IMAGE_PATH", absolutePath);
                    }
                    // -1 is Activity.RESULT_OK; the result is set before capture.a() is called.
                    activity.setResult(-1, intent);
                    capture.a();
                    return;
                }
            case 9:
                {
                    // RTSP message received: a response to a pending request, or a request from the server
                    J4.b_2 listener = (J4.b_2) target;
                    J_2 lines = (J_2) argument;
                    I0.n_2 client = (I0.n_2) listener.m;
                    client.getClass();
                    D.d sender = client.q;
                    SparseArray pending = client.p;
                    Pattern statusPattern = I0.C_2.b;
                    // A first line that matches the status pattern is a response; any other first
                    // line is handled by the else branch as a request.
                    if (statusPattern.matcher((CharSequence) lines.get(0)).matches()) {
                        Matcher matcher = statusPattern.matcher((CharSequence) lines.get(0));
                        // The pattern is matched again on a new matcher because group() can only
                        // be read after matches() has succeeded on that same matcher.
                        n0.b_2.e(matcher.matches());
                        String statusText = matcher.group(1);
                        statusText.getClass();
                        int status = Integer.parseInt(statusText);
                        int separator = lines.indexOf("");
                        n0.b_2.e(separator > 0);
                        List headerLines = lines.subList(1, separator);
                        HolderWrapper headerBuilder = new HolderWrapper(7);
                        headerBuilder.addHeaders(headerLines);
                        I0.o_2 headers = new I0.o_2(headerBuilder);
                        String lineSeparator = I0.C_2.h;
                        Joiner joiner = Joiner.on(lineSeparator);
                        separator++;
                        String body = joiner.join(lines.subList(separator, lines.size()));
                        // CSeq is read before the try block, so a missing or non-numeric CSeq
                        // throws out of run() instead of being reported through the client.
                        String cseqText = headers.b("CSeq");
                        cseqText.getClass();
                        int cseq = Integer.parseInt(cseqText);
                        I0.q_2 errorListener = client.i;
                        // A response whose CSeq has no pending request is ignored; removing the
                        // entry makes a repeated response with that CSeq ignored too.
                        I0.D_2 request = (I0.D_2) pending.get(cseq);
                        if (request != null) {
                            pending.remove(cseq);
                            int method = request.b;
                            Exception error;
                            try {
                                // Status 200 goes to the per-method switch; 401, 461, 301 and 302
                                // get their own handling; any other status reports the text of
                                // I0.C_2.g(method) followed by the code, such as that text plus "
                                // 404".
                                if (status != 200) {
                                    if (status != 401) {
                                        if (status != 461) {
                                            if (status != 301 && status != 302) {
                                                I0.n_2.a(client, new d(I0.C_2.g(method) + " " + status));
                                                return;
                                            }
                                            // A redirect resets client.y to 0 unless it is -1.
                                            if (client.y != -1) {
                                                client.y = 0;
                                            }
                                            String location = headers.b("Location");
                                            if (location == null) {
                                                errorListener.g("Redirection without new location.", null);
                                                return;
                                            }
                                            // client.r takes the new location, and client.t is
                                            // replaced only when I0.C_2.d returns user info for
                                            // that URI.
                                            A0.v_2 userInfo = I0.C_2.d(client.r = Uri.parse(location));
                                            if (userInfo != null) {
                                                client.t = userInfo;
                                            }
                                            Uri uri = client.r;
                                            String session = client.u;
                                            sender.getClass();
                                            // Resends the request with code 2 and an Accept:
                                            // application/sdp header to the new URI, the same
                                            // request the method 4 branch sends.
                                            sender.z(sender.m(2, session,
                                                    h0_2.b(1, new Object[]{"Accept", "application/sdp"}, null), uri));
                                            return;
                                        }
                                        String message = I0.C_2.g(method) + " " + status;
                                        String transport = request.c.b("Transport");
                                        transport.getClass();
                                        // For 461, method 10 with a Transport header lacking "TCP"
                                        // is reported as I0.v_2; every other case is reported as
                                        // d. A request without a Transport header throws at
                                        // getClass().
                                        I0.n_2.a(client, method == 10 && !transport.contains("TCP")
                                                ? new I0.v_2(message) : new d(message));
                                        return;
                                    }
                                    // A 401 is answered only when client.t is set and client.A is
                                    // still false; setting A means a second 401 goes to the error
                                    // report below.
                                    if (client.t != null && !client.A) {
                                        J_2 challenges = headers.a.d(I0.o_2.a("WWW-Authenticate"));
                                        if (challenges.isEmpty()) {
                                            // An N_2 thrown here is caught below and reported
                                            // through the client as an error.
                                            throw N_2.b("Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        // stops at the first challenge of type 2, otherwise keeps the last one
                                        for (int index = 0; index < challenges.size()
                                                && (client.x = I0.C_2.e((String) challenges.get(index))).b != 2; index++) {
                                        }
                                        // sender.y() runs after client.x holds the chosen
                                        // challenge.
                                        sender.y();
                                        client.A = true;
                                        return;
                                    }
                                    I0.n_2.a(client, new d(I0.C_2.g(method) + " " + status));
                                    return;
                                }
                                // Methods 1, 3, 7, 8, 9, 11 and 12 need nothing further on
                                // success; any method code not listed throws
                                // IllegalStateException, which the catches below do not handle.
                                switch (method) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        return;
                                    case 2:
                                        // The parsed body is delivered with the headers in a new
                                        // J4.b_2 built with code 20.
                                        listener.D(new J4.b_2(headers, I0.I.a(body), 20));
                                        return;
                                    case 4:
                                        {
                                            J_2 publicMethods = J_2.j(I0.C_2.b(headers.b("Public")));
                                            // Once client.w is set, later method 4 responses only
                                            // check the Public header and send nothing.
                                            if (client.w != null) {
                                                return;
                                            }
                                            // An empty Public list does not block the next
                                            // request; only a non-empty list lacking method 2 is
                                            // an error.
                                            if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                                errorListener.g("DESCRIBE not supported.", null);
                                                return;
                                            }
                                            Uri uri = client.r;
                                            String session = client.u;
                                            sender.getClass();
                                            sender.z(sender.m(2, session,
                                                    h0_2.b(1, new Object[]{"Accept", "application/sdp"}, null), uri));
                                            return;
                                        }
                                    case 5:
                                        listener.G();
                                        return;
                                    case 6:
                                        {
                                            String range = headers.b("Range");
                                            // A missing Range header uses I0.E_2.c; a present one
                                            // is parsed.
                                            I0.E_2 timing = range == null ? I0.E_2.c : I0.E_2.a(range);
                                            c0_2 trackTimings;
                                            try {
                                                String rtpInfo = headers.b("RTP-Info");
                                                if (rtpInfo == null) {
                                                    z4.D_2 emptyIterator = J_2.l;
                                                    trackTimings = c0_2.o;
                                                } else {
                                                    // An absent RTP-Info header and an N_2 thrown while
                                                    // parsing it both fall back to the empty c0_2.o.
                                                    trackTimings = I0.F_2.a(client.r, rtpInfo);
                                                }
                                            } catch (N_2 e) {
                                                z4.D_2 emptyIterator = J_2.l;
                                                trackTimings = c0_2.o;
                                            }
                                            J_2 timings = J_2.j(trackTimings);
                                            int state = client.y;
                                            // client.y must be 1 or 2 before it is set to 2.
                                            n0.b_2.m(state == 1 || state == 2);
                                            client.y = 2;
                                            if (client.w == null) {
                                                // The task is built with half of client.v, so 60
                                                // gives 30, and it is scheduled only once because
                                                // client.w stays set afterwards.
                                                long interval = client.v / 2L;
                                                I0.m_2 keepAlive = new I0.m_2(client, interval);
                                                client.w = keepAlive;
                                                // Checking m keeps a second postDelayed from being
                                                // queued for the same task.
                                                if (!keepAlive.m) {
                                                    keepAlive.m = true;
                                                    keepAlive.i.postDelayed(keepAlive, interval);
                                                }
                                            }
                                            // The constant equals Long.MIN_VALUE + 1.
                                            client.C = -9223372036854775807L;
                                            // Reports timing.a, converted by n0.B_2.Q, together
                                            // with the per-track timings.
                                            client.l.f(n0.B_2.Q(timing.a), timings);
                                            return;
                                        }
                                    case 10:
                                        {
                                            String session = headers.b("Session");
                                            String transport = headers.b("Transport");
                                            // Session and Transport are both required; a missing
                                            // one throws N_2, which is caught and reported below.
                                            if (session == null || transport == null) {
                                                throw N_2.b("Missing mandatory session or transport header", null);
                                            }
                                            I0.B_2 sessionHeader = I0.C_2.c(session);
                                            n0.b_2.m(client.y != -1);
                                            // client.y must not be -1 and becomes 1; the parsed
                                            // session id goes to client.u and its l value to
                                            // client.v, which later sets the interval in the
                                            // method 6 branch.
                                            client.y = 1;
                                            client.u = (String) sessionHeader.m;
                                            client.v = sessionHeader.l;
                                            client.e();
                                            return;
                                        }
                                    default:
                                        throw new IllegalStateException();
                                }
                            } catch (N_2 e) {
                                error = e;
                            } catch (IllegalArgumentException e) {
                                error = e;
                            }
                            // The caught exception is wrapped in d and reported through I0.n_2.a.
                            I0.n_2.a(client, new d(error));
                        }
                    } else {
                        // requests from the server are answered with 405
                        Matcher matcher = I0.C_2.a.matcher((CharSequence) lines.get(0));
                        n0.b_2.e(matcher.matches());
                        String methodText = matcher.group(1);
                        methodText.getClass();
                        // Method and URI are parsed only for their checks; the results are
                        // discarded.
                        I0.C_2.a(methodText);
                        String uriText = matcher.group(2);
                        uriText.getClass();
                        Uri.parse(uriText);
                        int separator = lines.indexOf("");
                        n0.b_2.e(separator > 0);
                        List headerLines = lines.subList(1, separator);
                        HolderWrapper headerBuilder = new HolderWrapper(7);
                        headerBuilder.addHeaders(headerLines);
                        I0.o_2 headers = new I0.o_2(headerBuilder);
                        String lineSeparator = I0.C_2.h;
                        // The body is joined and discarded; only the CSeq header of the request is
                        // used.
                        Joiner.on(lineSeparator).join(lines.subList(separator + 1, lines.size()));
                        String cseqText = headers.b("CSeq");
                        cseqText.getClass();
                        int cseq = Integer.parseInt(cseqText);
                        I0.n_2 owner = (I0.n_2) sender.m_3;
                        // The response headers are built from the owner's m and u fields and the
                        // request's CSeq, and the body is empty.
                        HolderWrapper responseBuilder = new HolderWrapper(owner.m, owner.u, cseq);
                        D.d response = new D.d(405, new I0.o_2(responseBuilder), "");
                        I0.o_2 responseHeaders = (I0.o_2) response.l;
                        int code = response.i;
                        // The CSeq header must be present in the response before it is serialized.
                        n0.b_2.e(responseHeaders.b("CSeq") != null);
                        H_2 output = new H_2(4);
                        String reason;
                        // Every response here has code 405, so "Method Not Allowed" is the reason
                        // used; a code not in the table throws IllegalArgumentException.
                        switch (code) {
                            case 200:
                                reason = "OK";
                                break;
                            case 301:
                                reason = "Move Permanently";
                                break;
                            case 302:
                                reason = "Move Temporarily";
                                break;
                            case 400:
                                reason = "Bad Request";
                                break;
                            case 401:
                                reason = "Unauthorized";
                                break;
                            case 404:
                                reason = "Not Found";
                                break;
                            case 405:
                                reason = "Method Not Allowed";
                                break;
                            case 454:
                                reason = "Session Not Found";
                                break;
                            case 455:
                                reason = "Method Not Valid In This State";
                                break;
                            case 456:
                                reason = "Header Field Not Valid";
                                break;
                            case 457:
                                reason = "Invalid Range";
                                break;
                            case 461:
                                reason = "Unsupported Transport";
                                break;
                            case 500:
                                reason = "Internal Server Error";
                                break;
                            case 505:
                                reason = "RTSP Version Not Supported";
                                break;
                            default:
                                throw new IllegalArgumentException();
                        }
                        int sdkInt = n0.B_2.a;
                        Locale locale = Locale.US;
                        // The message is the status line, one "name: value" line for each value of
                        // each header, an empty line, then the body.
                        output.a("RTSP/1.0 " + code + " " + reason);
                        K_2 headerMap = responseHeaders.a;
                        Iterator iterator = headerMap.n.keySet().g_3();
                        while (iterator.hasNext()) {
                            String name = (String) iterator.next();
                            J_2 values = headerMap.d(name);
                            for (int index = 0; index < values.size(); index++) {
                                Object[] parts = {name, values.get(index)};
                                output.a(String.format(Locale.US, "%s: %s", parts));
                            }
                        }
                        output.a("");
                        output.a((String) response.m_3);
                        c0_2 message = output.f();
                        // The built message is handed to owner.s.e.
                        owner.s.e(message);
                        int lastCseq = sender.i;
                        cseq++;
                        // The local CSeq counter becomes at least one past the server's: a server
                        // CSeq of 7 moves 5 to 8 but leaves 10 as 10.
                        sender.i = Math.max(lastCseq, cseq);
                    }
                    return;
                }
            case 10:
                {
                    Runnable task = (Runnable) target;
                    J1.B_2 next = (J1.B_2) argument;
                    try {
                        // next.a() runs in finally, so it happens even when task throws; the
                        // exception still propagates afterwards.
                        task.run();
                    } finally {
                        next.a();
                    }
                    return;
                }
            case 11:
                {
                    ComponentHolder holder = (ComponentHolder) target;
                    Danmaku danmaku = (Danmaku) argument;
                    ((DanmakuView) holder.second).e();
                    if (!danmaku.isEmpty()) {
                        Logger.t("e0").d(danmaku.getUrl());
                        DanmakuView view = (DanmakuView) holder.second;
                        K2.d parser = new K2.d();
                        HolderWrapper loader = new HolderWrapper(10, false);
                        try {
                            // A load failure is only printed; the parser is still wired to
                            // whatever loader.target holds afterwards.
                            loader.loadDanmaku(danmaku.getUrl());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        parser.a = (HolderWrapper) loader.target;
                        Z5.d context = (Z5.d) holder.fourth;
                        // d() runs before the view's handler is reconfigured, and message 5 is
                        // sent only after every handler field has been set.
                        view.d();
                        view.m.a = context;
                        X5.s_2 handler = view.m;
                        handler.i = parser;
                        // handler.h is replaced only when the parser supplies a non-null b;
                        // otherwise its earlier value stays.
                        if (parser.b != null) {
                            handler.h = parser.b;
                        }
                        view.m.g = view.i;
                        X5.s_2 drawHandler = view.m;
                        drawHandler.f = false;
                        drawHandler.a.getClass();
                        drawHandler.b = new X5.r_2(drawHandler, 0);
                        drawHandler.p = false;
                        drawHandler.sendEmptyMessage(5);
                    }
                    return;
                }
            case 12:
                ((Consumer) target).accept(argument);
                return;
            case 13:
                attachController();
                return;
            case 14:
                loadArtwork();
                return;
            case 15:
                saveKeyword();
                return;
            case 16:
                showHotWords();
                return;
            case 17:
                checkOrientation();
                return;
            case 18:
                forwardSource();
                return;
            case 19:
                handleSource();
                return;
            case 20:
                notifyVideoSize();
                return;
            case 21:
                notifyDecoderReleased();
                return;
            case 22:
                replaceSurface();
                return;
            case 23:
                applyConfig();
                return;
            case 24:
                showHistoryPopup();
                return;
            case 25:
                deliverText();
                return;
            case 26:
                publishAddress();
                return;
            case 27:
                publishAddresses();
                return;
            case 28:
                showKeyboard();
                return;
            default:
                // Any action without its own case, including negatives and values above 28, syncs
                // the two lists through Keep.sync.
                Keep.sync((List) target, (List) argument);
                return;
        }
    }
}
