/*
 * Routes the bind reply by its code. Code 0 counts as success, two codes start one-key login, and
 * anything else shows the server's message.
 */
package app.listener;

import android.text.TextUtils;

import com.dorvovik.douyin_android.activity.UserSettingActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.OneKeyLogin;
import app.util.UserSession;
import net.ellazo.ApiCallback;

/**
 * Handles UserSettingActivity's API_WECHAT_BIND reply (binding the WeChat account whose auth
 * code came back through WXEntryActivity). On code 0 the server's msg is shown and the user info
 * is reloaded, whose "msg_userinfo_success" event refreshes the WeChat row.
 */
public class WechatBindCallback implements ApiCallback {

    public final UserSettingActivity activity;

    public WechatBindCallback(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        activity.showError(code, msg);
    }

    @Override
    public void onFailure(IOException e) {
        activity.showNetworkDisconnectedHint();
    }

    @Override
    public void onSuccess(String result) {
        try {
            // optInt reads a missing "code" as 0, so a reply without one takes the success path.
            int code = new JSONObject(result).optInt("code");
            String msg = new JSONObject(result).optString("msg");
            if (code == 0) {
                // The toast is skipped when msg is empty, but the user info is reloaded either
                // way.
                if (!TextUtils.isEmpty(msg)) {
                    AppUtils.showToastView(activity, msg);
                }
                UserSession.fetchUserInfo(activity);
            } else if (code == 1006 || code == 1010) {
                // Codes 1006 and 1010 hand the activity and the code to OneKeyLogin instead of
                // showing a toast.
                OneKeyLogin.showOneKeyLogin(activity, code);
            } else {
                // Other codes show msg exactly as it came, which may be empty.
                AppUtils.showToastView(activity, msg);
            }
        } catch (JSONException e) {
            // Replies that are not JSON are only logged.
            e.printStackTrace();
        }
    }
}
