// Stand-in for the China Unicom account SDK, which no package registry serves.
// Only the members the app calls. The device's number comes from the System property "carrier.phone"
// (default "13800000000"); the access code handed out for it is "ONEKEY:<number>".
package com.sdk.mobile.manager.oauth.cucc;

import android.content.Context;

import com.sdk.base.api.CallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class OauthManager {
    private static OauthManager instance;

    public static synchronized OauthManager getInstance(Context context) {
        if (instance == null) {
            instance = new OauthManager();
        }
        return instance;
    }

    /** code 0, status 0; the response object prints as JSON with fakeMobile and accessCode. */
    public void getAuthoriseCode(int timeoutSeconds, CallBack<Object> callBack) {
        // Timeout ignored; the callback fires at once on the calling thread, whereas the carrier
        // SDK fetches the code over mobile data.
        String number = System.getProperty("carrier.phone", "13800000000");
        String masked = number.length() < 11 ? number
                : number.substring(0, 3) + "****" + number.substring(number.length() - 4);
        JSONObject response = new JSONObject();
        try {
            response.put("fakeMobile", masked);
            response.put("accessCode", "ONEKEY:" + number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callBack.onSuccess(0, "成功", 0, response, String.valueOf(System.currentTimeMillis()));
    }
}
