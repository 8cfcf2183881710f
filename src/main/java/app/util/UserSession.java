/*
 * Keeps the signed-in session in app preferences under the keys "accountId", "loginInfo",
 * "loginTime" and "userInfo". saveLoginInfo writes the first three after login. fetchUserInfo asks
 * the server for the profile and caches its data JSON, and getUserInfo reads that cache back.
 * clearLoginInfo removes all four keys, and fetch results are announced as MessageEvents on the
 * default EventBus.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.LoginInfo;
import com.dorvovik.douyin_android.bean.UserInfo;

import java.io.IOException;
import java.util.HashMap;

import net.ellazo.ApiCallback;
import net.ellazo.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import event.MessageEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.EventBus;

public class UserSession {
    /**
     * Returns null when nothing is cached or the stored JSON parses to null. Malformed JSON is not
     * caught here, so Gson's exception reaches the caller.
     */
    public static UserInfo getUserInfo(Context context) {
        String userInfo = PrefsUtils.getValue(context,
            "userInfo", "");
        if (!TextUtils.isEmpty(userInfo)) {
            Object tgt = new Gson().fromJson(userInfo,
                new TypeToken<UserInfo>() {}.getType());
            if (tgt != null) {
                UserInfo result = (UserInfo) tgt;
                return result;
            }
        }
        return null;
    }

    /**
     * Returns at once. Callers learn the result from the posted events, not from a return value.
     */
    public static void fetchUserInfo(Context context) {
        ApiClient apiClient = ApiClient.getInstance(context);
        // The anonymous callback captures context and uses it for toasts and preferences when the
        // response arrives.
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onError(int code, String errorMessage) {
                String msg = "Error：[code=" + code + " ; msg=" + errorMessage + "]";
                AppUtils.showToastView(context, msg);
            }

            @Override
            public void onFailure(IOException exception) {
                String ss = context.getResources().getString(R.string.hint_network_disconnected);
                AppUtils.showToastView(context, ss);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    int rscode = new JSONObject(response).optInt("code");
                    new JSONObject(response).optString("msg");
                    String rsdata = new JSONObject(response).optString("data");
                    // A nonzero code or empty data posts msg_userinfo_failed instead of caching
                    // anything.
                    if (rscode == 0 && !TextUtils.isEmpty(rsdata)) {
                        Object tgt = new Gson().fromJson(response,
                                new TypeToken<BaseResult<UserInfo>>() {}.getType());
                        if (tgt != null) {
                            BaseResult b = (BaseResult) tgt;
                            if (b.getCode() == 0 && b.getData() != null) {
                                // Stores the raw data string rather than the whole response, so
                                // getUserInfo can parse it straight into UserInfo. The same string
                                // is sent as the event payload.
                                PrefsUtils.putValue(context, "userInfo", rsdata);
                                EventBus.getDefault().post(new MessageEvent("msg_userinfo_success", rsdata));
                            }
                        }
                    } else {
                        EventBus.getDefault().post(new MessageEvent("msg_userinfo_failed", ""));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // The endpoint path is looked up by name from the client's prefs, and the request sends no
        // parameters.
        String method = apiClient.prefs.getUrl("API_GET_USERINFO");
        HashMap<String, String> params = new HashMap<>();
        apiClient.getAsync(method, params, apiCallback);
    }

    public static void saveLoginInfo(Context context, LoginInfo loginInfo) {
        // loginTime is stored as the decimal text of epoch milliseconds.
        long loginTime = System.currentTimeMillis();

        PrefsUtils.putValue(context, "accountId", loginInfo.getAccountId());
        PrefsUtils.putValue(context, "loginInfo", new Gson().toJson(loginInfo));
        PrefsUtils.putValue(context, "loginTime", String.valueOf(loginTime));

        // Every save is reported with the source "manual", whatever login path called it.
        AnalyticsReporter.reportLogin(context, loginInfo, "manual");
    }

    /**
     * Also removes userInfo, so getUserInfo returns null afterwards until the next successful
     * fetch.
     */
    public static void clearLoginInfo(Context context) {
        PrefsUtils.removeValue(context, "accountId");
        PrefsUtils.removeValue(context, "loginInfo");
        PrefsUtils.removeValue(context, "userInfo");
        PrefsUtils.removeValue(context, "loginTime");
    }
}
