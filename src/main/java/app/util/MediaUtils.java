/*
 * Static helpers for images, files and device details. Image URLs pass through rewriteLocalUrl
 * into buildGlideModel, which turns inline @ options into request headers. Glide then loads the
 * model with a signature from buildCacheKey, so cached images depend on the quality preference.
 * Without a URL, a TextDrawable built from the title's first character and ColorPalette colours
 * stands in. openFile relies on getFileUri to build a content URI from the app's provider roots.
 */
package app.util;

import app.analytics2.Callback;
import app.analytics2.FileUtils;
import app.analytics2.JsonHelper;
import app.avatar.TextDrawable;
import app.avatar.TextDrawableBuilder;
import app.cache.CacheKey;
import app.content.Drawables;
import app.content.ProviderPaths;
import app.decode.DecodeOptions;
import app.events.HolderWrapper;
import app.http.HeaderBuilder;
import app.http.ImageUrl;
import app.http.RequestHeaders;
import app.lazy.LazyValue;
import app.prefs.Prefs;
import app.strings.Concat;
import app.target.DrawableTarget;
import app.text.TextBuilders;
import app.textops.Substrings;
import app.ui.BaseActivity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.android.moviecat.App;
import com.android.moviecat.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.catvod.Proxy;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

public abstract class MediaUtils {
    public static volatile AppHelper sessionHelper = new AppHelper(12, false);
    public static volatile SharedLoader sharedLoader = new SharedLoader();

    public static String rewriteLocalUrl(String str) {
        String lowerCase = "";
        if (str != null) {
            Uri parse = Uri.parse(str);
            String from = parse.getScheme();
            if (from != null) {
                lowerCase = from.toLowerCase().trim();
            }
        }
        String portPrefix = null;
        if ("assets".equals(lowerCase)) {
            portPrefix = "/";
        } else if ("file".equals(lowerCase)) {
            portPrefix = "/file/";
        } else if ("proxy".equals(lowerCase)) {
            portPrefix = "/proxy?";
        }
        if (portPrefix != null) {
            String prefixScheme = Concat.join(lowerCase, "://");
            String baseUrl = "http://127.0.0.1:" + Proxy.getPort();
            // String.replace swaps every occurrence of the scheme prefix, not only the leading
            // one.
            return str.replace(prefixScheme, baseUrl + portPrefix);
        }
        return str;
    }

