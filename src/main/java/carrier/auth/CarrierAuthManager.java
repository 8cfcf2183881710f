/*
 * Routes a carrier request by type. Type 1 completes start-up: it sets SdkConfig.authMode to 2
 * and, when a listener is registered, sends 1022 to that listener's manager. Type 11 goes to
 * CarrierAuth with the device's operator, and every other type goes to
 * AuthConfigHolder.dispatchAuth with the device id. Both forwarding branches read the operator or
 * device id from context.
 */
package carrier.auth;

import android.content.Context;

import app.login.sdk.OneKeyLoginManager;
import app.login.sdk.SdkCallbackBridge;
import app.util2.PermissionUtil;

import config.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First stop of every carrier request. Type 1 is the SDK start-up (ResetTask), type 11 the number
 * check of CarrierAuth, and any other type a pre-fetch of this device's number (getPhoneInfo).
 */
public class CarrierAuthManager {
    public static volatile CarrierAuthManager instance;
    public Context context;
    public String appId;
    /**
     * Cast to SdkCallbackBridge when used; when null, start-up still sets the mode but no 1022
     * result is sent.
     */
    public AuthEventListener eventListener;

    public static CarrierAuthManager getInstance() {
        if (instance == null) {
            synchronized (CarrierAuthManager.class) {
                if (instance == null) {
                    instance = new CarrierAuthManager();
                }
            }
        }
        return instance;
    }

    public void dispatch(int type, long startTime, long timeout) {
        if (type == 1) {
            // Start-up done: later getPhoneInfo calls go straight to AuthConfigHolder, and the
            // init listener hears 1022.
            SdkConfig.authMode.set(2);
            if (eventListener != null) {
                OneKeyLoginManager manager = ((SdkCallbackBridge) eventListener).manager;
                // The JSON text carries the same code as the first argument, 1022, with the
                // start-up message.
                JSONObject result = new JSONObject();
                try {
                    result.put("code", 1022);
                    result.put("message", "初始化成功");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneKeyLoginManager.notifyAuthResult(manager, 1022, result.toString());
            }
        } else if (type == 11) {
            CarrierAuth.getInstance().dispatchByOperator(PermissionUtil.getOperator(context), startTime, timeout);
        } else {
            AuthConfigHolder.getInstance().dispatchAuth(type, PermissionUtil.getDeviceId(context), startTime, timeout);
        }
    }

    /**
     * Registered by OneKeyLoginManager.init (SdkCallbackBridge).
     */
    public interface AuthEventListener {
    }
}
