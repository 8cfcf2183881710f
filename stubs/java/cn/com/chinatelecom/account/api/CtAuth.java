// Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account.api), which no package registry serves.
// Only the members the app calls. The device's number comes from the System property "carrier.phone"
// (default "13800000000"); the access code handed out for it is "ONEKEY:<number>".
package cn.com.chinatelecom.account.api;

import org.json.JSONException;
import org.json.JSONObject;

public class CtAuth {
    private static CtAuth instance;

    public static synchronized CtAuth getInstance() {
        if (instance == null) {
            instance = new CtAuth();
        }
        return instance;
    }

    /** Pre-login: result 0 with the masked number, the access code and the gateway auth value. */
    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        String number = System.getProperty("carrier.phone", "13800000000");
        String masked = number.length() < 11 ? number
                : number.substring(0, 3) + "****" + number.substring(number.length() - 4);
        JSONObject result = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("number", masked);
            data.put("accessCode", "ONEKEY:" + number);
            data.put("gwAuth", "GW:" + number);
            result.put("result", 0);
            result.put("msg", "success");
            result.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Calls the listener at once, on the caller's thread, before requestPreLogin returns; the
        // real SDK answers later, after its network request.
        listener.onResult(result.toString());
    }
}
