/*
 * Holds the state DeviceIdConnection fills in: the service interface, set on connect and cleared
 * on disconnect, and the callback that is told when the connection is made.
 */
package deviceid;

import android.content.Context;
import android.content.ServiceConnection;

import org.repackage.com.zui.deviceidservice.IDeviceidInterface;

public class DeviceIdHelper {

    public IDeviceidInterface deviceIdInterface = null;
    public Context context = null;

    public Callback2 callback = null;
    public ServiceConnection connection = null;

    public DeviceIdHelper(){
    }

    public interface Callback2<T> {
        void onConnected(T msg, DeviceIdHelper helper);
    }

}
