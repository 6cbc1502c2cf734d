package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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

public class MediaHelperFilesTest extends AppTestBase {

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
        Files.write(new File(App.instance.getFilesDir(), "sub.srt").toPath(), new byte[]{9});
        shadowOf(App.instance.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("1\n".getBytes()));
        File copy = new File(FileUtils.getCacheDir(), "sub.srt");
        assertEquals(copy.getAbsolutePath(), MediaHelper.getFilePath(App.instance, uri));
        assertArrayEquals("1\n".getBytes(), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void aFileUriGivesItsDecodedPathAndNullGivesNull() {
        assertEquals("/sdcard/a b.srt", MediaHelper.getFilePath(App.instance, Uri.parse("file:///sdcard/a%20b.srt")));
        assertNull(MediaHelper.getFilePath(App.instance, null));
    }

    @Test
    public void withoutADocumentsAppTheFileScreenAnswersRequest9999() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PickingFragment fragment = new PickingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "pick").commitNow();
        new MediaHelper(fragment, 0).openDocumentPicker(new String[]{"video/*"});
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FileActivity.class.getName(), started.intent.getComponent().getClassName());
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
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertArrayEquals(new String[]{"video/*"}, inner.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
    }
}
