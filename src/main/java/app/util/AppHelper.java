// The app's small helpers: its toasts, the playback notification's re-post and the ZUI OAID read.
package app.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.moviecat.App;
import com.android.moviecat.service.PlaybackService;

import app.deviceid.DeviceIdConnection;
import deviceidservice.DeviceIdInterface;

public class AppHelper {
    public final int kind;
    /**
     * DeviceIdConnection fills this with the service interface, and readOaid polls it inside
     * synchronized(connection).
     */
    public Object value;

    public AppHelper(int kind, boolean unused) {
        this.kind = kind;
    }

    /** Toast of a string resource. */
    public static void toast(int resId) {
        toast(App.instance.getString(resId));
    }

    /** Short toast, shown on the main thread. */
    public static void toast(String text) {
        // Posted through App.runOnMain, so toast may be called from any thread.
        App.runOnMain(() -> Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show());
    }

    /** Long toast, shown on the main thread. */
    public static void toastLong(String text) {
        App.runOnMain(() -> Toast.makeText(App.instance, text, Toast.LENGTH_LONG).show());
    }

    /** Posts the playback notification again. */
    public static void repostNotification(Notification notification) {
        NotificationManager manager = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses PlaybackService's id, so this replaces the notification shown under that id instead
        // of adding a second one.
        manager.notify(PlaybackService.NOTIFICATION_ID, notification);
    }

    /**
     * The ZUI OAID (call it off the main thread): binds the provider's service, whose interface DeviceIdConnection keeps
     * in value, and reads the id through it; "" when none came within 500 ms.
     */
    public String readOaid(Context context) {
        DeviceIdConnection connection = new DeviceIdConnection(this);
        Intent intent = new Intent().setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
        try {
            // A false result means the service could not be bound, e.g. because it is not
            // installed; in that case, as with a thrown exception, the answer is "".
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        try {
            // 50 rounds with a 10 ms sleep each make up the 500 ms wait.
            for (int i = 0; i < 50; i++) {
                synchronized (connection) {
                    if (value instanceof DeviceIdInterface) {
                        // getOAID is a call through the bound service; if it throws, the catch
                        // below turns that into "".
                        return ((DeviceIdInterface) value).getOAID();
                    }
                }
                Thread.sleep(10);
            }
        } catch (Exception ignored) {
        } finally {
            // Runs on every path after a successful bind, including the early return with the id,
            // so the service is always unbound.
            context.unbindService(connection);
        }
        // Reached on timeout, on an interrupted sleep and on a failed read.
        return "";
    }
}
