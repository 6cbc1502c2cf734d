// Stand-in for a renamed androidx.core font internal (the "typeface retrieved" runnable); members used by the first commit only.
package dispatch;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

/**
 * The kind argument is dropped, so running it always reports a retrieved typeface through
 * onTypefaceRetrieved.
 */
public final class DispatchRunnable implements Runnable {
    private final FontRequestCallback callback;
    private final Typeface typeface;

    public DispatchRunnable(FontRequestCallback callback, Typeface typeface, int kind) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
