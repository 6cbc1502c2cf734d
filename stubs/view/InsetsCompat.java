// Stand-in for androidx.core WindowInsetsCompat under a renamed package, over the platform WindowInsets; members used by the first commit only.
package view;

import android.view.WindowInsets;

public final class InsetsCompat {
    public final WindowInsets impl;

    public InsetsCompat(WindowInsets impl) {
        this.impl = impl;
    }

    public int getLeft() {
        return impl.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return impl.getSystemWindowInsetTop();
    }

    public int getRight() {
        return impl.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return impl.getSystemWindowInsetBottom();
    }

    public InsetsCompat replaceInsets(int left, int top, int right, int bottom) {
        return new InsetsCompat(impl.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
