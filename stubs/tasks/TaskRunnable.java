// Stand-in for a renamed androidx.core font internal (the "typeface request failed" runnable); members used by the first commit only.
package tasks;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public final class TaskRunnable implements Runnable {
    private final FontRequestCallback callback;
    private final int reason;

    public TaskRunnable(FontRequestCallback callback, int reason, int kind) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
