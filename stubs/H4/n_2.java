// Stand-in for an obfuscated zxing-android-embedded internal (CaptureManager); members used by the first commit only.
package H4;

import android.app.Activity;

public class n_2 {
    public Activity a;
    /** Whether the result carries the path of a saved frame. */
    public boolean d;

    /** Closes the scan screen. */
    public void a() {
        a.finish();
    }
}
