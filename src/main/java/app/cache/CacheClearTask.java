/*
 * Runs on a worker as a Runnable. Only kind 2 does any work; other kinds return at once.
 */
package app.cache;

import app.analytics2.FileUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * A background job picked by kind. Kind 2 empties the cache folder and then posts its target (a
 * CacheEvent) on the default event bus.
 */
public final class CacheClearTask implements Runnable {
    public final Object target;
    public final int kind;

    public CacheClearTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            for (File file : FileUtils.listFiles(FileUtils.getCacheDir())) {
                FileUtils.delete(file);
            }
            // The post comes only after the loop, so subscribers hear of it once every entry has
            // been tried. A failed delete is not reported.
            EventBus.getDefault().post(target);
        }
    }
}
