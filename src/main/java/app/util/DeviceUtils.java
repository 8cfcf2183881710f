/*
 * Static helpers that return a device identifier and an integer application meta-data value, each
 * as a string.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    public static String getDeviceId2(Context context) {
        String deviceId;
        // Below Android 10 (Q) the identifier comes from TelephonyManager. From Q on it is the
        // ANDROID_ID setting, read through the content resolver.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
        } else {
            deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    public static String getMetaDataValue(Context context, String key) {
        String ch = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0 for a missing key, so an absent entry yields "0". A failed
            // package lookup leaves ch null, and null is returned.
            ch = String.valueOf(info.metaData.getInt(key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ch;
    }

}
