// Stand-in for the China Unicom account SDK, which no package registry serves.
// Only the members the app calls. The device's number comes from the System property "carrier.phone"
// (default "13800000000"); the access code handed out for it is "ONEKEY:<number>".
package com.unikuwei.mianmi.account.shield;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class UniAccountHelper {
    private static UniAccountHelper instance;

    public static synchronized UniAccountHelper getInstance() {
        if (instance == null) {
            instance = new UniAccountHelper();
        }
        return instance;
    }

    /** The stand-in needs no set-up. */
    public void init(Context context, String clientId, String clientSecret) {
    }

    /** resultCode 0; resultData is a JSON string with the masked mobile and the access code. */
    public void mobileAuth(int timeoutMs, ResultListener listener) {
        // timeoutMs is ignored and the listener fires at once on the calling thread, while the
        // carrier SDK fetches the code over the mobile network.
        String number = System.getProperty("carrier.phone", "13800000000");
        String masked = number.length() < 11 ? number
                : number.substring(0, 3) + "****" + number.substring(number.length() - 4);
        JSONObject result = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("mobile", masked);
            data.put("accessCode", "ONEKEY:" + number);
            result.put("resultCode", 0);
            result.put("resultMsg", "成功");
            result.put("resultData", data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onResult(result.toString());
    }
}
