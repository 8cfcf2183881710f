/*
 * Handles the reply to the password login that SetPwdRequestCallback starts. A zero code with a
 * non-empty data field makes it parse the reply into a BaseResult of LoginInfo and save that login
 * info. If the parsed data is present, it also fetches the user info and replaces this screen with
 * the main screen. Any other reply shows the server's msg.
 */
package app.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.SetPwdActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.LoginInfo;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.UserSession;
import net.ellazo.ApiCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class RegisterResultCallback implements ApiCallback {
    private final SetPwdActivity activity;

    public RegisterResultCallback(SetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            int code = new JSONObject(json).optInt("code");
            String msg = new JSONObject(json).optString("msg");
            // A missing data field yields an empty string, so such a reply falls through to the
            // msg toast even when its code is zero.
            String data = new JSONObject(json).optString("data");
            if (code == 0 && !TextUtils.isEmpty(data)) {
                // The anonymous TypeToken subclass keeps the generic LoginInfo type, which Gson
                // needs to build the nested data object.
                BaseResult<LoginInfo> info = new Gson()
                        .fromJson(json, new TypeToken<BaseResult<LoginInfo>>() {
                        }.getType());
                UserSession.saveLoginInfo(activity, info.getData());
                if (info.getData() != null) {
                    UserSession.fetchUserInfo(activity);
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else {
                AppUtils.showToastView(activity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs after every outcome of onSuccess, including a JSONException, so the dialog
            // never stays up after a reply has been parsed.
            activity.dismissProgressDialog();
        }
    }

    @Override
    public void onFailure(IOException e) {
        activity.showNetworkDisconnectedHint();
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.showError(errorCode, message);
    }
}
