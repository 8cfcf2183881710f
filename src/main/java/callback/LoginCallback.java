/*
 * Turns the WeChat login status reply into either a saved login or a hand-off to phone binding,
 * choosing by the accountId and sessionId inside data. Error replies show their code and message,
 * and network failures show the disconnected hint, all as toasts on the WeChat entry activity.
 */
package callback;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.RegisterActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.LoginInfo;
import com.dorvovik.douyin_android.wxapi.WXEntryActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AnalyticsReporter;
import app.util.AppUtils;
import app.util.RegisterResponseCallback;
import app.util.UserSession;
import net.ellazo.ApiCallback;
import net.ellazo.ApiClient;

/**
 * Handles the API_WECHAT_LOGIN_STATUS reply for a WeChat login. A WeChat account that already
 * has a phone comes back as a LoginInfo (accountId set) and is logged in like any other login;
 * a WeChat account without one comes back with only a "sessionId", and RegisterActivity opens
 * with it to bind a phone.
 */
public class LoginCallback implements ApiCallback {
    public final WXEntryActivity activity;

    public LoginCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String errorMessage) {
        // For example, code 500 with message "busy" shows "Error：[code=500 ; msg=busy]".
        String msg = "Error：[code=" + code + " ; msg=" + errorMessage + "]";
        AppUtils.showToastView(activity, msg);
    }

    @Override
    public void onFailure(IOException exception) {
        AppUtils.showToastView(activity, activity.getResources().getString(R.string.hint_network_disconnected));
    }

    @Override
    public void onSuccess(String response) {
        try {
            // Absent fields read as 0 and "", so only code 0 with non-empty data is treated as a
            // result.
            int code = new JSONObject(response).optInt("code");
            String msg = new JSONObject(response).optString("msg");
            String data = new JSONObject(response).optString("data");
            if (code == 0 && !TextUtils.isEmpty(data)) {
                // new JSONObject(data) throws when data is not an object; the catch below then
                // only logs it, and the user sees nothing.
                String accountId = new JSONObject(data).optString("accountId");
                String sessionId = new JSONObject(data).optString("sessionId");
                // accountId wins when both ids are present. Data of {"sessionId":"s1"} with no
                // accountId opens RegisterActivity with "s1" as its extra.
                if (!TextUtils.isEmpty(accountId)) {
                    // Gson reads the whole reply again so that data becomes a LoginInfo.
                    BaseResult<LoginInfo> result = new Gson().fromJson(response,
                            new TypeToken<BaseResult<LoginInfo>>() {}.getType());
                    LoginInfo info = result.getData();
                    // The login is saved and the user info fetched before the type check, so a
                    // type other than 1 or 2 still stores the session but opens no screen.
                    UserSession.saveLoginInfo(activity, info);
                    UserSession.fetchUserInfo(activity);
                    // Type 1 is a login; type 2, a new account, goes on to set its password.
                    if (info.getLoginType() == 1) {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                    } else if (info.getLoginType() == 2) {
                        AnalyticsReporter.reportRegister(activity, info);
                        // The bonus check goes through the ApiClient instance directly, and
                        // RegisterResponseCallback handles its reply.
                        ApiClient.getInstance(activity).checkBonus(new RegisterResponseCallback(activity));
                    }
                } else if (!TextUtils.isEmpty(sessionId)) {
                    Intent intent = new Intent(activity, RegisterActivity.class);
                    intent.putExtra("sessionId", sessionId);
                    activity.startActivity(intent);
                } else {
                    // Code 0 with data that holds neither id falls back to showing msg.
                    AppUtils.showToastView(activity, msg);
                }
            } else {
                AppUtils.showToastView(activity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
