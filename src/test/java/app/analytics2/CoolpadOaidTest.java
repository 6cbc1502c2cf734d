/*
 * Tests reading an OAID through ComponentHolder kind 12, which binds to a provider service. When
 * the service's binder is installed in Robolectric, its value comes back. When the component
 * cannot be bound, the call returns an empty string, and only after waiting at least 500 ms.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.coolpad.deviceidsupport.DeviceIdService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CoolpadOaidTest extends AppTestBase {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final ComponentName provider = new ComponentName("com.coolpad.deviceidsupport", "com.coolpad.deviceidsupport.DeviceIdService");

    @Test
    public void oaidIsReadThroughTheProviderBinder() {
        DeviceIdService.oaid = "coolpad-oaid";
        // With this flag Robolectric calls onServiceConnected inside bindService, so the value is
        // ready without running a looper.
        shadowOf(app).setComponentNameAndServiceForBindService(provider, new DeviceIdService().onBind(null));
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        assertEquals("coolpad-oaid", new ComponentHolder(12).getOaid(app));
    }

    @Test
    public void noProviderServiceGivesEmptyAfter500ms() {
        shadowOf(app).declareComponentUnbindable(provider);
        long start = System.nanoTime();
        assertEquals("", new ComponentHolder(12).getOaid(app));
        assertTrue(System.nanoTime() - start >= 500_000_000L);
    }
}
