/*
 * One class covers all three reports, and the constructor chosen decides which branch run takes.
 * Progress and failure both use notification id 2 on the low-importance "update" channel. Each new
 * percentage therefore replaces the last one, and done or failure removes it.
 */
package callbacks;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.core.MultiTypeHolder;
import app.util.AppHelper;
import app.util.MediaUtils;

import com.android.moviecat.App;
import com.android.moviecat.R;

import java.io.File;

/**
 * The self-updater's reports (MultiTypeHolder.download, holder.primary = the APK file), run on the main thread:
 * a percentage, shown on the update notification; done (kind 7), which removes it and opens the APK for installation;
 * or a failure, which removes it and is toasted.
 */
public final class UiCallback implements Runnable {
    private static final int NOTIFICATION_ID = 2;
    private static final String CHANNEL = "update";

    private final MultiTypeHolder holder;
    private final int kind;
    private final int progress;
    private final Exception error;

    /**
     * The done constructor: holder must be a MultiTypeHolder or the cast throws. Kind 7 means
     * done, and any other kind shows a bar at 0 %.
     */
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
        NotificationManagerCompat manager = NotificationManagerCompat.from(App.instance);
        // The error is checked first, so it wins over everything else; the other two constructors
        // always leave kind at 0.
        if (error != null) {
            manager.cancel(NOTIFICATION_ID);
            AppHelper.toast(error.getMessage());
        } else if (kind == 7) {
            manager.cancel(NOTIFICATION_ID);
            MediaUtils.openFile((File) holder.primary);
        } else {
            String name = App.instance.getString(R.string.app_name);
            // Creating the channel again on every update does not duplicate it, and on systems
            // without channels the call is ignored.
            manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW).setName(name).build());
            // setOnlyAlertOnce keeps later updates from alerting again. The bar is determinate
            // with a maximum of 100, so progress is a percentage, e.g. 42 fills 42 %.
            manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(App.instance, CHANNEL)
                    .setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(name)
                    .setProgress(100, progress, false).setOnlyAlertOnce(true).build());
        }
    }
}
