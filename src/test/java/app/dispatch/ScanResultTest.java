/*
 * Runs dispatch TaskRunner case 8 against an activity to check how a decoded barcode is returned.
 * The activity must finish with RESULT_OK and an Intent carrying the text, format, raw bytes,
 * orientation and byte segments. It also carries an image path, but only when saving the frame was
 * requested. The scan helper builds the zxing Result and a 4x4 NV21 frame, places the activity in
 * an AppCache, and runs the case.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;

import app.cache.AppCache;

import com.android.moviecat.AppTestBase;
import com.google.zxing.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;

public class ScanResultTest extends AppTestBase {

    @Test
    public void scanScreenFinishesWithTheResultAndTheSavedFrame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent data = scan(activity, true);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("hello", data.getStringExtra("SCAN_RESULT"));
        assertEquals("QR_CODE", data.getStringExtra("SCAN_RESULT_FORMAT"));
        assertArrayEquals(new byte[]{1, 2}, data.getByteArrayExtra("SCAN_RESULT_BYTES"));
        assertEquals(90, data.getIntExtra("SCAN_RESULT_ORIENTATION", 0));
        // Each entry of the BYTE_SEGMENTS list goes out under its own numbered key, so the single
        // segment appears under the suffix _0.
        assertArrayEquals(new byte[]{7}, data.getByteArrayExtra("SCAN_RESULT_BYTE_SEGMENTS_0"));
        // The saved frame must exist on disk and be non-empty.
        assertTrue(new File(data.getStringExtra("SCAN_RESULT_IMAGE_PATH")).length() > 0);
    }

    @Test
    public void withoutTheFrameAskedForNoImagePathIsGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With saveFrame false the extra must be absent, not merely empty.
        assertFalse(scan(activity, false).hasExtra("SCAN_RESULT_IMAGE_PATH"));
    }

    private static Intent scan(Activity activity, boolean saveFrame) {
        H4.n_2 capture = new H4.n_2();
        capture.a = activity;
        capture.d = saveFrame;
        AppCache holder = new AppCache(0, false);
        holder.value = capture;
        Result result = new Result("hello", new byte[]{1, 2}, null, BarcodeFormat.QR_CODE);
        result.putMetadata(ResultMetadataType.ORIENTATION, 90);
        result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, List.of(new byte[]{7}));
        H4.x_2 raw = new H4.x_2();
        raw.a = 4;
        raw.b = 4;
        // NV21 needs width*height*3/2 bytes: 4*4*3/2 = 24.
        raw.c = new byte[24];
        H4.A_2 frame = new H4.A_2();
        frame.a = raw;
        frame.b = ImageFormat.NV21;
        frame.c = 90;
        H4.b_2 barcode = new H4.b_2();
        barcode.a = result;
        barcode.b = frame;
        // run() finishes synchronously here; the result Intent is read straight afterwards with no
        // looper idling.
        new TaskRunner(holder, barcode, 8).run();
        return shadowOf(activity).getResultIntent();
    }
}