    /**
     * The copied toast appears only after setPrimaryClip succeeds; any failure is printed and
     * otherwise ignored.
     */
    public static void copyToClipboard(String val) {
        try {
            ClipboardManager agent = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
            agent.setPrimaryClip(ClipData.newPlainText("", val));
            AppHelper.toast(R.string.copied);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the window's own value when it lies in 0..1. Otherwise it reads the system setting,
     * where 255 gives 1. Any failure yields 0.5.
     */
    public static float getScreenBrightness(BaseActivity activity) {
        try {
            float f = activity.getWindow().getAttributes().screenBrightness;
            if (1.0f >= f && f >= 0.0f) {
                return f;
            }
            // Reached when the window value lies outside 0..1, such as Android's -1 for no
            // override. E.g. a system value of 128 gives about 0.502.
            return Settings.System.getFloat(activity.getContentResolver(), "screen_brightness") / 255;
        } catch (Exception e) {
            return 0.5f;
        }
    }

    /**
     * Collects every activity of this app that handles the intent and passes them as
     * EXTRA_EXCLUDE_COMPONENTS, so the untitled chooser offers only other apps.
     */
    public static Intent createChooserWithoutSelf(Intent intent) {
        ArrayList arrayList = new ArrayList();
        for (ResolveInfo resolveInfo : App.instance.getPackageManager().queryIntentActivities(intent, 65536)) {
            String packageName2 = resolveInfo.activityInfo.packageName;
            if (packageName2.equals(App.instance.getPackageName())) {
                arrayList.add(new ComponentName(packageName2, resolveInfo.activityInfo.name));
            }
        }
        return Intent.createChooser(intent, null).putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, (Parcelable[]) arrayList.toArray(new Parcelable[0]));
    }

    /**
     * Strips quality and codec tags case-insensitively, then keeps only the digits. E.g. 第12集
     * 1080p gives 12, while S01E05 gives 105 because all digits merge. Names starting with 上 or 下,
     * names with no digits and numbers too large for int all yield -1.
     */
    public static int parseEpisodeNumber(String val) {
        int num = -1;
        try {
            if (val.startsWith("上") || val.startsWith("下")) {
                num = -1;
            } else {
                num = Integer.parseInt(val.replaceAll("(?i)(mp4|H264|H265|720p|1080p|2160p|4K)", "").replaceAll("\\D+", ""));
            }
        } catch (Exception e) {
        }
        return num;
    }

    /**
     * Sums file lengths recursively through FileUtils.listFiles; directories add only their
     * contents, and null gives 0.
     */
    public static long getFolderSize(File file) {
        if (file == null) {
            return 0L;
        }

        if (file.isDirectory()) {
            long size = 0;
            List<File> files = FileUtils.listFiles(file);
            for (File subFile : files) {
                size += getFolderSize(subFile);
            }
            return size;
        } else {
            return file.length();
        }
    }

    /**
     * Each address byte becomes two uppercase hex digits plus a colon, then the string goes
     * through truncateText with 1. An unknown interface name makes getByName return null, so the
     * catch returns an empty string, as does an interface without an address.
     */
    public static String getMacAddress(String interfaceName) {
        try {
            StringBuilder res1 = new StringBuilder();
            NetworkInterface res = NetworkInterface.getByName(interfaceName);
            if (res.getHardwareAddress() != null) {
                byte[] bytes = res.getHardwareAddress();
                for (byte bt : bytes) {
                    res1.append(String.format("%02X:", bt));
                }
                return truncateText(1, res1.toString());
            }
            return "";
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Matches the canonical path against the provider's configured roots and encodes the path
     * below the chosen root after that root's name. Throws IllegalArgumentException when the path
     * cannot be resolved or no root contains it.
     */
    public static Uri getFileUri(File file) {
        ProviderPaths fileProvider = ProviderPaths.get(App.instance, App.instance.getPackageName() + ".provider");
        String providerName = fileProvider.authority;
        String filePath;
        try {
            filePath = file.getCanonicalPath();
        }
        catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        Map.Entry foundEntry = null;

        for (Map.Entry entry : (Set<Map.Entry>) fileProvider.roots.entrySet()) {
            String providerRoot = ((File)entry.getValue()).getPath();
            // The longest matching root wins, so a file inside both /a and /a/b is mapped through
            // /a/b.
            if (ProviderPaths.isUnder(filePath, providerRoot) && (foundEntry == null || providerRoot.length() > ((File)foundEntry.getValue()).getPath().length())) {
                foundEntry = entry;
            }
        }

        if (foundEntry == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + filePath);
        } else {
            String rootPath = ((File)foundEntry.getValue()).getPath();
            String encodedPath;
            // Drops the root and the separator after it, unless the root path already ends with
            // one.
            if (rootPath.endsWith("/")) {
                encodedPath = filePath.substring(rootPath.length());
            } else {
                encodedPath = filePath.substring(rootPath.length() + 1);
            }

            // Slashes in the relative path stay literal while other characters are escaped. E.g.
            // root name docs and relative path my file.txt give docs/my%20file.txt under the
            // package's .provider authority.
            encodedPath = Uri.encode((String)foundEntry.getKey()) + '/' + Uri.encode(encodedPath, "/");
            return new Uri.Builder().scheme("content").authority(providerName).encodedPath(encodedPath).build();
        }
    }

    /**
     * Includes the quality preference (default 2), so after a quality change Glide treats earlier
     * cached images as different entries and loads them again.
     */
    public static CacheKey buildCacheKey(String url) {
        return new CacheKey(TextBuilders.of(url, "_").append(Prefs.getInt(2, "quality")).toString());
    }

    public static TextDrawable createPlaceholderDrawable(String text, boolean rectangular) {
        TextDrawableBuilder builder = new TextDrawableBuilder();
        builder.text = "";
        builder.color = -7829368;
        builder.borderWidth = 0;
        builder.borderColor = -1;
        builder.shape = new RectShape();
        LazyValue fontProp = TextDrawableBuilder.TYPEFACE;
        builder.typeface = (Typeface) fontProp.getValue();
        builder.size = -1;
        int borderWidth = UiUtils.dpToPx(2);
        int size = ColorPalette.darkColors.size();
        // Masking the sign bit keeps the index non-negative for negative hashes. E.g. a hash of -5
        // becomes 2147483643, and 2147483643 % 19 is 17, so index 17 is used in both lists.
        int color = (Integer) ColorPalette.darkColors.get((text.hashCode() & Integer.MAX_VALUE) % size);
        builder.borderWidth = borderWidth;
        builder.borderColor = color;

        // Both branches take the fill from lightColors at the border's index. Only the rectangular
        // branch sets a corner radius and a rounded rectangle; the other uses an oval.
        if (rectangular) {
            size = ColorPalette.lightColors.size();
            color = (Integer) ColorPalette.lightColors.get((text.hashCode() & Integer.MAX_VALUE) % size);
            float radius = UiUtils.dpToPx(8);
            builder.radius = radius;
            // RoundRectShape takes an x and a y radius for each of the four corners, hence eight
            // equal values.
            float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
            builder.shape = new RoundRectShape(radii, TextDrawableBuilder.INSET, null);
            builder.color = color;
            builder.text = text;
            return new TextDrawable(builder);
        } else {
            size = ColorPalette.lightColors.size();
            color = (Integer) ColorPalette.lightColors.get((text.hashCode() & Integer.MAX_VALUE) % size);
            builder.shape = new OvalShape();
            builder.color = color;
            builder.text = text;
            return new TextDrawable(builder);
        }
    }

    public static Object buildGlideModel(String url) {
        url = rewriteLocalUrl(url);
        if (url.startsWith("data:")) {
            return url;
        }
        HeaderBuilder headersBuilder = new HeaderBuilder();
        String headerStr = null;
        if (url.contains("@Headers=")) {
            headerStr = url.split("@Headers=")[1].split("@")[0];
            for (Map.Entry entry : (Set<Map.Entry>) JsonHelper.toMap(JsonHelper.parse(headerStr)).entrySet()) {
                String key = (String) entry.getKey();
                // Normalise the case of well-known header names
                if ("User-Agent".equalsIgnoreCase(key)) {
                    key = "User-Agent";
                } else if ("Referer".equalsIgnoreCase(key)) {
                    key = "Referer";
                } else if ("Cookie".equalsIgnoreCase(key)) {
                    key = "Cookie";
                }
                headersBuilder.addHeader(key, (String) entry.getValue());
            }
        }

        if (url.contains("@Cookie=")) {
            headerStr = url.split("@Cookie=")[1].split("@")[0];
            headersBuilder.addHeader("Cookie", headerStr);
        }

        if (url.contains("@Referer=")) {
            headerStr = url.split("@Referer=")[1].split("@")[0];
            headersBuilder.addHeader("Referer", headerStr);
        }

        if (url.contains("@User-Agent=")) {
            headerStr = url.split("@User-Agent=")[1].split("@")[0];
            headersBuilder.addHeader("User-Agent", headerStr);
        }

        // headerStr is set only when an option was found, so only then is the URL cut at its first
        // @. A URL containing @ but no option keeps it.
        if (headerStr != null) {
            url = url.split("@")[0];
        }

        // A URL that began with @ is empty after the cut and yields null.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        headersBuilder.built = true;
        Map headers = headersBuilder.headers;
        return new ImageUrl(url, new RequestHeaders(headers));
    }

    public static File getWallpaperFile(int mode) {
        String modestr = Concat.withPrefix(mode, "wallpaper_");
        return new File(HolderWrapper.getAppContext().getFilesDir(), modestr);
    }

    /**
     * Decompresses through a 1 KB buffer, and try-with-resources closes both streams. Errors are
     * only printed, so a failure while reading can leave dest partly written.
     */
    public static void gunzipFile(File source, File dest) {
        byte[] buffer = new byte[1024];
        try (GZIPInputStream gzis = new GZIPInputStream(new BufferedInputStream(new FileInputStream(source)));
             BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(dest))) {
            int length;
            while ((length = gzis.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideSystemUi(Activity activity) {
        // Sets the whole visibility bitmask at once, replacing any flags set before.
        activity.getWindow().getDecorView().setSystemUiVisibility(4871);
    }

    public static void loadImageWithPlaceholder(String title, String imageUrl, ImageView imageView, ImageView.ScaleType scaleType, boolean rectangular) {
        imageView.setScaleType(scaleType);
        // Loads an untransformed bitmap with RESOURCE disk caching, the decode flag and
        // buildCacheKey's signature. The size multiplier follows quality: 0 gives 0.4, 1 gives 0.7
        // and the default 2 gives 1.0.
        if (!TextUtils.isEmpty(imageUrl)) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(App.instance).asBitmap()
                    .load(buildGlideModel(imageUrl)).dontTransform()).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .set(DecodeOptions.FLAG, Boolean.TRUE))
                    .sizeMultiplier(Prefs.getInt(2, "quality") * 0.3F + 0.4F))
                    .signature(buildCacheKey(imageUrl)))
                    .listener(new ScaleTypeImageHandler(imageView, scaleType)).into(imageView);
        } else if (!title.isEmpty()) {
            // Shows the title's first character; title must not be null here.
            imageView.setImageDrawable(createPlaceholderDrawable(title.substring(0, 1), rectangular));
        } else {
            imageView.setImageResource(R.drawable.ic_poster_default);
        }
    }

