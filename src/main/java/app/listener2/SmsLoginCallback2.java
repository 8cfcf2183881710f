/*
 * Handles the SMS login reply for SmsLoginFragment. A parsed response with code 0 stores
 * register_tag "1" in preferences. Then, whatever the code, it hides the keyboard for inputViews,
 * opens SetPwdActivity with key "first_set" and finishes the host activity. Transport failures
 * show a network error, and server errors are passed to showError.
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.SetPwdActivity;
import com.dorvovik.douyin_android.fragment.SmsLoginFragment;

import java.io.IOException;

import app.util.PrefsUtils;
import net.ellazo.ApiCallback;
import org.json.JSONException;
import org.json.JSONObject;

public class SmsLoginCallback2 implements ApiCallback {

    private final SmsLoginFragment fragment;

    public SmsLoginCallback2(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // A malformed body throws JSONException here, which skips the preference write and all
            // the navigation below.
            int code = new JSONObject(response).optInt("code");
            String msg = new JSONObject(response).optString("msg");
            String data = new JSONObject(response).optString("data");

            // Only code 0 writes the tag. The move to SetPwdActivity follows for any code that
            // parses.
            if (code == 0){
                PrefsUtils.putValue(fragment.getContext(),
                        "register_tag", "1");//已注册
            }

            Intent intent = new Intent(fragment.context, SetPwdActivity.class);
            intent.putExtra("key","first_set");
            fragment.hideKeyboard(fragment.inputViews);
            fragment.startActivity(intent);
            // Finishing the host activity after the start means back navigation from
            // SetPwdActivity does not return to this login screen.
            fragment.activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(IOException error) {
        fragment.showNetworkError();
    }

    @Override
    public void onError(int code, String message) {
        fragment.showError(code, message);
    }
}
