package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.support.v4.media.session.o_2;

import deviceidservice.DeviceIdConstants;
import deviceidservice.DeviceIdInterface;
import deviceidservice.DeviceIdProxy;

public final class DeviceIdConnection implements ServiceConnection {
	
	public final o_2 callback;
	
	public DeviceIdConnection(o_2 callback) {
		this.callback = callback;
	}

	@Override
	public final synchronized void onServiceConnected(ComponentName componentName, IBinder binder) {
		o_2 callback = this.callback;
		int i = DeviceIdConstants.code;
		if (binder ==  null) {
			
			callback.m_3 = null;
		}
		else {
			IInterface iInterface = binder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
			if (iInterface !=  null && (iInterface instanceof DeviceIdInterface)) {
				
				callback.m_3 = (DeviceIdInterface)iInterface;
			}
			else {
				DeviceIdProxy proxy = new DeviceIdProxy();
				proxy.remote = binder;
				callback.m_3 = proxy;
			}
		}
		this.callback.getClass();
		this.callback.getClass();
	}

	@Override
	public final void onServiceDisconnected(ComponentName componentName) {
		o_2 callback = this.callback;
		callback.m_3 = null;
		callback.getClass();
	}
}