    /**
     * Uses the same model, disk cache, decode flag and signature as loadImageWithPlaceholder, but
     * sets no size multiplier or listener. An empty URL gives the callback ic_placeholder
     * directly, and a failed load uses it as Glide's error drawable.
     */
    public static void loadDrawable(String longurl, DrawableTarget callback) {
        if (TextUtils.isEmpty(longurl)) {
            callback.setDrawable(Drawables.get(App.instance, R.drawable.ic_placeholder));
        } else {
            var imageloader = Glide.with(App.instance);
            var builder = imageloader.asDrawable();
            var placeholder = (RequestBuilder) ((RequestBuilder) builder.load(buildGlideModel(longurl))).error(R.drawable.ic_placeholder);
            var tr = DecodeOptions.FLAG;
            var step1 = (RequestBuilder) ((RequestBuilder) placeholder.diskCacheStrategy(DiskCacheStrategy.RESOURCE)).set(tr, Boolean.TRUE);
            var step2 = (RequestBuilder) step1.signature(buildCacheKey(longurl));
            step2.into(callback);
        }

    }

    /**
     * Sets no disk cache strategy, signature or size multiplier, and the placeholder is always the
     * rounded rectangle. On failure the listener restores CENTER.
     */
    public static void loadCenteredImage(String title, String imageUrl, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        if (!TextUtils.isEmpty(imageUrl)) {
            ((RequestBuilder) Glide.with(App.instance).asBitmap().load(buildGlideModel(imageUrl)).dontTransform())
                    .listener(new ScaleTypeImageHandler(imageView, ImageView.ScaleType.CENTER)).into(imageView);
        } else if (!title.isEmpty()) {
            imageView.setImageDrawable(createPlaceholderDrawable(title.substring(0, 1), true));
        } else {
            imageView.setImageResource(R.drawable.ic_poster_default);
        }
    }

