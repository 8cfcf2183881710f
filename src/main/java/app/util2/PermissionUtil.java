/*
 * Static helpers the one-key-login code calls before and around a carrier request. They check and
 * request permissions, look up the device id and the carrier name, and post work to the main
 * thread through one shared Handler. Apart from that Handler, nothing here keeps state.
 */
package app.util2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Permission checks, device and carrier lookups and main-thread posting for the one-key-login
 * code.
 */
public class PermissionUtil {

    /**
     * Request codes passed to ActivityCompat.requestPermissions; the activity's
     * onRequestPermissionsResult gets them back, which tells the two requests apart.
     */
    public static final int REQUEST_PHONE_STATE = 101;
    public static final int REQUEST_STORAGE = 102;

    /**
     * Bound to the main Looper when the class loads, so it can be used from any thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The network permissions the carrier SDKs need before they can be set up.
     */
    public static boolean hasPermissions(Context context) {
        // Both are normal permissions, granted at install when declared in the manifest, so this
        // returns false only when the manifest lacks one.
        return hasPermission(context, Manifest.permission.INTERNET)
                && hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /**
     * The SDK can always be asked: before OneKeyLoginManager has a context it answers its
     * listeners with the not-initialised failure (1014), and the login page opens instead.
     */
    public static boolean isReady(Context context) {
        return true;
    }

    /**
     * Asks for READ_PHONE_STATE when it is not granted; only an Activity can ask, so any other
     * context does nothing.
     */
    public static void requestPhoneStatePermission(Context context) {
        requestPermission(context, Manifest.permission.READ_PHONE_STATE, REQUEST_PHONE_STATE);
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE when it is not granted; only an Activity can ask, so any
     * other context does nothing.
     */
    public static void requestStoragePermission(Context context) {
        requestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_STORAGE);
    }

    private static void requestPermission(Context context, String permission, int requestCode) {
        // A permission that is already granted causes no request, and no result callback follows.
        if (context instanceof Activity && !hasPermission(context, permission)) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestCode);
        }
    }

    /**
     * The device's ANDROID_ID, or "" without a context.
     */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The SIM's carrier: "CMCC" (China Mobile), "CUCC" (China Unicom), "CTCC" (China Telecom), or
     * "Unknown_Operator" when there is no context, no SIM or another carrier.
     */
    public static String getOperator(Context context) {
        if (context == null) {
            return "Unknown_Operator";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator gives the SIM's MCC and MNC as one string, or an empty string when no SIM
        // is ready; empty falls to the default case below.
        String simOperator = tm == null ? null : tm.getSimOperator();
        if (simOperator == null) {
            return "Unknown_Operator";
        }
        // Matches the whole string, so "46001" gives "CUCC"; any code not listed gives
        // "Unknown_Operator".
        switch (simOperator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "CMCC";
            case "46001":
            case "46006":
            case "46009":
                return "CUCC";
            case "46003":
            case "46005":
            case "46011":
                return "CTCC";
            default:
                return "Unknown_Operator";
        }
    }

    /**
     * Posts the task to the main thread; it runs later even when called from the main thread.
     */
    public static void runOnMainThread(Runnable task) {
        // Uses the shared main Handler, so the task runs on a later pass of the main loop, after
        // the caller returns.
        mainHandler.post(task);
    }
}
