// The app's own R8-merged Runnable under an obfuscated name: kind 25 hands the cache-size text to CacheSizeScreen (J5).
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