    public static void openFile(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(268435456);
            intent.addFlags(1);
            String mimeType;
            if (file.getName().toLowerCase().endsWith(".apk")) {
                mimeType = "application/vnd.android.package-archive";
            } else {
                mimeType = URLConnection.guessContentTypeFromName(file.getName());
                if (TextUtils.isEmpty(mimeType)) {
                    mimeType = "*/*";
                }
            }

            intent.setDataAndType(getFileUri(file), mimeType);
            if (file.getName().toLowerCase().endsWith(".apk")) {
                intent.addFlags(2);
            }

            App.instance.startActivity(intent);
        } catch (Exception e) {
            Callback.log("Failed to open file: " + e.getMessage());
            try {
                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
                fallbackIntent.addFlags(268435456);
                fallbackIntent.addFlags(1);
                fallbackIntent.setDataAndType(getFileUri(file), "*/*");
                App.instance.startActivity(fallbackIntent);
            } catch (Exception e1) {
                Callback.log("Fallback open file also failed: " + e1.getMessage());
            }

        }
    }

    /**
     * Only strings longer than length reach Substrings.cut; null and shorter or equal strings are
     * returned unchanged.
     */
    public static String truncateText(int length, String str) {
        return str != null && str.length() > length ? Substrings.cut(length, 0, str) : str;
    }
}
