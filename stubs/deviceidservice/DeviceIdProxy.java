// Stand-in for the ZUI device-id provider library (client proxy over the service binder); members used by the first commit only.
package deviceidservice;

import android.os.IBinder;

public final class DeviceIdProxy implements DeviceIdInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
