// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk), which no package registry serves.
// Only the members the app calls. The device's number comes from the System property "carrier.phone"
// (default "13800000000"); the token handed out for it is "ONEKEY:<number>".
package com.cmic.sso.sdk.auth;

import android.content.Context;

import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    private static AuthnHelper instance;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    private static String number() {
        return System.getProperty("carrier.phone", "13800000000");
    }

    private static String masked(String number) {
        if (number.length() < 11) {
            return number;
        }
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    /** Pre-fetch: hands back the masked number of this device. */
    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", 103000);
            result.put("desc", "true");
            result.put("securityphone", masked(number()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener runs on the caller's thread before getPhoneInfo returns; the real SDK
        // answers asynchronously, after its network request.
        listener.onGetTokenComplete(0, result);
    }

    /** Hands back the token for this device's number. */
    public void mobileAuth(String appId, String appKey, TokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", 103000);
            result.put("token", "ONEKEY:" + number());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onGetTokenComplete(0, result);
    }

    /** Drops a cached pre-fetch; the stand-in caches nothing. */
    public void delScrip() {
    }

    /** The stand-in opens no page of its own, so there is nothing to close. */
    public void quitAuthActivity() {
    }

    /** The stand-in draws no page of its own, so it keeps no theme. */
    public void setAuthThemeConfig(AuthThemeConfig config) {
    }
}
