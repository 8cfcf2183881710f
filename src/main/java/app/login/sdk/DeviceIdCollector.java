/*
 * Builds a lasting device identifier from the Wi-Fi MAC address and starts fetching an OAID value;
 * init runs it on the init executor. It asks for phone-state and storage permissions, then looks
 * for a marker folder in shared storage. With no folder it falls back to the "deviceMac"
 * preference, and if that is empty too it reads the MAC by API level, stores it with
 * SdkConfig.macPrefix and creates the folder. Last, when no "deviceOaid" is stored, it starts a
 * separate thread that fetches one through the shared OaidManager.
 */
package app.login.sdk;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.Locale;

import app.util2.DeviceInfo;
import app.util2.PermissionUtil;
import app.util2.PrefsStore;
import app.util2.StorageUtils;
import app.util2.StringUtils;

import config.SdkConfig;

import oaid.OaidFetchTask;
import oaid.OaidManager;

public class DeviceIdCollector implements Runnable {
    public final Context appContext;

    public DeviceIdCollector(OneKeyLoginManager manager, Context context) {
        this.appContext = context;
    }

    @Override
    public void run() {
        PermissionUtil.requestPhoneStatePermission(appContext);
        PermissionUtil.requestStoragePermission(appContext);
        Context context = appContext;
        String bucketName = SdkConfig.storageDirectory;
        // A non-empty result is the folder name from an earlier run; the outer else branch copies
        // it back into the preferences.
        String folderName = StorageUtils.findDownloadBucket(context, bucketName, SdkConfig.macPrefix);
        if (StringUtils.isEmpty(folderName)) {
            String dataString = null;
            dataString = PrefsStore.getString(context, "deviceMac", dataString);
            // Both sources are empty, so the MAC is derived again, but only when
            // SdkConfig.macEnabled is set.
            if (StringUtils.isEmpty(dataString)) {
                if (SdkConfig.macEnabled) {
                    String deviceMac = DeviceInfo.defaultMac;
                    // Only the placeholder value starts a new lookup; any other cached
                    // DeviceInfo.defaultMac is used as it is.
                    if ("02:00:00:00:00:00".equals(deviceMac)) {
                        try {
                            int sdkInt = Build.VERSION.SDK_INT;
                            // The lookup path depends on the API level: below 23 through
                            // WifiManager, exactly 23 through DeviceInfo.readWlanAddressFile, and
                            // 24 or above through DeviceInfo.getWlanMacAddress. Each result is
                            // cached in DeviceInfo.defaultMac.
                            if (sdkInt < 23) {
                                if (context != null) {
                                    WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                    if (wifi != null) {
                                        WifiInfo info;
                                        try {
                                            info = wifi.getConnectionInfo();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            info = null;
                                        }
                                        if (info == null) {
                                            deviceMac = null;
                                        } else {
                                            deviceMac = info.getMacAddress();
                                            if (StringUtils.isValidMac(deviceMac)) {
                                                // Only valid addresses are upper-cased; an invalid
                                                // one is kept as returned and then fails the
                                                // validity check below.
                                                deviceMac = deviceMac.toUpperCase(Locale.ENGLISH);
                                            }
                                        }
                                    }
                                }
                                // A null context or WifiManager leaves the placeholder in
                                // deviceMac, and it is written back unchanged.
                                DeviceInfo.defaultMac = deviceMac;
                            } else if (sdkInt >= 23 && sdkInt < 24) {
                                deviceMac = DeviceInfo.readWlanAddressFile();
                                DeviceInfo.defaultMac = deviceMac;
                            } else if (sdkInt >= 24) {
                                deviceMac = DeviceInfo.getWlanMacAddress();
                                DeviceInfo.defaultMac = deviceMac;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    String deviceMac2 = DeviceInfo.defaultMac;
                    int oneLevelDebugLog = SdkConfig.debugLevel;
                    // An invalid address stores the "m_-1" sentinel, so later runs skip both the
                    // lookup and creating the folder.
                    if (!StringUtils.isValidMac(deviceMac2)) {
                        PrefsStore.putString(context, "deviceMac", "m_-1");
                    } else {
                        String bucketName2 = SdkConfig.macPrefix;
                        // For example, a prefix "p" and address "AA:BB:CC:DD:EE:FF" give the
                        // folder and preference value "pAA:BB:CC:DD:EE:FF".
                        folderName = bucketName2 + deviceMac2;
                        PrefsStore.putString(context, "deviceMac", folderName);
                        StorageUtils.createDownloadDirectory(context, folderName, bucketName);
                    }
                }
            } else if (!"m_-1".equals(dataString)) {
                // A stored identifier whose folder is gone gets the folder recreated from the
                // preference value.
                StorageUtils.createDownloadDirectory(context, dataString, bucketName);
            }
        } else {
            PrefsStore.putString(context, "deviceMac", folderName);
        }
        String deviceOaid = PrefsStore.getString(appContext, "deviceOaid", null);
        if (StringUtils.isEmpty(deviceOaid)) {
            if (OaidManager.instance == null) {
                OaidManager.instance = new OaidManager();
            }
            OaidManager oaidManager = OaidManager.instance;
            Context context2 = appContext;
            // The fetch runs on its own thread rather than the init executor, and run returns
            // without waiting for it.
            new Thread(new OaidFetchTask(oaidManager, context2)).start();
        }
    }
}
