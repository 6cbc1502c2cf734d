// Stand-in for an obfuscated zxing-android-embedded internal (BarcodeResult); members used by the first commit only.
package H4;

import com.google.zxing.Result;

public class b_2 {
    public Result a;
    public A_2 b;
}
