/*
 * Handles the reply to a login request made from the password screen. A zero code fetches the user
 * info, opens the main screen, closes the password screen and shows a success toast. Any other
 * code shows the server's msg. Every outcome, including a parse failure, a network failure or an
 * error code, ends by dismissing the progress dialog.
 */
package app.listener;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.SetPwdActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.UserSession;
import net.ellazo.ApiCallback;

public class LoginRequestCallback implements ApiCallback {
    private final SetPwdActivity activity;

    public LoginRequestCallback(SetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            // optInt yields 0 when code is missing, so a reply without a code field is handled as
            // a success.
            int code = new JSONObject(json).optInt("code");
            String msg = new JSONObject(json).optString("msg");
            if (code == 0) {
                UserSession.fetchUserInfo(activity.getApplicationContext());
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                AppUtils.showToastView(activity, "登录成功");
            } else {
                AppUtils.showToastView(activity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            activity.dismissProgressDialog();
        }
    }

    @Override
    public void onFailure(IOException e) {
        activity.showNetworkDisconnectedHint();
        activity.dismissProgressDialog();
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.showError(errorCode, message);
        activity.dismissProgressDialog();
    }
}
