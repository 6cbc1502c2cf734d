/*
 * Covers MediaUtils and UiUtils helpers on Robolectric. These include copying to the clipboard
 * with a toast, reading screen brightness with a fallback to the system setting, immersive mode,
 * and edge-margin touch checks. Other tests cover a share chooser that excludes this app,
 * episode-number parsing, recursive folder size, gunzip, the wallpaper file path, MAC address
 * formatting and trimming trailing characters.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.android.moviecat.ui.activity.LiveActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MediaUtilsTest extends AppTestBase {

    @Test
    public void copyToClipboardKeepsTheTextAndToasts() {
        MediaUtils.copyToClipboard("hello");

        ClipboardManager clipboard = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set at once; the toast needs an idle main looper first.
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ShadowLooper.idleMainLooper();
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerDisplayHelpers() {
        LiveActivity activity = Robolectric.setupActivity(LiveActivity.class);
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = 0.3f;
        activity.getWindow().setAttributes(attributes);
        assertEquals(0.3f, MediaUtils.getScreenBrightness(activity), 0.0001f);

        MediaUtils.hideSystemUi(activity);
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        int immersive = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Masking checks only that the three immersive flags are set, whatever else is set.
        assertEquals(immersive, flags & immersive);

        int width = UiUtils.getScreenWidth(activity);
        int height = UiUtils.getScreenHeight(activity);
        assertFalse(UiUtils.isOutsideWindow(activity, touch(width / 2f, height / 2f), 50));
        // With a 50-pixel margin, a touch 49 pixels from the left, right or bottom edge counts as
        // outside the window.
        assertTrue(UiUtils.isOutsideWindow(activity, touch(49, height / 2f), 50));
        assertTrue(UiUtils.isOutsideWindow(activity, touch(width - 49, height / 2f), 50));
        assertTrue(UiUtils.isOutsideWindow(activity, touch(width / 2f, height - 49), 50));
    }

    @Test
    public void brightnessOutsideZeroToOneFallsBackToTheSetting() {
        LiveActivity activity = Robolectric.setupActivity(LiveActivity.class);
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE is negative, outside 0 to 1, so the system setting is used
        // instead.
        attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(attributes);
        Settings.System.putInt(activity.getContentResolver(), "screen_brightness", 96);

        // The setting runs from 0 to 255, so 96 becomes 96 / 255, about 0.376.
        assertEquals(96 / 255f, MediaUtils.getScreenBrightness(activity), 0.0001f);
    }

    @Test
    public void chooserLeavesThisAppOut() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // Two handlers for the same intent: this app's activity "Self" and another app's.
        shadowOf(App.instance.getPackageManager()).addResolveInfoForIntent(send, handler(App.instance.getPackageName(), "Self"));
        shadowOf(App.instance.getPackageManager()).addResolveInfoForIntent(send, handler("other.app", "Share"));

        Intent chooser = MediaUtils.createChooserWithoutSelf(send);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(send, chooser.getParcelableExtra(Intent.EXTRA_INTENT));
        Parcelable[] excluded = chooser.getParcelableArrayExtra(Intent.EXTRA_EXCLUDE_COMPONENTS);
        // Only this app's own component is excluded; the other handler stays in the chooser.
        assertArrayEquals(new Parcelable[]{new ComponentName(App.instance.getPackageName(), "Self")}, excluded);
    }

    @Test
    public void episodeNumberJoinsTheDigitsLeftAfterTheTags() {
        // The result 205 matches the digits of S02E05 alone, read as 0205; 1080p and H265 add
        // none.
        assertEquals(205, MediaUtils.parseEpisodeNumber("S02E05 1080p H265"));
    }

    @Test
    public void episodeNumberIsMinusOneForUpperLowerTitlesNoDigitsNullOrOverflow() {
        // Markers for the upper and lower parts give -1 even when a digit follows.
        assertEquals(-1, MediaUtils.parseEpisodeNumber("上集 1"));
        assertEquals(-1, MediaUtils.parseEpisodeNumber("下 2"));
        assertEquals(-1, MediaUtils.parseEpisodeNumber("finale 4K"));
        assertEquals(-1, MediaUtils.parseEpisodeNumber(null));
        // 99999999999 is larger than Integer.MAX_VALUE (2147483647), so it cannot be an int and
        // gives -1.
        assertEquals(-1, MediaUtils.parseEpisodeNumber("99999999999"));
    }

    @Test
    public void folderSizeGunzipAndWallpaperFile() throws Exception {
        File root = new File(App.instance.getFilesDir(), "sizes");
        new File(root, "sub").mkdirs();
        Files.write(new File(root, "a").toPath(), new byte[100]);
        Files.write(new File(root, "sub/b").toPath(), new byte[20]);
        // 100 + 20 bytes, counting the file in the subfolder; a plain file gives its own length,
        // and null gives 0.
        assertEquals(120, MediaUtils.getFolderSize(root));
        assertEquals(20, MediaUtils.getFolderSize(new File(root, "sub/b")));
        assertEquals(0, MediaUtils.getFolderSize(null));

        File gz = new File(root, "c.gz");
        try (GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(gz))) {
            // "backup" six characters times 500 gives 3000 bytes of text, which must come back
            // whole after gunzip.
            out.write("backup".repeat(500).getBytes(StandardCharsets.UTF_8));
        }
        File plain = new File(root, "c");
        MediaUtils.gunzipFile(gz, plain);
        assertEquals("backup".repeat(500), new String(Files.readAllBytes(plain.toPath()), StandardCharsets.UTF_8));

        // Wallpaper n lives in the files dir as "wallpaper_" followed by n.
        assertEquals(new File(App.instance.getFilesDir(), "wallpaper_2"), MediaUtils.getWallpaperFile(2));
    }

    @Test
    public void macAddressIsUpperHexJoinedByColons() throws Exception {
        // Each interface that has a hardware address (a machine may have none).
        for (NetworkInterface candidate : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (candidate.getHardwareAddress() == null) {
                continue;
            }
            StringBuilder expected = new StringBuilder();
            for (byte b : candidate.getHardwareAddress()) {
                // Two upper-case hex digits per byte, joined by colons; b & 0xFF stops sign
                // extension, so byte -85 becomes "AB", not "FFFFFFAB".
                expected.append(expected.length() == 0 ? "" : ":").append(String.format("%02X", b & 0xFF));
            }
            assertEquals(expected.toString(), MediaUtils.getMacAddress(candidate.getName()));
        }
        // Removes the given number of trailing characters: one off "02:AB:" drops the last colon.
        assertEquals("02:AB", MediaUtils.truncateText(1, "02:AB:"));
    }

    @Test
    public void unknownInterfaceGivesEmptyAndShortOrNullTextStaysUnchanged() {
        assertEquals("", MediaUtils.getMacAddress("no-such-if0"));
        assertNull(MediaUtils.truncateText(3, null));
        // Removing 3 from a 3-character text would leave nothing, so the text comes back whole.
        assertEquals("abc", MediaUtils.truncateText(3, "abc"));
    }

    private static MotionEvent touch(float x, float y) {
        // Down and event times of 0 and no meta state; only the x and y coordinates matter to
        // isOutsideWindow.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    /**
     * The package and activity name form the ComponentName that the chooser is expected to
     * exclude.
     */
    private static ResolveInfo handler(String packageName, String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = name;
        return info;
    }
}
