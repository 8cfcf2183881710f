/*
 * Handles the bonus-check response that follows a registration login. Any body that parses as JSON
 * opens SetPwdActivity with the extra key "first_set" and closes the one-key auth page. A code of
 * 0 first stores "register_tag" as "1". Errors and network failures become toasts.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.SetPwdActivity;

import java.io.IOException;

import net.ellazo.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponseCallback implements ApiCallback {
    public final Context context;

    public RegisterResponseCallback(Context context) {
        this.context = context;
    }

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
            new JSONObject(response).optString("data");

            // A missing code reads as 0 through optInt, so it also sets the tag.
            if (rscode == 0) {
                PrefsUtils.putValue(context, "register_tag", "1");
            }
            // Runs whatever the code is. Only a JSONException skips the navigation.
            Intent intent = new Intent(context, SetPwdActivity.class);
            intent.putExtra("key", "first_set");
            context.startActivity(intent);

            OneKeyLogin.quitAuthPage();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
