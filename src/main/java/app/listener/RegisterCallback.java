/*
 * Turns the login reply into a saved session and the next screen. Error codes and network failures
 * go to the activity's own error display and disconnected hint.
 */
package app.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.RegisterActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.LoginInfo;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AnalyticsReporter;
import app.util.AppUtils;
import app.util.RegisterResponseCallback;
import app.util.UserSession;
import net.ellazo.ApiCallback;

/**
 * Handles RegisterActivity's API_SMS_LOGIN reply. The login is saved; type 1 (existing account)
 * opens MainActivity, type 2 (new account) checks the bonus and goes on to set its password.
 */
public class RegisterCallback implements ApiCallback {

    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity) {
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
            // optInt gives 0 and optString gives "" for absent fields, so only a reply with code 0
            // and non-empty data counts as success.
            int code = new JSONObject(result).optInt("code");
            String msg = new JSONObject(result).optString("msg");
            String data = new JSONObject(result).optString("data");
            if (code == 0 && !TextUtils.isEmpty(data)) {
                // Gson reads the whole reply again, this time into the typed wrapper whose data is
                // the LoginInfo.
                BaseResult<LoginInfo> res = new Gson().fromJson(result,
                        new TypeToken<BaseResult<LoginInfo>>() {}.getType());
                if (res != null && res.getData() != null) {
                    // Saved before the switch, so the session is stored whatever the login type.
                    UserSession.saveLoginInfo(activity, res.getData());
                    // A type other than 1 or 2 opens no screen and leaves the activity open,
                    // although the login is saved and the countdown is still cancelled.
                    switch (res.getData().getLoginType()) {
                        case 1:
                            UserSession.fetchUserInfo(activity);
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            activity.finish();
                            break;
                        case 2:
                            AnalyticsReporter.reportRegister(activity, res.getData());
                            // The bonus reply goes to RegisterResponseCallback; finish() is called
                            // as soon as checkBonus returns.
                            activity.presenter.checkBonus(new RegisterResponseCallback(activity));
                            activity.finish();
                            break;
                    }
                    // Cancels the activity's countdown, when one exists, once a login has been
                    // saved.
                    if (activity.countDownTimer != null) {
                        activity.countDownTimer.cancel();
                    }
                } else {
                    AppUtils.showToastView(activity, msg);
                }
            } else {
                AppUtils.showToastView(activity, msg);
            }
        } catch (JSONException e) {
            // A reply that is not JSON is only logged, and the user sees nothing.
            e.printStackTrace();
        }
    }
}
