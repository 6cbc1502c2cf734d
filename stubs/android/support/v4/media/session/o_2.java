// Stand-in for an R8-merged helper under an obfuscated support-library name (toasts, notification re-post, a held value); members used by the first commit only.
package android.support.v4.media.session;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.Toast;

import com.android.moviecat.App;
import com.android.moviecat.service.PlaybackService;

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
}
