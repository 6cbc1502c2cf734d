package app.deviceid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.support.v4.media.session.o_2;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.zui.deviceidservice.DeviceidService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DeviceIdConnectionTest extends AppTestBase {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final ComponentName provider = new ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");

    @Test
    public void zuiOaidIsReadThroughTheProviderBinder() {
        DeviceidService.oaid = "zui-oaid";
        shadowOf(app).setComponentNameAndServiceForBindService(provider, new DeviceidService().onBind(null));
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        assertEquals("zui-oaid", new o_2(0, false).readOaid(app));
    }

    @Test
    public void noAnswerFromTheProviderGivesEmpty() {
        shadowOf(app).setComponentNameAndServiceForBindService(provider, null);
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        assertEquals("", new o_2(0, false).readOaid(app));
    }
}
