/*
 * Wraps a restore callback and its code in a Runnable, so the result can be delivered on another
 * thread's queue.
 */
package app.callback;

import app.backup.RestoreCallback;

/** Hands a restore result code to its callback (posted on the main thread). */
public final class CallbackTask implements Runnable {
    private final RestoreCallback callback;
    private final int code;

    public CallbackTask(RestoreCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onRestore(code);
    }
}
