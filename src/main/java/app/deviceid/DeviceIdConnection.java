/*
 * Receives bind callbacks for device-id services, and kind selects the behaviour. For kind 0, the
 * owner is a ComponentHolder. Its second field supplies a Context and its first field is a
 * CountDownLatch. Connecting sends one binder transaction carrying the package name and stores the
 * reply string in the holder's fourth field. Connecting or disconnecting always counts the latch
 * down. For any other kind, the connection keeps an interface to the binder in the AppHelper's
 * value and clears it on disconnect.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.IInterface;

import app.analytics2.ComponentHolder;
import app.util.AppHelper;
import deviceidservice.DeviceIdConstants;
import deviceidservice.DeviceIdInterface;
import deviceidservice.DeviceIdProxy;

import java.util.concurrent.CountDownLatch;

public final class DeviceIdConnection implements ServiceConnection {
	
	public final AppHelper callback;
	public final Object owner;
	/**
	 * The one-argument constructor sets 1, and any value other than 0 takes the AppHelper path.
	 */
	public final int kind;
	
	public DeviceIdConnection(AppHelper callback) {
		this.callback = callback;
		this.owner = callback;
		this.kind = 1;
	}

	/** Kind 0: the Coolpad provider for a ComponentHolder (kind 12), which waits on its latch. */
	public DeviceIdConnection(Object owner, int kind) {
		this.callback = null;
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final synchronized void onServiceConnected(ComponentName componentName, IBinder binder) {
		if (kind == 0) {
			ComponentHolder holder = (ComponentHolder) owner;
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
				data.writeString(((Context) holder.second).getPackageName());
				binder.transact(IBinder.FIRST_CALL_TRANSACTION + 1, data, reply, 0);
				// readException rethrows a failure reported by the service. The empty catch then
				// absorbs it and fourth keeps its earlier value, but the finally block still
				// releases the latch.
				reply.readException();
				holder.fourth = reply.readString();
			} catch (Throwable ignored) {
			} finally {
				data.recycle();
				reply.recycle();
				((CountDownLatch) holder.first).countDown();
			}
			return;
		}
		AppHelper callback = this.callback;
		int i = DeviceIdConstants.code;
		if (binder ==  null) {
			
			callback.value = null;
		}
		else {
			// A binder from the same process returns its local object here. A remote binder
			// returns null or another type, so it gets wrapped in a new proxy instead.
			IInterface iInterface = binder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
			if (iInterface !=  null && (iInterface instanceof DeviceIdInterface)) {
				
				callback.value = (DeviceIdInterface)iInterface;
			}
			else {
				DeviceIdProxy proxy = new DeviceIdProxy();
				proxy.remote = binder;
				callback.value = proxy;
			}
		}
		this.callback.getClass();
		this.callback.getClass();
	}

	@Override
	public final void onServiceDisconnected(ComponentName componentName) {
		if (kind == 0) {
			((CountDownLatch) ((ComponentHolder) owner).first).countDown();
			return;
		}
		AppHelper callback = this.callback;
		callback.value = null;
		callback.getClass();
	}
}
