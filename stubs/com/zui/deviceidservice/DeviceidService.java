// Stand-in for the ZUI device-id provider service (a service of the device, not of the app): it answers the OAID
// call (DeviceIdConstants.code of IDeviceidInterface) with the id it was given.
package com.zui.deviceidservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import deviceidservice.DeviceIdConstants;
import deviceidservice.DeviceIdInterface;

public class DeviceidService extends Service {
    public static volatile String oaid = "";

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != DeviceIdConstants.code) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DeviceIdInterface.DESCRIPTOR);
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
