package callbacks;

import app.core.MultiTypeHolder;
import app.util.MediaUtils;

import java.io.File;

/**
 * The self-updater's reports (MultiTypeHolder.download, holder.primary = the APK file), run on the main thread:
 * a percentage, done (kind 7) or a failure. They go to {@link #listener}; without one a finished APK is opened
 * for installation.
 */
public final class UiCallback implements Runnable {

    public interface Listener {
        void onProgress(int percent);

        void onDone(File apk);

        void onError(Exception error);
    }

    public static volatile Listener listener;

    private final MultiTypeHolder holder;
    private final int kind;
    private final int progress;
    private final Exception error;

    public UiCallback(Object holder, int kind) {
        this((MultiTypeHolder) holder, kind, 0, null);
    }

    public UiCallback(MultiTypeHolder holder, int progress) {
        this(holder, 0, progress, null);
    }

    public UiCallback(MultiTypeHolder holder, Exception error) {
        this(holder, 0, 0, error);
    }

    private UiCallback(MultiTypeHolder holder, int kind, int progress, Exception error) {
        this.holder = holder;
        this.kind = kind;
        this.progress = progress;
        this.error = error;
    }

    @Override
    public void run() {
        Listener target = listener;
        if (error != null) {
            if (target != null) {
                target.onError(error);
            }
        } else if (kind == 7) {
            File apk = (File) holder.primary;
            if (target != null) {
                target.onDone(apk);
            } else {
                MediaUtils.openFile(apk);
            }
        } else if (target != null) {
            target.onProgress(progress);
        }
    }
}
