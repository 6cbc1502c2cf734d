/*
 * Runs dispatch TaskRunner cases 5 and 28 directly on the test thread and checks their effects:
 * case 5 writes a byte array to a file, and case 28 shows the soft keyboard for an EditText.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.analytics2.FileUtils;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** Dispatch TaskRunner cases 5 and 28, run directly as each case is written. */
public class SmallTasksTest extends AppTestBase {

    @Test
    public void case5WritesTheBytesIntoANewFolder() throws Exception {
        // The file sits in a modules subfolder of the cache dir, so the write succeeds only if
        // case 5 creates missing parent folders.
        File file = new File(new File(FileUtils.getCacheDir(), "modules"), "m.js");

        new TaskRunner(file, new byte[]{1, 2, 3}, 5).run();

        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void case28ShowsTheKeyboard() {
        InputMethodManager imm = (InputMethodManager) App.instance.getSystemService(Context.INPUT_METHOD_SERVICE);

        new TaskRunner(imm, new EditText(App.instance), 28).run();

        // The keyboard state is checked on the shadow input manager right after run(), with no
        // looper idling.
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }
}
