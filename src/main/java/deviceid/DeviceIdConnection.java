/*
 * Connects the device-ID service to a DeviceIdHelper: on connect it resolves the binder into an
 * IDeviceidInterface, stores it on the helper and then notifies the helper's callback; on
 * disconnect it clears the stored interface.
 */
package deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import org.repackage.com.zui.deviceidservice.IDeviceidInterface;

public class DeviceIdConnection implements ServiceConnection {

    public final DeviceIdHelper owner;
    
    public DeviceIdConnection(DeviceIdHelper ownerActivity) {
        super();
        owner = ownerActivity;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        IDeviceidInterface deviceIdInterface;
        // A null binder leaves the helper with a null interface, yet the callback is still
        // notified.
        if (service == null) {
            deviceIdInterface = null;
        } else {
            // use the local implementation when the service runs in this process, otherwise a binder proxy
            IInterface localInterface = service.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            deviceIdInterface = localInterface instanceof IDeviceidInterface ? (IDeviceidInterface) localInterface
                    : IDeviceidInterface.Stub.a(service);
        }
        owner.deviceIdInterface = deviceIdInterface;
        // The interface is stored before the callback runs, so the callback can use it straight
        // away.
        if (owner.callback != null) {
            owner.callback.onConnected("Deviceid Service Connected", owner);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        owner.deviceIdInterface = null;
    }

}
