// Stand-in for an obfuscated R8-merged Runnable; the one role the first commit uses (kind 25) shows a cache size text.
package B0;

import app.ui.CacheSizeScreen;

public final class g_2 implements Runnable {
    private final Object target;
    private final Object value;

    public g_2(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ((CacheSizeScreen) target).showSize((String) value);
    }
}
