/*
 * Handles the login API response. A success with a data payload saves the login info, starts a
 * user-info fetch and then branches on the login type. Type 1 opens MainActivity and closes the
 * one-key auth page. Type 2 reports a registration and asks the server about a bonus, and
 * RegisterResponseCallback handles that reply. Errors and network failures are shown as toasts.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.LoginInfo;

import java.io.IOException;

import net.ellazo.ApiCallback;
import net.ellazo.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class LoginResponseCallback implements ApiCallback {
    public final LoginContextHolder holder;

    public LoginResponseCallback(LoginContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(int code, String errorMessage) {
        String msg = "Error：[code=" + code + " ; msg=" + errorMessage + "]";
        AppUtils.showToastView(holder.context, msg);
    }

    @Override
    public void onFailure(IOException exception) {
        String ss = holder.context.getResources().getString(R.string.hint_network_disconnected);
        AppUtils.showToastView(holder.context, ss);
    }

    @Override
    public void onSuccess(String response) {
        try {
            // optInt gives 0 when code is missing, so a response with no code but with data counts
            // as a success.
            int rscode = new JSONObject(response).optInt("code");
            String msg = new JSONObject(response).optString("msg");
            String rsdata = new JSONObject(response).optString("data");

            if (rscode == 0 && !TextUtils.isEmpty(rsdata)) {
                // The full response is parsed into BaseResult, and the LoginInfo comes from its
                // data field.
                Object tgt = new Gson().fromJson(response,
                        new TypeToken<BaseResult<LoginInfo>>() {}.getType());
                if (tgt != null) {
                    BaseResult b = (BaseResult) tgt;
                    if (b.getData() != null) {
                        LoginInfo info = (LoginInfo) b.getData();
                        UserSession.saveLoginInfo(holder.context, info);
                        // fetchUserInfo is asynchronous, so the navigation below does not wait for
                        // it.
                        UserSession.fetchUserInfo(holder.context);

                        // Any login type other than 1 or 2 keeps the saved session but navigates
                        // nowhere.
                        if (info.getLoginType() == 1) {
                            Intent intent = new Intent(holder.context, MainActivity.class);
                            holder.context.startActivity(intent);

                            OneKeyLogin.quitAuthPage();
                        } else if (info.getLoginType() == 2) {
                            AnalyticsReporter.reportRegister(holder.context, info);
                            Context context = holder.context;
                            ApiClient.getInstance(context)
                                    .checkBonus(new RegisterResponseCallback(context));
                        }
                    }
                }
            } else {
                // Shows the server's msg. When msg is absent, optString yields an empty string.
                AppUtils.showToastView(holder.context, msg);
            }
        } catch (JSONException e) {
            // A malformed body is only logged, and the user sees nothing.
            e.printStackTrace();
        }
    }
}
