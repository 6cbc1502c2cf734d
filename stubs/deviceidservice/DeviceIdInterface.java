// Stand-in for the ZUI device-id provider library (its service interface); members used by the first commit only.
package deviceidservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {
    String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";

    /** The OAID, asked through the provider's binder. */
    String getOAID() throws RemoteException;
}
