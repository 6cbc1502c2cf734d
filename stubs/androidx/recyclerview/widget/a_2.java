// Stand-in for an obfuscated RecyclerView internal (LayoutManager); members used by the first commit only.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class a_2 extends RecyclerView.LayoutManager {
    /** The height. */
    public int o;

    public int L() {
        return getPaddingTop();
    }

    public int I() {
        return getPaddingBottom();
    }

    public View v(int index) {
        return getChildAt(index);
    }

    /** The child's bottom. */
    public static int z(View child) {
        return child.getBottom();
    }

    /** The child's top. */
    public static int F(View child) {
        return child.getTop();
    }
}
