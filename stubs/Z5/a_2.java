// Stand-in for an obfuscated DanmakuFlameMaster internal (DisplayerConfig); members used by the first commit only.
package Z5;

import android.graphics.Paint;

public class a_2 {
    public final Paint c = new Paint();
    public float f;
    public boolean j;
    public boolean l;
    public boolean n;
    public boolean r;
    public int s;
}
