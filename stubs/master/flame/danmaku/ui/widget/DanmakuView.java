// Stand-in for DanmakuFlameMaster's DanmakuView (not served): it keeps its draw handler and callback and draws nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class DanmakuView extends View {
    public X5.s_2 m;
    public Object i;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the draw handler. */
    public void e() {
        if (m != null) {
            m.removeCallbacksAndMessages(null);
            m = null;
        }
    }

    /** Makes the draw handler when there is none. */
    public void d() {
        if (m == null) {
            m = new X5.s_2(Looper.getMainLooper());
        }
    }
}
