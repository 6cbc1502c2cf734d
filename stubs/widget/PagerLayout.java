// Stand-in for androidx.viewpager ViewPager under a renamed package; members used by the first commit only.
package widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class PagerLayout extends ViewGroup {
    public PagerLayout(Context context) {
        super(context);
    }
}
