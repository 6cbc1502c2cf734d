// Plain stand-in for the analytics SDK's renamed launch statistics tracker; members used by the first commit only.
package setup;

import android.content.Context;

public final class DeviceState {
    private static DeviceState instance;

    private DeviceState(Context context) {
    }

    public static synchronized DeviceState prepare(Context context) {
        if (instance == null) {
            instance = new DeviceState(context);
        }
        return instance;
    }
}
