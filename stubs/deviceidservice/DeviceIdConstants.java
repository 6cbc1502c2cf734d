// Stand-in for the ZUI device-id provider library (constants); members used by the first commit only.
package deviceidservice;

import android.os.IBinder;

public final class DeviceIdConstants {
    /** The transaction code of the provider's first call. */
    public static int code = IBinder.FIRST_CALL_TRANSACTION;
}
