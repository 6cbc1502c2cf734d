/*
 * Tests MediaHelper's file helpers. getFilePath turns file and content URIs into paths, and copies
 * content into the cache when the provider gives no _data path. openDocumentPicker starts a
 * chooser for a documents app, or falls back to FileActivity when none exists. onActivityResult
 * routes a permission answer to the fragment that asked. The last test wires fragment-manager
 * objects by hand, so the answer can be traced to the requesting fragment by a shared key.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.H_2;
import androidx.fragment.app.K_2;
import androidx.fragment.app.Q_2;
import androidx.fragment.app.u_2;

import app.analytics2.ComponentHolder;
import app.analytics2.FileUtils;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.android.moviecat.ui.activity.FileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MediaHelperFilesTest extends AppTestBase {

    /**
     * Keeps the request code of the last result delivered to it, so the test can see which code
     * reached the fragment.
     */
    public static class PickingFragment extends Fragment {
        int requestCode;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
        }
    }

    @Test
    public void contentWithoutAPathIsCopiedIntoTheCache() throws Exception {
        // a FileProvider answers the name but no _data path
        Uri uri = Uri.parse("content://com.android.moviecat.provider/files/sub.srt");
        // A real file exists under filesDir, yet the expected answer is the cache copy filled from
        // the registered stream ("1\n"), not the file's single byte 9.
        Files.write(new File(App.instance.getFilesDir(), "sub.srt").toPath(), new byte[]{9});
        shadowOf(App.instance.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("1\n".getBytes()));
        // The copy keeps the display name sub.srt and is placed in the app cache dir.
        File copy = new File(FileUtils.getCacheDir(), "sub.srt");
        assertEquals(copy.getAbsolutePath(), MediaHelper.getFilePath(App.instance, uri));
        assertArrayEquals("1\n".getBytes(), Files.readAllBytes(copy.toPath()));

        // a provider that refuses the "_data" column is copied too
        Robolectric.setupContentProvider(NoPathProvider.class, "no.path");
        Uri clip = Uri.parse("content://no.path/clip");
        shadowOf(App.instance.getContentResolver()).registerInputStream(clip, new ByteArrayInputStream("2\n".getBytes()));
        // The name clip.srt comes from the provider's cursor, not from the URI's last segment
        // "clip".
        assertEquals(new File(FileUtils.getCacheDir(), "clip.srt").getAbsolutePath(), MediaHelper.getFilePath(App.instance, clip));
    }

    /**
     * Throws for any query that asks for _data and otherwise returns one row holding clip.srt, so
     * the name lookup works while the path lookup fails.
     */
    public static class NoPathProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (Arrays.asList(projection).contains("_data")) {
                throw new IllegalArgumentException("no such column: _data");
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"clip.srt"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aFileUriGivesItsDecodedPathAndNullGivesNull() {
        // The encoded %20 comes back as a space.
        assertEquals("/sdcard/a b.srt", MediaHelper.getFilePath(App.instance, Uri.parse("file:///sdcard/a%20b.srt")));
        // A path with '+' and '%' must come back exactly as written, so the path is decoded only
        // once and '+' is not turned into a space.
        assertEquals("/sdcard/a+b 100%.srt", MediaHelper.getFilePath(App.instance, Uri.fromFile(new File("/sdcard/a+b 100%.srt"))));
        assertNull(MediaHelper.getFilePath(App.instance, null));
    }

    @Test
    public void withoutADocumentsAppTheFileScreenAnswersRequest9999() {
        // No activity resolves ACTION_OPEN_DOCUMENT here, so openDocumentPicker falls back to
        // FileActivity.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PickingFragment fragment = new PickingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "pick").commitNow();
        new MediaHelper(fragment, 0).openDocumentPicker(new String[]{"video/*"});
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FileActivity.class.getName(), started.intent.getComponent().getClassName());
        // The result is handed back through the activity and must reach the fragment under request
        // code 9999.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals(9999, fragment.requestCode);
    }

    @Test
    public void aDocumentsAppIsOfferedInAChooser() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "pick").commitNow();
        ResolveInfo documents = new ResolveInfo();
        documents.activityInfo = new ActivityInfo();
        documents.activityInfo.packageName = "com.android.documentsui";
        Intent open = new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        shadowOf(App.instance.getPackageManager()).addResolveInfoForIntent(open, documents);
        new MediaHelper(fragment, 0).openDocumentPicker(new String[]{"video/*"});
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The MIME types passed to openDocumentPicker travel in EXTRA_MIME_TYPES on the wrapped
        // intent, not in its type.
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertArrayEquals(new String[]{"video/*"}, inner.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
    }

    @Test
    public void permissionAnswersGoToTheFragmentThatAsked() {
        // The slots hold the request code and the first two grant results.
        int[] answered = new int[3];
        u_2 fragment = new u_2() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                answered[0] = requestCode;
                answered[1] = grantResults[0];
                answered[2] = grantResults[1];
            }
        };
        // The string "asker" is set on the fragment, used as the key of its state in the holder's
        // map and put on the queued request together with code 7, and the answer is routed through
        // that shared key.
        fragment.p = "asker";
        Q_2 state = new Q_2();
        state.c = fragment;
        K_2 manager = new K_2();
        // The kind-19 ComponentHolder's first value is used as a HashMap from the key to the
        // state.
        manager.c = new ComponentHolder(19);
        ((HashMap<String, Q_2>) manager.c.first).put("asker", state);
        H_2 request = new H_2();
        request.i = "asker";
        request.j = 7;
        manager.C.add(request);
        // A LinkedHashMap keeps insertion order, so CAMERA becomes the first grant result and
        // RECORD_AUDIO the second.
        Map<String, Boolean> answer = new LinkedHashMap<>();
        answer.put(Manifest.permission.CAMERA, true);
        answer.put(Manifest.permission.RECORD_AUDIO, false);

        new MediaHelper(manager, 0).onActivityResult(answer);
        // Expected: code 7, CAMERA granted as 0 (PERMISSION_GRANTED) and RECORD_AUDIO denied as -1
        // (PERMISSION_DENIED).
        assertArrayEquals(new int[]{7, 0, -1}, answered);
    }
}
