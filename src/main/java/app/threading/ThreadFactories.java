/*
 * Each new thread runs its task at background priority under the name "glide-active-resources";
 * kind is not stored.
 */
package app.threading;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Kind 1: the background thread that clears released image resources.
 */
public final class ThreadFactories implements ThreadFactory {
    public ThreadFactories(int kind) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            // Set inside the new thread because setThreadPriority acts on the thread that calls
            // it.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "glide-active-resources");
    }
}
