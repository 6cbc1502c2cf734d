/*
 * Checks that the app reads an OAID from a device-id service bound through the Robolectric shadow
 * application. The first test makes one provider unbindable and binds the other to a fake service
 * with a preset OAID. It then runs the device-info task and reads the stored value back from the
 * session preferences. The second test binds the provider to a null binder and expects readOaid to
 * return an empty string.
 */
package app.deviceid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import app.util.AppHelper;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.zui.deviceidservice.DeviceidService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import prefs.SessionPrefs;
import tasks.DeviceInfoTask;

public class DeviceIdConnectionTest extends AppTestBase {
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Both tests register their fake binder under exactly this package and class name.
     */
    private final ComponentName provider = new ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");

    /** The app's device-info task asks ZUI when Coolpad gives "". */
    @Test
    public void theZuiOaidIsStoredWhenCoolpadGivesNone() {
        DeviceidService.oaid = "zui-oaid";
        shadowOf(app).declareComponentUnbindable(new ComponentName("com.coolpad.deviceidsupport", "com.coolpad.deviceidsupport.DeviceIdService"));
        shadowOf(app).setComponentNameAndServiceForBindService(provider, new DeviceidService().onBind(null));
        // With this flag, bindService calls onServiceConnected at once, so the task gets the
        // binder inside run() rather than on a later looper pass.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        new DeviceInfoTask(app, true, 1).run();
        assertEquals("zui-oaid", SessionPrefs.get(app).getString("oaid", ""));
    }

    @Test
    public void noAnswerFromTheProviderGivesEmpty() {
        // Registers a null binder for the provider, so the connection yields no service to query.
        shadowOf(app).setComponentNameAndServiceForBindService(provider, null);
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        assertEquals("", new AppHelper(0, false).readOaid(app));
    }
}
