// Stand-in for the ZUI device-id provider library (its service interface); members used by the first commit only.
package deviceidservice;

import android.os.IInterface;

public interface DeviceIdInterface extends IInterface {
}
