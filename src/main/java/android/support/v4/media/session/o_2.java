// The app's own R8-merged helper under an obfuscated support-library name: its toasts, the notification re-post (J21)
// and the ZUI OAID read (J39).
package android.support.v4.media.session;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.moviecat.App;
import com.android.moviecat.service.PlaybackService;

import app.deviceid.DeviceIdConnection;
import deviceidservice.DeviceIdInterface;

public class o_2 {
    public final int kind;
    public Object m_3;

    public o_2(int kind, boolean unused) {
        this.kind = kind;
    }

    /** Toast of a string resource. */
    public static void R(int resId) {
        T(App.instance.getString(resId));
    }

    /** Short toast, shown on the main thread. */
    public static void T(String text) {
        App.runOnMain(() -> Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show());
    }

    /** Long toast, shown on the main thread. */
    public static void U(String text) {
        App.runOnMain(() -> Toast.makeText(App.instance, text, Toast.LENGTH_LONG).show());
    }

    /** Posts the playback notification again. */
    public static void S(Notification notification) {
        NotificationManager manager = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(PlaybackService.NOTIFICATION_ID, notification);
    }

    /**
     * The ZUI OAID (call it off the main thread): binds the provider's service, whose interface DeviceIdConnection keeps
     * in m_3, and reads the id through it; "" when none came within 500 ms.
     */
    public String readOaid(Context context) {
        DeviceIdConnection connection = new DeviceIdConnection(this);
        Intent intent = new Intent().setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        try {
            for (int i = 0; i < 50; i++) {
                synchronized (connection) {
                    if (m_3 instanceof DeviceIdInterface) {
                        return ((DeviceIdInterface) m_3).getOAID();
                    }
                }
                Thread.sleep(10);
            }
        } catch (Exception ignored) {
        } finally {
            context.unbindService(connection);
        }
        return "";
    }
}
