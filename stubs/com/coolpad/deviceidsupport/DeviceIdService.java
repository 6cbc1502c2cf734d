// Stand-in for the Coolpad device-id provider service (a service of the device, not of the app): it answers the OAID
// call (transaction FIRST_CALL_TRANSACTION + 1 of IDeviceIdManager) with the id it was given.
package com.coolpad.deviceidsupport;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class DeviceIdService extends Service {
    public static volatile String oaid = "";

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != FIRST_CALL_TRANSACTION + 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
            data.readString();
            reply.writeNoException();
            reply.writeString(oaid);
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
