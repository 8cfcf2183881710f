/*
 * Starts the carrier SDKs with credentials read through ConfigReader. initSdk configures the two
 * CUCC SDKs from stored ids and keys. prepareSdk creates the CMCC and CTCC singletons up front, so
 * later getInstance calls reuse them.
 */
package carrier;

import android.content.Context;

import carrier.auth.ConfigReader;

import cn.com.chinatelecom.account.api.CtAuth;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sdk.base.module.manager.SDKManager;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;

/**
 * Brings up the carrier SDKs before OneKeyLoginManager.init (MainActivity.initServices).
 */
public class CarrierAuthHelper {
    /** China Unicom's two SDKs need their client id and key before any request. */
    public static void initSdk(Context context) {
        UniAccountHelper.getInstance().init(context, ConfigReader.getConfig(context, "woClientId"), ConfigReader.getConfig(context, "woClientSecret"));
        // Takes cuccAppkey first and cuccAppid second, the same order
        // AuthConfigHolder.dispatchAuth uses.
        SDKManager.init(context, ConfigReader.getConfig(context, "cuccAppkey"), ConfigReader.getConfig(context, "cuccAppid"));
    }

    /** China Mobile's and China Telecom's SDKs are created once, up front. */
    public static void prepareSdk(Context context) {
        AuthnHelper.getInstance(context);
        CtAuth.getInstance();
    }
}
